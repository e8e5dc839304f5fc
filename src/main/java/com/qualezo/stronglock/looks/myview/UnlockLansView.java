/*
 * UnlockView subclass whose only change is the layout it inflates, stronglock_view_unlock_lans.
 * Both constructors just delegate to UnlockView.
 */
package com.qualezo.stronglock.looks.myview;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class UnlockLansView extends UnlockView
{
	public UnlockLansView(Context context)
	{
		super(context);
	}

	public UnlockLansView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected final View inflateLayout()
	{
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// With attachToRoot set to true, the layout is added to this view, and the call returns
		// this view rather than the layout's root.
		return inflater.inflate(R.layout.stronglock_view_unlock_lans, this, true);
	}



}
