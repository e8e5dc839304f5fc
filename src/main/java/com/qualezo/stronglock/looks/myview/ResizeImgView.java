/*
 * A RelativeLayout wrapping one ImageView that shows a source icon scaled to scaleRatio percent of
 * its size, 90 by default. The source comes from the custom srcIcon attribute, or else from
 * android:src. With neither, the image stays empty until setDrawableIcon is called. setColorFilter
 * tints the inner ImageView.
 */
package com.qualezo.stronglock.looks.myview;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

// view that shows the resized image icon
public class ResizeImgView extends RelativeLayout
{


	private ImageView icon;
	private int srcIconId;
	private int scaleRatio;

	public ResizeImgView(Context context) {
		super(context);
		// -1 means no source icon, so initView skips the bitmap scaling step.
		srcIconId = -1;
		scaleRatio = 90;
		initView();
	}

	public ResizeImgView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ResizeImgView, 0, 0);


		try {
			srcIconId = typedArray.getResourceId(R.styleable.ResizeImgView_srcIcon, -1);
			if (srcIconId == -1) {
				// Used only when srcIcon is absent; it reads the plain android:src attribute.
				srcIconId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", -1); // fall back to android:src
			}

			scaleRatio = typedArray.getInt(R.styleable.ResizeImgView_scaleRatio, 90);

		} finally {
			// Recycled in finally so the TypedArray is released even if reading an attribute
			// throws.
			typedArray.recycle();
		}

		initView();


	}


	public void setDrawableIcon(Drawable drawable)
	{
		if (drawable != null) {
			icon.setImageDrawable(drawable);
		}
		else {
			// A null drawable falls back to the bundled default_icon instead of clearing the
			// image.
			icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_icon));
		}
	}

	private void initView()
	{

		LayoutInflater.from(getContext()).inflate(R.layout.stronglock_view_resize_img, this);

		icon = (ImageView) findViewById(R.id.resize_img_icon);

		if (srcIconId == -1) {
			return;
		}

		// scale the icon by scaleRatio percent
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), srcIconId);
		int srcWidth = bitmap.getWidth();
		int srcHeight = bitmap.getHeight();
		// Integer percent scaling truncates the result. For example, a 48×48 bitmap at 90 gives
		// 4320/100, which becomes 43×43.
		int destWidth = srcWidth*scaleRatio/100;
		int destHeight = srcHeight*scaleRatio/100;

		bitmap = Bitmap.createScaledBitmap(bitmap, destWidth, destHeight, true);
		icon.setImageBitmap(bitmap);

	}

	public void setColorFilter(int color)
	{
		icon.setColorFilter(color);
	}


}
