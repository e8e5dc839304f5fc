package com.qualezo.applock.stronglock.view.myview.resizeimg;

/**
 * Marks a drawable that draws one whole bitmap, such as the one ImageViewTouchBase wraps a bitmap
 * in.
 */
public interface IBitmapDrawable {
}
