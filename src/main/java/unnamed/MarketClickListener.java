/*
 * Click handler that opens the store page for a fixed package name, using the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class MarketClickListener implements View.OnClickListener {
	
	private AppListAdapter adapter;
	
	private String packageName;
	
	MarketClickListener(AppListAdapter adapter, String packageName) {
		this.adapter = adapter;
		this.packageName = packageName;
	}

	@Override
	public final void onClick(View view) {
    	// Any failure to start the activity, such as no app handling market links, is logged
    	// instead of escaping the click handler.
    	try {
    		adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (Exception e) {
			Logger.log(e);
		}
	}
}
