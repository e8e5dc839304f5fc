/*
 * Click handler for a grid cell image that opens the store page of the item at its position in an
 * AppGridAdapter.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class GridItemClickListener implements View.OnClickListener {

	private AppGridAdapter adapter;
	
	private int position;
	
	GridItemClickListener(AppGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// The item is looked up at click time, so the position must still be valid in the
		// adapter's list; startActivity is not wrapped in a catch here.
		adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + adapter.items.get(position).getStorePackage())));
	}
}
