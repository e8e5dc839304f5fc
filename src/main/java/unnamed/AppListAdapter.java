/*
 * Shows AppItem entries as list rows with a name, a description and an icon decoded from raw
 * bytes. A click on a row opens that app's store page through a MarketClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class AppListAdapter extends ArrayAdapter<AppItem> {

    private final List<AppItem> items;
    /**
     * Package-visible so MarketClickListener can start activities from it.
     */
    final Context context;

    public AppListAdapter(Context context, List<AppItem> items) {
        super(context, AppUtils.appListItemLayout, items);
        this.context=context;
        this.items=items;
    }
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is ignored, so rows are never
        // reused.
        View view  =inflater.inflate(AppUtils.appListItemLayout, parent, false);

        TextView nameCaption   = (TextView)  view.findViewById(AppUtils.appNameText);
        ImageView imageCaption = (ImageView) view.findViewById(AppUtils.appIconImage);
        TextView textCaption   = (TextView)  view.findViewById(AppUtils.appDescriptionText);

        AppItem value = items.get(position);
        String nameString  = value.getName();
        String textString  = value.getDescription();
        // The package name becomes the store link target on click.
        String urlString   = value.getPackageName();
        byte[] imageBuffer = value.getIconData();

        nameCaption.setText(nameString);
        textCaption.setText(textString);


        // Icon bytes must be non-null because their length is read; bytes that fail to decode give
        // a null bitmap and an empty image.
        imageCaption.setImageBitmap(BitmapFactory.decodeByteArray(imageBuffer, 0, imageBuffer.length));

        view.setOnClickListener(new MarketClickListener(this, urlString));
        return view;
    }
}
