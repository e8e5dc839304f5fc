/*
 * Fills one theme cell's image when run. It loads the theme drawable from the adapter's subject
 * app using the holder theme's index, falls back to the theme_placeholder drawable when that load
 * returns null, sets the result on the holder's image view, and stores it in the adapter's
 * drawable cache keyed by the holder's theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.lookedapp.ThemeAdapter;
import com.qualezo.applock.stronglock.view.lookedapp.ThemeAdapter.MyViewHolder;

public final class ThemeImageLoader implements Runnable {
	private MyViewHolder holder;

	public ThemeImageLoader(MyViewHolder myViewHolder) {
		this.holder = myViewHolder;
	}

	@Override
	public final void run() {
		ThemeAdapter adapter = this.holder.adapter;
		ThemeAdapter.getThemeManager();
		Context context = ThemeAdapter.getContext(this.holder.adapter);
		ThemeSubject subject = ThemeAdapter.getSubject(this.holder.adapter);
		int appTheme = MyViewHolder.getTheme(this.holder).index;
		// The placeholder is fetched on every run, even when the theme drawable loads.
		Drawable cachedImage = ContextCompat.getDrawable(context, R.drawable.theme_placeholder);

		ThemeResourceLoader.getInstance();
		Drawable image = ThemeResourceLoader.loadDrawable(context, subject.appId, appTheme);
		final Drawable drawableTheme = image != null ? image : cachedImage;

		this.holder.imvTheme.setImageDrawable(drawableTheme);
		// The placeholder is cached too, so a theme whose drawable did not load keeps the
		// placeholder in the cache.
		ThemeAdapter.getDrawableCache(this.holder.adapter).put(MyViewHolder.getTheme(this.holder), drawableTheme);
	}
}
