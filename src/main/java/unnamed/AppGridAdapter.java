/*
 * Binds a list of AppItem entries to grid cells, each showing a Picasso-loaded image and a title.
 * getView inflates a cell once and caches its image and title views in a GridItemHolder tag. On
 * every call it rebinds the click listener, the image and the title for the given position.
 * GridItemClickListener later reads items and context from this adapter to open the store page.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class AppGridAdapter extends BaseAdapter {


    private LayoutInflater   inflater;
    /**
     * Package-visible so GridItemClickListener can look up the clicked item; the list is held by
     * reference, so outside changes show on the next redraw.
     */
    ArrayList<AppItem> items;
    private Picasso          picasso;
    private int              imageSize;
    Context context;

    public AppGridAdapter(Activity context, ArrayList<AppItem> items) {
        inflater      = LayoutInflater.from(context);
        this.items    = items;
        this.picasso  = Picasso.with(context);
        // Images are resized to a square of this many pixels, read from a dimension resource and
        // truncated to int.
        this.imageSize= (int) context.getResources().getDimension(AppUtils.gridImageSize);
        this.context  = context;
    }

	@Override
	public final int getCount() {
        return items.size();
    }

	@Override
	public final Object getItem(int position) {
        return items.get(position);
    }

	@Override
	public final long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

	@Override
    @SuppressLint({ "InflateParams", "ViewHolder"})
	public final View getView(int position, View convertView, ViewGroup parent) {

		GridItemHolder holder = null;
        if (convertView == null) {
            holder = new GridItemHolder(this);
            // Inflated without a parent, so the root layout params in the layout file are not
            // applied against the grid.
            convertView = inflater.inflate(AppUtils.gridItemLayout, null);
            holder.image   = (ImageView) convertView.findViewById(AppUtils.gridItemImage);
            holder.title   = (TextView)  convertView.findViewById(AppUtils.gridItemTitle);
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }
        // Rebound on every call so recycled views open the item at their current position
        convertView.findViewById(AppUtils.gridItemImage).setOnClickListener(new GridItemClickListener(this, position));

        AppItem item = (AppItem)getItem(position);

    	String url = item.getImageUrl();
        // Picasso loads the URL asynchronously and shows the placeholder meanwhile; because it
        // targets the holder's ImageView, a recycled cell gets the new item's image.
        picasso.load(url).resize(imageSize, imageSize).placeholder(AppUtils.gridPlaceholder).into(holder.image);

        try {
            String title = item.getTitle();
			// Reinterprets the title's Latin-1 bytes as UTF-8, turning text such as "Ã©" back into
			// "é"; the title must be non-null.
			title = new String(title.getBytes("ISO-8859-1"), "UTF-8");
        	holder.title.setText(title);
		} catch (UnsupportedEncodingException e) {
			// On failure the title is never set, so a recycled cell keeps its previous title.
			Logger.log(e);
		}

        return convertView;
    }
}
