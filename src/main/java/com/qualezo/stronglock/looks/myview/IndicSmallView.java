/*
 * IndicView variant that only swaps in a smaller layout, stronglock_view_indic_small. The
 * IndicView constructor calls this override before it looks up the icons and buttons by id, so
 * this layout has to provide those ids too.
 */
package com.qualezo.stronglock.looks.myview;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class IndicSmallView extends IndicView
{
	public IndicSmallView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public final void inflateView()
	{
		LayoutInflater.from(getContext()).inflate(R.layout.stronglock_view_indic_small, this);
	}
}
