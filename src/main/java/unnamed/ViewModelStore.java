/*
 * Holds view models under string keys and clears them when one is replaced or when the store is
 * cleared. It also exposes several view id constants taken from R.id.
 */
package unnamed;

import com.qualezo.applock.stronglock.R;

import java.util.HashMap;

public class ViewModelStore {

    public static final int ghostViewId = R.id.ghost_view;

    public static final int parentMatrixId = R.id.parent_matrix;

    public static final int saveImageMatrixId = R.id.save_image_matrix;

    public static final int saveNonTransitionAlphaId = R.id.save_non_transition_alpha;

    public static final int saveScaleTypeId = R.id.save_scale_type;

    public static final int transitionCurrentSceneId = R.id.transition_current_scene;

    public static final int transitionLayoutSaveId = R.id.transition_layout_save;

    public static final int transitionPositionId = R.id.transition_position;

    public static final int transitionTransformId = R.id.transition_transform;


    public final HashMap<String, ViewModel> viewModels;

    public ViewModelStore() {
        this.viewModels = new HashMap<>();
    }

    /**
     * Any model already stored under the same key gets onCleared before the new one replaces it,
     * so each key holds at most one live model.
     */
    public final void putViewModel(String str, ViewModel viewModel) {
        ViewModel viewModel2 = this.viewModels.get(str);
        if (viewModel2 != null) {
            viewModel2.onCleared();
        }
        this.viewModels.put(str, viewModel);
    }

    /**
     * Every stored model gets onCleared first, and then the map is emptied.
     */
    public final void clear() {
        for (ViewModel viewModel : this.viewModels.values()) {
            viewModel.onCleared();
        }
        this.viewModels.clear();
    }
}
