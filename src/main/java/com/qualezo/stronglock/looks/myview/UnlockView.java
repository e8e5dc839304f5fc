/*
 * Shows a lock screen with one input (pattern, passcode, DIY or fingerprint), chosen from a stored
 * style number, and checks what the user enters against a saved password. Construction inflates
 * the layout, applies any pending theme choice from preferences, and falls back to default themes
 * when a theme package is missing. It then loads the theme and registers itself as the password
 * and fingerprint listener of the child views. Password entries arrive through onPasswordEntered
 * and fingerprint results through the onAuth callbacks; both report to a CheckAuthenUnlockListener
 * and count wrong attempts, which can trigger a selfie capture request. The unlockStyle field,
 * read during init, decides which child each method touches.
 */
package com.qualezo.stronglock.looks.myview;

import com.qualezo.applock.stronglock.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.qualezo.stronglock.looks.myview.diy.DiyWithIndicView;
import com.qualezo.stronglock.looks.myview.fingerprint.FingerWithIndicView;
import com.qualezo.stronglock.looks.myview.passwd.PasswdWithIndicView;
import com.qualezo.stronglock.looks.myview.pattern.PatternWithIndicView;

import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.DiyTheme;
import unnamed.FingerAuthTask;
import unnamed.FingerprintChecker;
import unnamed.FingerprintHelper;
import unnamed.PasscodeTheme;
import unnamed.PatternTheme;
import unnamed.ThemeBase;
import unnamed.ThemeManager;
import unnamed.ThemePrefs;
import unnamed.ThemeRepository;
import unnamed.ThemeResourceLoader;
import unnamed.UnlockViewAnimationTask;
import unnamed.UnlockViewClickListener;
import unnamed.ViewUtils;
import unnamed.VisibilityCode;

/**
 * T is the theme type returned by getTheme. The show methods cast it to PatternTheme,
 * PasscodeTheme or DiyTheme according to unlockStyle, so T must match the stored style.
 */
public class UnlockView<T extends ThemeBase> extends RelativeLayout implements OnPasswordListener, FingerWithIndicView.ItfFingerPrintListener {

  // all lock views
  private PatternWithIndicView patternView;
  private PasswdWithIndicView passwdView;
  private DiyWithIndicView diyView;
  /**
   * Stays null unless fingerprint is enabled during init or showFingerView later finds it; every
   * use checks for null first.
   */
  private FingerWithIndicView fingerView = null;
  public FrameLayout adContainer;
  public TextView tipText;
  private ImageView promotionAdsBtn;
  private T theme;
  private View rootView;
  public Animation shakeAnimation;
  private View backgroundView;
  private SurfaceView selfieSurface;
  /**
   * Without this request, wrong attempts are only counted and never trigger a capture.
   */
  private OnSelfieCaptureRequest selfieCaptureRequest;
  private CheckAuthenUnlockListener checkListener;
  private OnGiftClickListener giftClickListener;
  /**
   * Style 0 is pattern, 1 is passcode and 2 is DIY. It is read from ThemeManager's stored index
   * during init and again in step 3.
   */
  public int unlockStyle;
  /**
   * Counts fingerprint errors since the last fingerprint success or stopFingerAuth; onAuthError
   * compares it with FingerprintChecker.lastState.
   */
  public int failCount = 0;
  /**
   * Counts wrong passwords and fingerprint failures; only a correct password resets it.
   */
  public int wrongPasswordCount = 0;
  /**
   * Top margin for the gift button, taken from XML; 0 means adjustPromotionMargin leaves the
   * margin as it is.
   */
  private int giftMarginTop = 0;
  public boolean keepHidden; //for hiding indicator

  public UnlockView(Context context) {
    super(context);
    init();
  }

  /**
   * Static accessor for the gift listener of the given view; it is null until
   * setOnGiftClickListener has been called.
   */
  public static OnGiftClickListener getOnGiftClickListener(UnlockView unlockView) {
    return unlockView.giftClickListener;
  }

