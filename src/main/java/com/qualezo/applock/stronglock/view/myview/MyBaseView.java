/*
 * Abstract RelativeLayout for custom views declared in XML. The attribute constructor inflates
 * getLayoutId() into this layout, binds ButterKnife fields, then runs initAttributes and initViews
 * in that order. The context-only constructor does none of this.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class MyBaseView extends RelativeLayout{
    public MyBaseView(Context context) {
        super(context);
    }

    public MyBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(getLayoutId(),this,true);
        ButterKnife.bind(this);
        initAttributes(attrs);
        // These calls run inside the superclass constructor, before subclass field initializers,
        // so overrides must not rely on those fields.
        initViews();
    }
    protected void initAttributes(AttributeSet attrs){

    }
    protected abstract void initViews();
    protected abstract int getLayoutId();
}
