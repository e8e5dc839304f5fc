/*
 * Presenter that picks one of ThemeRepository's shared lists by type (1 layouts, 0 palettes, 2
 * styles) and passes it to its StoreMvpView, together with the current theme index and type. The
 * view must be set before loadThemes runs, because every step reads its context.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.lookedapp.StoreMvpView;

import java.util.ArrayList;

public final class ThemeLoader extends BasePresenter<StoreMvpView> {
    private ThemeRepository themeManager;
    private ArrayList<ThemeBase> themes;

    public final void loadThemes(int paramInt){
        // The repository is fetched for the view's context before its static instance field is
        // read below.
        this.themeManager = ThemeRepository.getInstance(this.view.getContext());
        ArrayList themes = null;

        // Any other type leaves themes null, so showThemes receives null.
        switch (paramInt) {
            case 1:
                themes = ThemeRepository.instance.layouts;
                break;
            case 0:
                themes = ThemeRepository.instance.palettes;
                break;
            case 2:
                themes = ThemeRepository.instance.styles;
                break;
        }

        this.themes = themes;
        // The current index and theme type let the view mark the selected cell.
        int currentIndex = ThemeManager.getInstance().getCurrentThemeIndex(this.view.getContext());
        ThemeManager.getInstance();
        this.view.showThemes(this.themes, currentIndex,
                ThemePrefs.getInstance(this.view.getContext()).getCurrentThemeType());
    }

    /**
     * Shows the list of the given type again (0 palettes, 1 layouts, 2 styles), so its check mark
     * follows a theme chosen elsewhere.
     */
    public final void showSelection(int type) {
        loadThemes(type);
    }
}