  public UnlockView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // getDimension returns pixels as a float, so the cast truncates (12.7 becomes 12); recycle
    // runs in finally so the TypedArray is released even if the read throws.
    TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.UnlockView, 0, 0);
    try {
      giftMarginTop = (int) array.getDimension(R.styleable.UnlockView_giftMarginTop, 0);
    } finally {
      array.recycle();
    }
    init();
  }

  protected View inflateLayout() {
    // With attachToRoot true, inflate returns this view itself, so later findViewById calls on
    // rootView search this layout's children.
    return LayoutInflater.from(getContext()).inflate(R.layout.stronglock_view_unlock, this, true);
  }

  private void init() {
    rootView = inflateLayout();
    View root = rootView;

    // 1. init views
    backgroundView = root.findViewById(R.id.background);
    patternView = (PatternWithIndicView) root.findViewById(R.id.patternWithIndic);
    passwdView = (PasswdWithIndicView) rootView.findViewById(R.id.passwdWithIndic);
    diyView = (DiyWithIndicView) rootView.findViewById(R.id.diyWithIndic);

    // Looked up only when fingerprint is enabled at construction; showFingerView retries the
    // lookup later.
    if (isFingerprintEnabled() && fingerView == null) {
      fingerView = (FingerWithIndicView) root.findViewById(R.id.fingerWithIndic);
    }

    promotionAdsBtn = (ImageView) root.findViewById(R.id.promotionAdsBtn);
    tipText = (TextView) root.findViewById(R.id.tipText);
    adContainer = (FrameLayout) root.findViewById(R.id.adContainer);

    // 2 verify theme
    unlockStyle = getUnlockStyle();
    ThemeManager.getInstance();
    // A pending theme choice is applied only when its style equals the current style, that style
    // is pattern or passcode, and its package is installed.
    String selectedPkg = ThemePrefs.getInstance(getContext()).preferences.getString("stronglock_key_app_theme_id_select_in_future", "");
    if (!selectedPkg.isEmpty()) {
      ThemeManager.getInstance();
      int index = ThemePrefs.getInstance(getContext()).preferences.getInt("stronglock_key_theme_index_select_in_future", 0);
      ThemeManager.getInstance();
      int style = ThemePrefs.getInstance(getContext()).preferences.getInt("stronglock_key_theme_style_select_in_future", 0);
      if (style == unlockStyle && (style == 0 || style == 1)) {
        boolean exist = ViewUtils.isAppInstalled(getContext(), selectedPkg);
        if (exist) {
          ThemeManager.getInstance().setUseThemeSubjectDefault(getContext(), false);
          ThemeManager.getInstance().setAppThemeId(getContext(), selectedPkg);
          ThemeManager.getInstance().setThemeIndexSelected(getContext(), index);
          ThemeManager.getInstance().setCurrentTheme(getContext(), style);
        }
      }
      // The pending id is cleared whether or not it was applied, so it is used at most once. For
      // example, a pending passcode theme while the style is pattern is dropped.
      ThemeManager.getInstance().setAppThemeIdSelectInFuture(getContext(), "");
    }

    // 3 check exist unlock view by style
    unlockStyle = getUnlockStyle();
    // A custom pattern or passcode theme whose package is no longer installed is reset to defaults
    // before loadTheme uses its id.
    if ((unlockStyle == 0 || unlockStyle == 1)
        && !isUseThemeDefaults()) {
      String appThemeId = ThemeManager.getInstance().getAppThemeId(getContext());
      boolean exist = ViewUtils.isAppInstalled(getContext(), appThemeId);
      if (!exist) {
        resetThemeToDefault();
      }
    }

    // 4. load theme
    try {
      loadTheme();
    } catch (Exception e) {
      // After one reset to defaults the load is retried; a second failure propagates out of the
      // constructor.
      resetThemeToDefault();
      loadTheme();
    }

    // 5. init password listeners
    if (this.patternView != null) {
      this.patternView.setOnPasswordListener(this);
    }

    if (this.passwdView != null) {
      this.passwdView.setOnPasswordListener(this);
    }

    if (diyView != null) {
      diyView.setOnPasswordListener(this);
    }

    // 6. init Finger View
    if (this.fingerView != null) {
      this.fingerView.setItfFingerPrintListener(this);
    }
    // 7. handle gift button
    this.promotionAdsBtn.setOnClickListener(new UnlockViewClickListener(this));
    // Called last, after loadTheme has shown the style's view; when fingerprint is on, this hides
    // that view again in favor of the finger view.
    showFingerView();
  }

  public void showFingerView() {
    // The screen setting defaults to true; the finger view appears only when this setting and
    // isFingerprintEnabled both hold.
    boolean state = ThemePrefs.getInstance(getContext()).preferences.getBoolean("stronglock_key_show_finger_print_on_unlock_screen", true);
    if (state && isFingerprintEnabled()) {
      Log.d("UnlockAppView", "showFingerView");
      if (this.fingerView == null) {
        this.fingerView = (FingerWithIndicView) rootView.findViewById(R.id.fingerWithIndic);
      }
      if (this.fingerView != null) {
        fingerView.setVisibility(View.VISIBLE);
      }
      startFingerAuth();

      // 8 is View.GONE; hides every password input while the finger view is showing.
      ViewUtils.hideViews(8, passwdView, patternView, diyView);
    } else if (this.fingerView != null) {
      Logger.log("handleForShowFingerView - stopAuthFinger");
      fingerView.setVisibility(View.GONE);
      fingerView.stopFingerAuth();
    }
  }

  /**
   * Shows the view for the current style (0 pattern, 1 passcode, any other DIY) and sets its
   * guide. Passing true then switches to the finger view, which hides that view again.
   */
  public void setFingerGuideVisible(boolean visivility) {
    Logger.log("setFingerGuideVisible: " + visivility);
    if (unlockStyle == 0) {
      showPatternView();
      this.patternView.setFingerGuideVisible(visivility);
    } else if (unlockStyle == 1) {
      showPasswdView();
      this.passwdView.setFingerGuideVisible(visivility);
    } else {
      showDiyView();
      diyView.setFingerGuideVisible(visivility);
    }
    if (visivility) {
      showFingerView();
    }
  }

  public final void adjustPromotionMargin(InterstitialAd ads) {
    // Only the top margin is replaced; left, right and bottom margins keep their current values.
    if (giftMarginTop == 0) {
      return;
    }
    RelativeLayout.LayoutParams params = (LayoutParams) promotionAdsBtn.getLayoutParams();
    params.setMargins(params.leftMargin, giftMarginTop, params.rightMargin, params.bottomMargin);
    promotionAdsBtn.setLayoutParams(params);
  }

  public void setVisibilityPromotionAdsBtn(int visibility) {
    if (promotionAdsBtn != null) {
      promotionAdsBtn.setVisibility(visibility);
    }
  }

  public void setAlwaysHideIconAndBtnForgotPass(boolean z) {
    if (this.patternView != null) {
      patternView.setAlwaysHideIconAndBtnForgotPass(z);
    }
    if (this.passwdView != null) {
      passwdView.setAlwaysHideIconAndBtnForgotPass(z);
    }
    if (this.diyView != null) {
      diyView.setAlwaysHideIconAndBtnForgotPass(z);
    }
    if (this.fingerView != null) {
      fingerView.setAlwaysHideIconAndBtnForgotPass(z);
    }
  }

  /**
   * Passcode style takes the passcode theme of the stored theme id and index; every other style
   * takes the pattern theme. The drawable is loaded by theme name and iconRes.
   */
  public Drawable getThemeBackground() {
    if (unlockStyle == 1) {
      ThemeManager manager = ThemeManager.getInstance();
      Context context = getContext();
      String appThemeId = manager.getAppThemeId(context);
      int index = manager.getThemeIndexSelected(context);
      ThemeBase passcodeTheme = ThemeResourceLoader.getInstance().getPasscodeTheme(context, appThemeId, index);
      ThemeManager.getInstance();
      return ThemeManager.loadDrawable(getContext(), passcodeTheme.name, passcodeTheme.iconRes);
    }
    ThemeManager manager = ThemeManager.getInstance();
    Context context = getContext();
    String appThemeId = manager.getAppThemeId(context);
    int index = manager.getThemeIndexSelected(context);
    ThemeBase patternTheme = ThemeResourceLoader.getInstance().getPatternTheme(context, appThemeId, index);
    ThemeManager.getInstance();
    return ThemeManager.loadDrawable(getContext(), patternTheme.name, patternTheme.iconRes);
  }

  /**
   * The theme must be set first, because showUnlockViewForTheme casts it and
   * setTextAndColorForBtnForgotPass reads its bgColor.
   */
  private void loadTheme() {
    this.theme = getTheme();
    showUnlockViewForTheme();
    setTextAndColorForBtnForgotPass();
  }

  public void setTextBtnBackFingerPrintIfExist(String text) {
    if (fingerView != null) {
      fingerView.setTextBtnBack(text);
    }
  }

  private void showUnlockViewForTheme() {
    // select lock view
    Log.w("UnlockAppView", "showUnLockViewMatchStyleTheme themstyle: " + unlockStyle);
    if (unlockStyle == 2) {
      showDiyView();
      // DIY takes its background from theme.iconRes in this app's resources and returns below,
      // before the custom-theme branch.
      ViewUtils.setBackgroundDelayed(backgroundView, ContextCompat.getDrawable(getContext(), theme.iconRes));
      setTextBtnBackFingerPrintIfExist(getContext().getString(R.string.fingerBackDiy));
    } else if (unlockStyle == 1) {
      showPasswdView();
      setTextBtnBackFingerPrintIfExist(getContext().getString(R.string.fingerBackPasscode));
    } else {
      showPatternView();
      setTextBtnBackFingerPrintIfExist(getContext().getString(R.string.fingerBackPattern));
    }
    // apply theme background
    if (unlockStyle != 0 && unlockStyle != 1) {
      return;
    }
    if(!isUseThemeDefaults()) {
      Log.w("UnlockAppView", "showUnLockViewMatchStyleTheme: not default");
      ViewUtils.setBackgroundDelayed(backgroundView, getThemeBackground());
    } else {
      Log.w("UnlockAppView", "showUnLockViewMatchStyleTheme: isUseThemeDefaults");
      ViewUtils.setBackgroundDelayed(backgroundView, ContextCompat.getDrawable(getContext(), theme.iconRes));
    }
  }

  /**
   * True only when the checker reports READY and the user's isUseFinger setting is on.
   */
  private boolean isFingerprintEnabled() {
    int state = FingerprintChecker.checkFingerprintState(getContext());
    if (state == VisibilityCode.READY) {
      return ThemeManager.getInstance().isUseFinger(getContext());
    }
    return false;
  }

  /**
   * Returns to the default theme subject with index 0 and an empty theme id.
   */
  private void resetThemeToDefault() {
    ThemeManager.getInstance().setUseThemeSubjectDefault(getContext(), true);
    ThemeManager.getInstance().setThemeIndexDefault(getContext(), 0);
    ThemeManager.getInstance().setAppThemeId(getContext(), "");
  }

  public void setIconAppLocked(Drawable d) {
    if (this.patternView != null) {
      patternView.setIconAppLocked(d);
    }
    if (this.passwdView != null) {
      passwdView.setIconAppLocked(d);
    }
    if (this.fingerView != null) {
      fingerView.setIconLocked(d);
    }
  }

  /**
   * Returns the icon of the first visible child, checked as pattern, passcode, then finger; DIY is
   * never checked. With none visible it returns the pattern icon. refreshLayoutDelayed posts its
   * animation on this view.
   */
  public final View getActiveUnlockView() {
    if (this.patternView != null && this.patternView.getVisibility() == 0) {
      return this.patternView.iconView;
    }
    if (this.passwdView != null && this.passwdView.getVisibility() == 0) {
      return this.passwdView.iconView;
    }
    if (this.fingerView != null && this.fingerView.getVisibility() == 0) {
      return this.fingerView.lockIcon;
    }
    return this.patternView.iconView;
  }

  private void showPatternView() {
    if (this.patternView == null) {
      // First use inflates the ViewStub, which replaces the stub, so the stub lookup happens only
      // once; later calls just make the view visible. The other three views are then hidden.
      this.patternView = (PatternWithIndicView) ((ViewStub) this.rootView.findViewById(R.id.patternStub)).inflate();
    } else {
      this.patternView.setVisibility(View.VISIBLE);
    }
    this.patternView.setTheme((PatternTheme) theme);
    ViewUtils.hideViews(8, passwdView, diyView, fingerView);
  }

  private void showPasswdView() {
    if (this.passwdView == null) {
      this.passwdView = (PasswdWithIndicView) ((ViewStub) this.rootView.findViewById(R.id.passwdStub)).inflate();
    } else {
      passwdView.setVisibility(View.VISIBLE);
    }
    // The indicator length is the number of comma-separated parts of the saved password, so
    // "1,2,3,4" gives 4.
    passwdView.setPasswordLength(getSavedPassword().split(",").length);
    passwdView.setTheme((PasscodeTheme) theme);
    ViewUtils.hideViews(8, patternView, diyView, fingerView);
  }

  private void showDiyView() {
    if (this.diyView == null) {
      this.diyView = (DiyWithIndicView) ((ViewStub) this.rootView.findViewById(R.id.diyStub)).inflate();
    } else {
      diyView.setVisibility(View.VISIBLE);
    }
    diyView.setTheme((DiyTheme) theme);
    // The DIY guide depends only on device support, not on the user's fingerprint setting.
    if (AppUtils.isFingerprintSupported(getContext())) {
      diyView.setFingerGuideVisible(true);
    }
    diyView.setPhotos(ThemeRepository.getInstance(getContext()).getDiyPhotos(getContext()));
    ViewUtils.hideViews(8, passwdView, patternView, fingerView);
  }

  /**
   * Re-registers this view as listener, creates the helper lazily when the device supports
   * fingerprint, and starts a FingerAuthTask on a new thread unless the helper is already
   * authenticating. Exceptions are logged and swallowed, leaving the finger view without
   * authentication.
   */
  public final void startFingerAuth() {
    if (this.fingerView != null) {
      this.fingerView.setItfFingerPrintListener(this);
      FingerWithIndicView fingerView = this.fingerView;
      try {
        // create the fingerprint helper lazily, then start listening if idle
        if (fingerView.fingerPrintAuthHelper == null && AppUtils.isFingerprintSupported(fingerView.getContext())) {
          fingerView.fingerPrintAuthHelper = FingerprintHelper.create(fingerView.getContext(), fingerView);
        }
        if (fingerView.fingerPrintAuthHelper != null && !fingerView.fingerPrintAuthHelper.authenticating) {
          Logger.trace("startAuthFinger");
          new Thread(new FingerAuthTask(fingerView)).start();
        }
      } catch (Exception e) {
        Logger.logException(e);
      }
    }
  }

  public final void stopFingerAuth() {
    if (this.fingerView != null) {
      this.fingerView.stopFingerAuth();
    }
    // Resetting the count gives the next fingerprint session the full number of attempts.
    failCount = 0;
  }

  /**
   * Clears the entry of the current style and refreshes its indicator; any style other than 0 or 1
   * takes the DIY branch, so that view must already exist.
   */
  public void clearInput() {
    if (unlockStyle == 0) {
      patternView.patternView.clearPattern();
    } else if (unlockStyle == 1) {
      passwdView.passwdView.passcodeDigits.clear();
      passwdView.statusView.indicView.refreshTheme();
    } else {
      diyView.diyView.pinSequence.clear();
      diyView.indicView.refreshTheme();
    }
  }

  /**
   * Capture needs the selfie setting (default off), a count at or above the threshold (default 3),
   * and a request listener. With the defaults, the third wrong attempt and every later one request
   * a capture, since only a correct password resets the count. The surface stub is inflated once,
   * and the request passes a null camera.
   */
  private void onWrongPasswordAttempt() {
    wrongPasswordCount++;
    Context context = getContext();
    int count = wrongPasswordCount;
    if (ThemePrefs.getInstance(context).getBoolean("stronglock_key_enable_capture_selfie_on_incorrect_password", false)
        && count >= ThemePrefs.getInstance(context).getInt("stronglock_key_count_incorrect_password", 3)
        && selfieCaptureRequest != null) {
      if (selfieSurface == null) {
        selfieSurface = (SurfaceView) ((ViewStub) findViewById(R.id.selfieSurfaceStub)).inflate();
      }
      selfieCaptureRequest.requestCapture(null, selfieSurface);
    }
  }

  /**
   * The finger view gets the listener whenever it exists. After that, only the input for the
   * current style gets it, with pattern as the fallback.
   */
  public void setOnPasswordCheckListener(CheckAuthenUnlockListener listener) {
    this.checkListener = listener;
    if (fingerView != null) {
      fingerView.setOnPasswordCheckListener(this.checkListener);
    }
    if (this.diyView != null && unlockStyle == 2) {
      diyView.setOnPasswordCheckListener(this.checkListener);
      return;
    }
    if (this.passwdView != null && unlockStyle == 1) {
      passwdView.setOnPasswordCheckListener(this.checkListener);
      return;
    }
    this.patternView.setOnPasswordCheckListener(this.checkListener);
  }

  public void setTextBtnForgotPass(String textBtnForgotPass) {
    // Styles 1 and 2 set only their own view; any other style sets every child that exists.
    if (unlockStyle == 2) {
      diyView.setTextBtnForgotPass(textBtnForgotPass);
    } else if (unlockStyle == 1) {
      passwdView.setTextBtnForgotPass(textBtnForgotPass);
    } else {
      if (this.patternView != null) {
        patternView.setTextBtnForgotPass(textBtnForgotPass);
      }
      if (this.passwdView != null) {
        passwdView.setTextBtnForgotPass(textBtnForgotPass);
      }
      if (this.diyView != null) {
        diyView.setTextBtnForgotPass(textBtnForgotPass);
      }
    }
  }

  /**
   * The color comes from theme.bgColor, and the text is the forgotPassword string with "?"
   * appended, e.g. "Forgot password" becomes "Forgot password?".
   */
  public void setTextAndColorForBtnForgotPass() {
    int colorBg = ContextCompat.getColor(getContext(), this.theme.bgColor);
    String textForgotPass = String.format("%s?", getResources().getString(R.string.forgotPassword));
    if (unlockStyle == 2) {
      diyView.setTextAndColorForBtnForgotPass(colorBg, textForgotPass);
    } else if (unlockStyle == 1) {
      passwdView.setTextAndColorForBtnForgotPass(colorBg, textForgotPass);
    } else {
      if (this.patternView != null) {
        patternView.setTextAndColorForBtnForgotPass(colorBg, textForgotPass);
      }
      if (this.passwdView != null) {
        passwdView.setTextAndColorForBtnForgotPass(colorBg, textForgotPass);
      }
      if (this.diyView != null) {
        diyView.setTextAndColorForBtnForgotPass(colorBg, textForgotPass);
      }
    }
  }

  /**
   * keepHidden blocks showing the indicator but not hiding it. Showing turns on the wrong-password
   * text and hides the finger guide, and hiding does the reverse; the guide changes only when
   * fingerprint is supported. A child flagged to hide its icons always has the text INVISIBLE.
   */
  public final void setIndicatorVisible(boolean visibility) {
    if (visibility && keepHidden) {
      return;
    }
    if (unlockStyle == 2) {
      if (!diyView.hideForgotPassIcon) {
        diyView.messageView.setVisibility((visibility ? View.VISIBLE : View.INVISIBLE));
        if (AppUtils.isFingerprintSupported(diyView.getContext())) {
          diyView.fingerGuideView.setVisibility((visibility ? View.INVISIBLE : View.VISIBLE));
        }
      } else {
        diyView.messageView.setVisibility(View.INVISIBLE);
      }
    } else if (unlockStyle == 1) {
      if (!passwdView.alwaysHideIconAndBtnForgotPass) {
        passwdView.wrongPassText.setVisibility((visibility ? View.VISIBLE : View.INVISIBLE));
        if (AppUtils.isFingerprintSupported(passwdView.getContext())) {
          passwdView.fingerGuideText.setVisibility((visibility ? View.INVISIBLE : View.VISIBLE));
        }
      } else {
        passwdView.wrongPassText.setVisibility(View.INVISIBLE);
      }
    } else if (!patternView.hideIconAndForgotButton) {
      patternView.wrongPassText.setVisibility((visibility ? View.VISIBLE : View.INVISIBLE));
      if (AppUtils.isFingerprintSupported(patternView.getContext())) {
        patternView.fingerGuideText.setVisibility((visibility ? View.INVISIBLE : View.VISIBLE));
      }
    } else {
      patternView.wrongPassText.setVisibility(View.INVISIBLE);
    }
  }

  public void setOnGiftClickListener(OnGiftClickListener giftCloseListener) {
    this.giftClickListener = giftCloseListener;
  }

  public void setOnAdsCloseListener(OnAdsCloseListener adsCloseListener) {
  }

  public void setInflaterAdsListener(InflaterAdsListener l) {
  }

  /**
   * The stored theme index doubles as the unlock style.
   */
  public int getUnlockStyle() {
    return ThemeManager.getInstance().getStoredIndex(getContext());
  }

  @SuppressWarnings("unchecked")
  public T getTheme() {
    // Unchecked cast: the caller's T must match the theme class for the stored style, or the casts
    // in the show methods fail.
    return (T) ThemeRepository.getInstance(getContext()).getTheme(getContext());
  }

  public String getSavedPassword() {
    String password = ThemeManager.getInstance().getUnlockPassword(getContext());
    Log.i("UnlockAppView", "getSavedPassword");
    return password;
  }

  public boolean isUseThemeDefaults() {
    return ThemeManager.getInstance().isUseThemeSubjectDefault(getContext());
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  public interface InflaterAdsListener {
  }

  public void setOnSelfieCaptureRequest(OnSelfieCaptureRequest request) {
    this.selfieCaptureRequest = request;
  }

  /**
   * Exact string comparison with the saved password. Success resets both counters, hides the
   * indicator and clears input. Failure sends an empty message to the listener, shows the
   * indicator, clears input and counts a wrong attempt. The listener is always called before the
   * input is cleared.
   */
  @Override
  public final void onPasswordEntered(String password) {
    // check password
    String savedPassword = getSavedPassword();
    Log.i("UnlockAppView", "checkPassword");
    if (password.equals(savedPassword)) {
      if (checkListener != null) {
        checkListener.onCheckPassedWith(password);
      }
      failCount = 0;
      wrongPasswordCount = 0;
      setIndicatorVisible(false);
      clearInput();
    } else {
      if (checkListener != null) {
        checkListener.onCheckFailedWith("");
      }
      setIndicatorVisible(true);
      clearInput();
      onWrongPasswordAttempt();
    }
  }

  @Override
  public final void onPasswordCleared() {
  }

  @Override
  public final void onPasswordLengthChanged(int i) {
  }

  @Override
  public final void onAuthSuccess() {
    Logger.log("onAuthFingerPrintSuccess - mOnCheckAuthenUnlockListener: " + (checkListener == null ? "NULL" : "NOT NULL"));
    if (checkListener != null) {
      checkListener.onFingerAuthSuccess();
    }
    failCount = 0;
  }

  /**
   * Once failCount has reached FingerprintChecker.lastState, the finger view is set idle and a
   * toast shown without counting further. Below that, every error is counted, including code 566,
   * which then returns early. With the finger view visible, codes 456 and 843 report a message and
   * count a wrong attempt, and other codes are only counted. With it hidden, those two codes count
   * a wrong attempt and an animation is posted.
   */
  @Override
  public final void onAuthError(int errorCode) {
    if (fingerView == null) {
      return;
    }
    if (failCount >= FingerprintChecker.lastState) {
      fingerView.notifyFingerPrintIdle();
      Toast.makeText(getContext(), R.string.fingerTooManyAttempts, Toast.LENGTH_LONG).show();
      return;
    }
    failCount++;
    if (fingerView.getVisibility() == View.VISIBLE) {
      switch (errorCode) {
        case 566:
          return;
        case 456:
          if (checkListener != null) {
            checkListener.onCheckFailedWith(getContext().getString(R.string.fingerAuthError));
          }
          onWrongPasswordAttempt();
          break;
        case 843:
          if (checkListener != null) {
            checkListener.onCheckFailedWith(getContext().getString(R.string.fingerAuthFailed));
          }
          onWrongPasswordAttempt();
          break;
      }
    } else {
      if (errorCode == 456 || errorCode == 843) {
        onWrongPasswordAttempt();
      }
      refreshLayoutDelayed();
    }
  }

  /**
   * Posting runs UnlockViewAnimationTask on the UI thread after the current pass; any exception
   * from the lookup or post is ignored.
   */
  public final void refreshLayoutDelayed() {
    View view = null;
    try {
      view = getActiveUnlockView();
      view.post(new UnlockViewAnimationTask(this));
    } catch (Exception ignored) {
    }
  }

  /**
   * Returns to the current style's lock view, then sets the finger status text for that style when
   * a finger view exists.
   */
  @Override
  public final void onAuthIdle() {
    showUnlockViewForTheme();
    if (fingerView == null) {
      return;
    }
    if (unlockStyle == 2) {
      fingerView.setStatusAuthenText(getContext().getString(R.string.fingerStatusDiy));
    } else if (unlockStyle == 1) {
      fingerView.setStatusAuthenText(getContext().getString(R.string.fingerStatusPasscode));
    } else {
      fingerView.setStatusAuthenText(getContext().getString(R.string.fingerStatusPattern));
    }
  }

  public interface OnAdsCloseListener {
  }

  public interface OnGiftClickListener {
    void onGiftClicked();
  }

  /**
   * UnlockView always passes null for the camera and supplies the lazily inflated selfie surface.
   */
  public interface OnSelfieCaptureRequest {
    void requestCapture(Camera camera, SurfaceView surfaceView);
  }
}
