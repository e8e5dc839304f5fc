package unnamed;

import com.qualezo.applock.stronglock.R;

/**
 * Names of the view ids inside the lock views' layouts.
 */
public final class ResIds {
    private ResIds() {
    }

    public static final int adContainer = R.id.adContainer;
    public static final int background = R.id.background;
    public static final int btnBack = R.id.btnBack;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnConfirm = R.id.btnConfirm;
    public static final int btnForgotPass = R.id.btnForgotPass;
    public static final int buttonForgotPass = R.id.buttonForgotPass;
    public static final int diyStub = R.id.diyStub;
    public static final int diyView = R.id.diyView;
    public static final int diyWithIndic = R.id.diyWithIndic;
    public static final int fingerGuide = R.id.fingerGuide;
    public static final int fingerWithIndic = R.id.fingerWithIndic;
    public static final int iconAppLocked = R.id.iconAppLocked;
    public static final int image = R.id.image;
    public static final int imageFingerPrint = R.id.imageFingerPrint;
    public static final int indicView = R.id.indicView;
    public static final int indicator_confirm_btn = R.id.indicator_confirm_btn;
    public static final int indicator_icon_1 = R.id.indicator_icon_1;
    public static final int indicator_icon_2 = R.id.indicator_icon_2;
    public static final int indicator_icon_3 = R.id.indicator_icon_3;
    public static final int indicator_icon_4 = R.id.indicator_icon_4;
    public static final int indicator_icon_5 = R.id.indicator_icon_5;
    public static final int indicator_icon_6 = R.id.indicator_icon_6;
    public static final int indicator_icon_7 = R.id.indicator_icon_7;
    public static final int indicator_icon_8 = R.id.indicator_icon_8;
    public static final int indicator_icon_9 = R.id.indicator_icon_9;
    public static final int indicator_icon_10 = R.id.indicator_icon_10;
    public static final int indicator_icon_11 = R.id.indicator_icon_11;
    public static final int indicator_icon_12 = R.id.indicator_icon_12;
    public static final int indicator_reset_btn = R.id.indicator_reset_btn;
    public static final int layoutBackground = R.id.layoutBackground;
    public static final int mask = R.id.mask;
    public static final int number0 = R.id.number0;
    public static final int number1 = R.id.number1;
    public static final int number2 = R.id.number2;
    public static final int number3 = R.id.number3;
    public static final int number4 = R.id.number4;
    public static final int number5 = R.id.number5;
    public static final int number6 = R.id.number6;
    public static final int number7 = R.id.number7;
    public static final int number8 = R.id.number8;
    public static final int number9 = R.id.number9;
    public static final int p0 = R.id.p0;
    public static final int p1 = R.id.p1;
    public static final int p2 = R.id.p2;
    public static final int p3 = R.id.p3;
    public static final int p4 = R.id.p4;
    public static final int p5 = R.id.p5;
    public static final int p6 = R.id.p6;
    public static final int p7 = R.id.p7;
    public static final int p8 = R.id.p8;
    public static final int p9 = R.id.p9;
    public static final int passwdStatusView = R.id.passwdStatusView;
    public static final int passwdStub = R.id.passwdStub;
    public static final int passwdView = R.id.passwdView;
    public static final int passwdWithIndic = R.id.passwdWithIndic;
    public static final int patternStub = R.id.patternStub;
    public static final int patternView = R.id.patternView;
    public static final int patternWithIndic = R.id.patternWithIndic;
    public static final int promotionAdsBtn = R.id.promotionAdsBtn;
    public static final int resize_img_icon = R.id.resize_img_icon;
    public static final int rl_diy = R.id.rl_diy;
    public static final int selfieSurfaceStub = R.id.selfieSurfaceStub;
    public static final int textFingerGuide = R.id.textFingerGuide;
    public static final int textStatus = R.id.textStatus;
    public static final int textStatusAuthen = R.id.textStatusAuthen;
    public static final int textTitleLocked = R.id.textTitleLocked;
    public static final int tipText = R.id.tipText;
    public static final int tv_dm_message = R.id.tv_dm_message;
    public static final int tv_finger_guide = R.id.tv_finger_guide;
}
