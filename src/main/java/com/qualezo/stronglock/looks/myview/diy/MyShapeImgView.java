/*
 * A photo key built from stronglock_view_my_shape_img, holding a CustomPorterShapeImgView that
 * clips its image to a shape and an ImageView that holds a mask drawable. XML attributes set the
 * shape image's margins, and callers then supply the shape, the photo or background, and the mask.
 */
package com.qualezo.stronglock.looks.myview.diy;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import unnamed.Logger;

public class MyShapeImgView extends RelativeLayout {
    private CustomPorterShapeImgView shapeImage;
    private ImageView maskImage;
    private int margin = 0;
    /**
     * The one-argument constructor keeps these -1 values, so init passes -1 for every margin.
     */
    private int marginBottom = -1;
    private int marginLeft = -1;
    private int marginRight = -1;
    private int marginTop = -1;

    public MyShapeImgView(Context context) {
        super(context);
        init();
    }

    public MyShapeImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.MyShapeImgView,
                0, 0
        );

        try {
            // getDimension returns pixels as a float and the cast truncates, so 4.7 px becomes 4,
            // and each side below falls back to diyMargin when unset.
            margin = (int) a.getDimension(R.styleable.MyShapeImgView_diyMargin, 0);
            marginBottom = (int) a.getDimension(R.styleable.MyShapeImgView_diyMarginBottom, margin);
            marginTop = (int) a.getDimension(R.styleable.MyShapeImgView_diyMarginTop, margin);
            marginLeft = (int) a.getDimension(R.styleable.MyShapeImgView_diyMarginLeft, margin);
            marginRight = (int) a.getDimension(R.styleable.MyShapeImgView_diyMarginRight, margin);
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            a.recycle();
        }
        // Runs after the margins are read, because init applies them.
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.stronglock_view_my_shape_img, this);

        shapeImage = findViewById(R.id.image);
        // The cast requires the image's layout params to be RelativeLayout.LayoutParams.
        LayoutParams params = (LayoutParams) shapeImage.getLayoutParams();
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        shapeImage.setLayoutParams(params);
        maskImage = findViewById(R.id.mask);
    }

    public void setShape(int shapeRes) {
        shapeImage.setShape(shapeRes);
    }

    /**
     * The path is prefixed with "file:", so /x/a.jpg becomes file:/x/a.jpg, and RESULT caches the
     * transformed image rather than the source.
     */
    public void setPhoto(String filePath) {
        // Build a Glide media-store request for the file URI and load it into the shape image
        Glide.with(getContext())
                .loadFromMediaStore(Uri.parse("file:" + filePath))
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(shapeImage);
    }

    public void setMask(int maskRes) {
        maskImage.setImageDrawable(getResources().getDrawable(maskRes));
    }

    /**
     * Overloads rather than overrides View.setBackgroundDrawable: it takes a drawable resource id
     * and sets it as the shape image's content, leaving this view's background alone.
     */
    public void setBackgroundDrawable(int colorIds) {
        shapeImage.setImageDrawable(getResources().getDrawable(colorIds));
    }
}
