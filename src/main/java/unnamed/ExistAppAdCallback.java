package unnamed;

import com.google.android.gms.ads.AdView;
import com.qualezo.applock.stronglock.dataadapter.api.ApiListener;

/**
 * Logs which unit id loaded and passes the view on to listener.onResult. index must be a valid
 * position in unitIds, or the log line throws ArrayIndexOutOfBoundsException.
 */
final class ExistAppAdCallback implements ApiListener<AdView> {
    /** Index of addUnitId, used to show current ads */
    private int index;
    /** AdUnitId array */
    private String[] unitIds;
    /** Callback invoked on load ad*/
    private ApiListener<AdView> listener;

    ExistAppAdCallback(final int index, final String[] unitIds, final ApiListener<AdView> listener) {
        this.index = index;
        this.unitIds = unitIds;
        this.listener = listener;
    }

    @Override
    public void onResult(AdView adView, String[] params) {
        Logger.log("getAdview success: " + index + "|" + unitIds[index]);

        if (listener != null) {
            listener.onResult(adView);
        }
    }

    /**
     * Errors stop here and are not passed on to listener.
     */
    @Override
    public void onError(ApiError error) {
    }
}
