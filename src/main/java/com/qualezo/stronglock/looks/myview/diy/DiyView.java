/*
 * Holds a ten-key photo keypad and the digits tapped so far, while the theme, photo list and key
 * views are filled in from outside. onDigitSelected records each digit in pinSequence and tells
 * every registered OnPasswordListener three things: cleared before the first digit, the new length
 * after each digit, and the whole sequence once it reaches four digits.
 */
package com.qualezo.stronglock.looks.myview.diy;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.qualezo.applock.stronglock.R;
import com.qualezo.stronglock.looks.myview.OnPasswordListener;

import java.util.ArrayList;

import unnamed.DiyTheme;

public class DiyView extends RelativeLayout {
    MyShapeImgView[] photoViews = new MyShapeImgView[10];
    public DiyTheme theme;
    private ArrayList<OnPasswordListener> passwordListeners = new ArrayList<>();
    int[] photoIds = {R.id.p0, R.id.p1, R.id.p2, R.id.p3, R.id.p4, R.id.p5, R.id.p6, R.id.p7, R.id.p8, R.id.p9};

    /**
     * Read from the scaleDiy attribute: exactly 1 selects the theme's normal keypad layout, and
     * any other value selects its scaled one.
     */
    float scale = 1;
    ArrayList<String> listPhotos = null;

    public DiyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.DiyView,
                0, 0
        );

        try {
            scale = a.getFloat(R.styleable.DiyView_scaleDiy, 1);
        } finally {
            a.recycle();
        }
    }

    public void setListPhotos(ArrayList<String> listPhotos) {
        this.listPhotos = listPhotos;
    }

    public final void addPasswordListener(OnPasswordListener passwordListener) {
        passwordListeners.add(passwordListener);
    }

    public void setTheme(DiyTheme theme) {
        this.theme = theme;
    }

    public static void onDigitSelected(DiyView diyView, int num) {
        if (diyView.pinSequence.isEmpty()) {
            for (OnPasswordListener listener : diyView.passwordListeners)
                listener.onPasswordCleared();
        }

        diyView.pinSequence.add(num);

        for (OnPasswordListener listener : diyView.passwordListeners)
            listener.onPasswordLengthChanged(diyView.pinSequence.size());

        // Fires only when the size is exactly four, and nothing here empties the list, so later
        // digits raise length events but no further entered event.
        if (diyView.pinSequence.size() == 4) {
            for (OnPasswordListener listener : diyView.passwordListeners)
                listener.onPasswordEntered(diyView.pinSequence.toString());
        }
    }

    public ArrayList<Integer> pinSequence = new ArrayList<>();

}
