package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.qualezo.applock.stronglock.dataadapter.api.ApiInterface;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App lists of the promo screens in com.qualezo.stronglock.utils.
 */
public final class AppsHelper {
    /**
     * The recommended apps RecommendAppsActivity shows; null until a list is loaded.
     */
    public static ArrayList<AppItem> apps;

    private AppsHelper() {
    }

    /**
     * The more-apps item: asks the API (moreapp.php on the API host, a setting defaulting to
     * http://api.example) for the maker's apps while a loading message shows; MoreAppsCallback
     * opens RecommendAppsActivity over them, or MarketApiListener the store link.
     */
    public static void showMoreApps(Activity activity) {
        AppUtils.showLoading(activity);
        ApiInterface api = new Retrofit.Builder()
                .baseUrl(System.getProperty("stronglock.api.url", "http://api.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
        MarketApiListener listener = new MarketApiListener(AppLockPrefs.getInstance(activity), activity);
        api.getMoreApps().enqueue(new MoreAppsCallback(activity, listener));
    }

    /**
     * The recommended apps as shareable text, one "title: store link" line each; empty when no
     * list is loaded.
     */
    public static String getAppsText(Activity activity) {
        StringBuilder text = new StringBuilder();
        if (apps != null) {
            for (AppItem app : apps) {
                text.append(app.getTitle())
                        .append(": https://play.google.com/store/apps/details?id=")
                        .append(app.getStorePackage()).append('\n');
            }
        }
        return text.toString();
    }

    /**
     * The launchable apps installed on the device, other than this one, with their label, package
     * name (also shown as the description) and icon as PNG bytes.
     */
    public static List<AppItem> getInstalledApps(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppItem> installed = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            if (packageName.equals(activity.getPackageName())) {
                continue;
            }
            String label = info.loadLabel(pm).toString();
            installed.add(new AppItem(label, packageName, packageName, toPng(info.loadIcon(pm))));
        }
        return installed;
    }

    private static byte[] toPng(Drawable icon) {
        Bitmap bitmap;
        if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
            bitmap = ((BitmapDrawable) icon).getBitmap();
        } else {
            // Adaptive and vector icons are drawn into a bitmap of their own size (at least 1px).
            int width = Math.max(1, icon.getIntrinsicWidth());
            int height = Math.max(1, icon.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
