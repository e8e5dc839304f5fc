package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.common.Constants;
import com.qualezo.applock.stronglock.dataadapter.api.ApiListener;
import com.qualezo.applock.stronglock.view.baseview.MyApplication;

/**
 * Static entry points that load banner and interstitial ads from unit ids kept in string-array
 * resources. Only the first id of each array is ever used.
 */
public final class AdsHelper {

    /**
     * When true, createAdView and loadGiftInterstitial load a fixed test unit id instead of the id
     * from the resource array.
     */
    private static boolean useTestAds;

    @Deprecated
    public static void setUseTestAds(boolean useTestAds) {
        AdsHelper.useTestAds = false;
    }

    /**
     * MyApplication's switch: true asks for the real unit ids. setUseTestAds has the last word,
     * and it keeps the test ids off.
     */
    public static void disableTestAds(boolean disable) {
        setUseTestAds(!disable);
    }


    private static String[] getStringArray2(int id) {
        return MyApplication.getInstance().getResources().getStringArray(id);
    }

    /**
     * Does nothing when the container is null. The callback may be null.
     */
    public static void loadBanner(final ViewGroup container, final AdsVisibilityCallback<Boolean> callback) {
        if (container != null) {
            loadBannerInto(container, getStringArray2(R.array.banner), AdSize.BANNER, 0, callback);
        }
    }

    public static void loadBanner(final ViewGroup container) {
        loadBanner(container, null);
    }

    /**
     * An empty id array leaves the container untouched. A view cached in MyApplication for the
     * unit id is reused and shown at once. Otherwise a new view is created, and it only becomes
     * visible when BannerAdListener receives onAdLoaded.
     */
    private static void loadBannerInto(final ViewGroup container, final String[] unitIds, final AdSize adSize, final int index, final AdsVisibilityCallback<Boolean> callback) {
        if (unitIds.length > 0) {
            String unitId = unitIds[0];
            AdsVisibilityCallback<Boolean> loadCallback = new BannerLoadCallback(callback);
            // Clearing and hiding first keeps an earlier banner from staying visible while the new
            // one loads.
            container.removeAllViews();
            container.setVisibility(View.INVISIBLE);

            AdView adView;
            if (MyApplication.getInstance().getAdView(unitId) != null) {
                adView = MyApplication.getInstance().getAdView(unitId);
                AppLockHelper.setVisibility(View.VISIBLE, container);
                loadCallback.onShow(true);
            } else {
                adView = createAdView(MyApplication.getInstance(), unitId, adSize);
                adView.setAdListener(new BannerAdListener(container, loadCallback, adView));
            }

            // A cached AdView may still be attached to an earlier container. A view can have only
            // one parent, so addView would throw IllegalStateException unless it is detached
            // first.
            if (adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeView(adView);
            container.addView(adView);
        }
    }

    public static void loadEmptyScreenBanner(final ViewGroup container, final AdsVisibilityCallback<Boolean> callback) {
        if (container != null) {
            loadBannerInto(container, getStringArray2(R.array.banner_empty_screen), AdSize.MEDIUM_RECTANGLE, 0, callback);
        }
    }

    public static void loadEmptyScreenBanner(final ViewGroup container) {
        loadEmptyScreenBanner(container, null);
    }

    /**
     * The view is never added to a layout here. The result arrives through an ExistAppAdCallback
     * that wraps callback, and the caller has to place the view.
     */
    public static void loadExistAppBanner(final Context context, final ApiListener<AdView> callback) {
        if (context != null) {
            String[] unitIds = getStringArray2(R.array.banner_exist_app);
            AdSize adSize = AdSize.MEDIUM_RECTANGLE;
            if (unitIds.length > 0) {
                String unitId = unitIds[0];
                ExistAppAdCallback loadCallback = new ExistAppAdCallback(0, unitIds, callback);

                AdView adView = createAdView(context, unitId, adSize);

                if (adView.getParent() != null)
                    ((ViewGroup) adView.getParent()).removeView(adView);
                adView.setAdListener(new ExistAppAdListener(loadCallback, adView));
            }
        }
    }


    /**
     * Loading starts immediately with the shared Constants.adRequest, before the caller attaches a
     * listener.
     */
    private static AdView createAdView(final Context context, final String adUnitId, final AdSize adSize) {
        AdView adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(useTestAds ? "ca-app-pub-3940256099942544/6300978111" : adUnitId);
        adView.setVisibility(View.VISIBLE);
        adView.loadAd(Constants.adRequest);
        return adView;
    }

    public static void loadAskLockBanner(final ViewGroup container) {
        if (container != null) {
            loadBannerInto(container, getStringArray2(R.array.banner_ask_lock), AdSize.BANNER, 0, null);
        }
    }


    /**
     * The interstitial is only loaded here. The caller receives it through callback.onShow and
     * decides when to show it.
     */
    public static void loadGiftInterstitial(Context context, AdsVisibilityCallback<InterstitialAd> callback) {
        if (context != null) {
            String[] unitIds = getStringArray2(R.array.interstitial_gift);
            if (unitIds.length > 0) {
                String unitId = unitIds[0];
                InterstitialCallback loadCallback = new InterstitialCallback(0, unitIds, callback);

                InterstitialAd mInterstitialAd = new InterstitialAd(context);
                mInterstitialAd.setAdUnitId(useTestAds ? "ca-app-pub-3940256099942544/1033173712" : unitId);
                mInterstitialAd.setAdListener(new InterstitialAdListener2(loadCallback, mInterstitialAd));
                mInterstitialAd.loadAd(Constants.adRequest);
            }
        }
    }

}
