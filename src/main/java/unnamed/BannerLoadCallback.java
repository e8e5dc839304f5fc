package unnamed;

/**
 * Wraps the caller's callback. Only a load success is forwarded, as onShow(true); onHide stops
 * here, so callers never hear about a failed banner.
 */
final class BannerLoadCallback extends AdsVisibilityCallback<Boolean> {
    /** Callback invoked on load ad*/
    private AdsVisibilityCallback<Boolean> callback;


    BannerLoadCallback(final AdsVisibilityCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onShow(Boolean result, String[] data) {
        if (callback != null) {
            callback.onShow(true);
        }
    }

    @Override
    public void onHide() {

    }
}
