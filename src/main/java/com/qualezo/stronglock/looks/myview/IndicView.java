/*
 * A row of up to twelve indicator icons that shows how much of a password has been typed. The row
 * listens to a PasswdView or a DiyView, and each length change tints the first icons with the
 * theme's accent colour and the rest with its text colour. passwordLength sets how many icons are
 * visible. In setup mode each length change also resets passwordLength, so the row grows as the
 * user types.
 */
package com.qualezo.stronglock.looks.myview;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.qualezo.stronglock.looks.myview.diy.DiyView;
import com.qualezo.stronglock.looks.myview.passwd.PasswdView;

import unnamed.IndicViewClickListener;
import unnamed.IndicViewResetClickListener;
import unnamed.ThemeBase;
import unnamed.ThemeRepository;
import unnamed.Logger;

/**
 * view that shows how many digits have been entered
 */
public class IndicView extends RelativeLayout implements OnPasswordListener
{

	/**
	 * Both static accessors return null until the matching setup method has linked a view.
	 */
	public static PasswdView getPasswdView(IndicView indic)
	{
		return indic.passwdView;
	}

	public static DiyView getDiyView(IndicView indic)
	{
		return indic.diyView;
	}

	private String tag = "IndicatorView";

	/**
	 * icons[i] is looked up from iconIds[i], so these two arrays must keep twelve entries in the
	 * same order.
	 */
	private ResizeImgView[] icons = new ResizeImgView[12];

	/**
	 * The layout may lack a confirm button, so every use of this field is null-checked.
	 * deleteButton is not null-checked and must exist.
	 */
	private @Nullable
	ResizeImgView confirmButton;
	private ResizeImgView deleteButton;

	private PasswdView passwdView;
	private DiyView diyView;

	/**
	 * Number of visible icons; it stays at four until setLength is called or setup mode changes
	 * it.
	 */
	private int passwordLength = 4;
	private ThemeBase theme;
	private boolean isSettingUpPassword = false;

	private int[] iconIds = {R.id.indicator_icon_1, R.id.indicator_icon_2, R.id.indicator_icon_3, R.id.indicator_icon_4,
			R.id.indicator_icon_5, R.id.indicator_icon_6, R.id.indicator_icon_7, R.id.indicator_icon_8,
			R.id.indicator_icon_9, R.id.indicator_icon_10, R.id.indicator_icon_11, R.id.indicator_icon_12};


	public IndicView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// The layout is inflated before initViews so that findViewById can see it. Subclasses
		// override inflateView, and the override runs before their own field initializers.
		inflateView();
		initViews();

		if (confirmButton != null) {
			confirmButton.setOnClickListener(new IndicViewClickListener(this));
		}
		deleteButton.setOnClickListener(new IndicViewResetClickListener(this));
	}

	public void inflateView()
	{
		LayoutInflater.from(getContext()).inflate(R.layout.stronglock_view_indic, this);
	}

	private void initViews()
	{

		// theme must be non-null, because onPasswordLengthChanged and refreshTheme read its
		// colours.
		theme = ThemeRepository.getInstance(getContext()).getTheme(getContext());

		for (int i = 0; i < 12; i++) {
			Log.w(tag, "init: " + i);

			icons[i] = (ResizeImgView) findViewById(iconIds[i]);
		}

		confirmButton = (ResizeImgView) findViewById(R.id.indicator_confirm_btn);

		updateIconsVisibility();

		deleteButton = (ResizeImgView) findViewById(R.id.indicator_reset_btn);
	}

	private void updateIconsVisibility()
	{
		for (int i = 0; i < 12; i++) {

			try {
				Log.w(tag, "updateIconsVisibility: " + i);
				if (icons[i] != null) {
					// Indices below passwordLength are shown and the rest are GONE. For example,
					// passwordLength 6 shows icons 0 to 5 and hides icons 6 to 11.
					icons[i].setVisibility(i<passwordLength ? View.VISIBLE : View.GONE);
				}
			} catch (Exception e) {
				// On any exception the loop stops, and later icons keep their previous visibility.
				Logger.report(e);
				break;
			}
		}
	}

	/**
	 * color is a colour resource id that is resolved here. Only icons below passwordLength are
	 * tinted.
	 */
	private void setIconColor(int color, int count)
	{
		for (int i = 0; i < 12; i++) {
			if (i<passwordLength && icons[i] != null) {
				icons[i].setColorFilter(getResources().getColor(color));
			}
		}
	}

	public void setTheme(ThemeBase theme)
	{
		this.theme = theme;
		// theme.textColor is passed as a resource id and resolved through getResources().getColor.
		setIconColor(theme.textColor, 12);
	}

	public void setLength(int length)
	{
		Log.w(tag, "setLength: ");
		this.passwordLength = length;
		// update indicator icons
		updateIconsVisibility();
	}

	public final void refreshTheme()
	{
		setIconColor(theme.textColor, 12);
	}

	public void setupWithDiyView(DiyView diyView)
	{
		this.diyView = diyView;
		diyView.addPasswordListener(this);
	}

	public void setupWithPasscodeView(PasswdView passwdView)
	{
		this.passwdView = passwdView;
		passwdView.addPasswordListener(this);
	}

	@Override
	public final void onPasswordLengthChanged(int length)
	{
		// In setup mode the visible count follows the typed length, so no icons stand empty.
		if (isSettingUpPassword) {
			passwordLength = length;
			updateIconsVisibility();
		}
		int filledIconColor = theme.accentColor;
		int emptyIconColor = theme.textColor;

		// With passwordLength 4 and length 2, icons 0 and 1 get the accent colour. The next loop
		// then gives icons 2 and 3 the text colour. If length is at least passwordLength, that
		// second loop does nothing.
		for (int i = 0; i<length && i<passwordLength; i++) {
			if (icons[i] != null) {
				icons[i].setColorFilter(getResources().getColor(filledIconColor));
			}
		}

		for (int i=length; i<passwordLength; i++) {
			if (icons[i] != null) {
				icons[i].setColorFilter(getResources().getColor(emptyIconColor));
			}
		}
	}

	public void setDeleteButtonVisible(boolean visible)
	{
		deleteButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setConfirmButtonVisible(boolean visible)
	{
		if (confirmButton != null) {
			confirmButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Only later onPasswordLengthChanged calls see this flag, so set it before input begins.
	 */
	public void setIsSettingUpPassword(boolean setupMode)
	{
		this.isSettingUpPassword = setupMode;
	}

	@Override
	public final void onPasswordEntered(String password)
	{

	}

	@Override
	public final void onPasswordCleared()
	{

	}

}
