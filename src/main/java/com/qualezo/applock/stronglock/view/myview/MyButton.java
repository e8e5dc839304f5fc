/*
 * Button-like RelativeLayout that inflates view_my_button into itself and applies two optional XML
 * attributes: a background resource on the inner container and the label text. setText replaces
 * the label later, and setEnabled dims the whole view to 30% opacity when disabled.
 */
package com.qualezo.applock.stronglock.view.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualezo.applock.stronglock.R;

public class MyButton extends RelativeLayout {
    private TextView textView;
    private View container;
    private int backgroundResId;
    private String text;

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyButton, 0, 0);
        try {
            // Indices 0 and 1 follow the attribute order of R.styleable.MyButton. -1 is returned
            // when no background is given, and the check below skips it.
            backgroundResId = a.getResourceId(0, -1);
            text = a.getString(1);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws, and the array
            // must not be touched afterwards.
            a.recycle();
        }
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.view_my_button, this);
        textView = (TextView) findViewById(R.id.stronglock_tv_custom_button_content);
        container = findViewById(R.id.stronglock_layout_custom_button_container);

        if (backgroundResId != -1) {
            container.setBackgroundResource(backgroundResId);

        }
        // With no text attribute, the layout's own text is kept.
        if (text != null) {
            textView.setText(text);
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1.0f : 0.3f);
    }
}
