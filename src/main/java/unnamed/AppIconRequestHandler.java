/*
 * Lets Picasso load an installed app's icon by package name. buildAppIconUri makes an app-icon
 * URI, canHandleRequest claims only that scheme, and load reads the icon from the PackageManager
 * and returns it as a bitmap.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

public final class AppIconRequestHandler extends RequestHandler {
    private static final String SCHEME_APP_ICON = "app-icon";
    private PackageManager packageManager;

    public AppIconRequestHandler(Context context) {
        this.packageManager = context.getPackageManager();
    }

    public static Uri buildAppIconUri(String packageName) {
        // The package name becomes the scheme-specific part, e.g. app-icon:com.example.app, which
        // load reads back with getSchemeSpecificPart.
        return Uri.fromParts(SCHEME_APP_ICON, packageName, null);
    }

    @Override
    public final boolean canHandleRequest(Request request) {
        return SCHEME_APP_ICON.equals(request.uri.getScheme());
    }

    @Override
    public final Result load(Request request, int networkPolicy) {
        String packageName = request.uri.getSchemeSpecificPart();
        Drawable drawable;
        try {
            drawable = this.packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown or uninstalled package yields no Result, so no bitmap is produced for
            // that request.
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return new Result(((BitmapDrawable) drawable).getBitmap(), Picasso.LoadedFrom.DISK);
        }
        // Adaptive (API 26+) and vector icons are no BitmapDrawable: they are drawn into a bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw so the drawable fills the whole bitmap instead of an
        // empty rectangle.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new Result(bitmap, Picasso.LoadedFrom.DISK);
    }
}
