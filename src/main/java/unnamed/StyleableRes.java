package unnamed;

import com.qualezo.applock.stronglock.R;

/**
 * The lock views' styleable attributes.
 */
public final class StyleableRes {
    private StyleableRes() {
    }

    public static final int[] DiyView = R.styleable.DiyView;
    public static final int DiyView_scaleDiy = R.styleable.DiyView_scaleDiy;
    public static final int[] MyButton = R.styleable.MyButton;
    public static final int[] MyShapeImgView = R.styleable.MyShapeImgView;
    public static final int MyShapeImgView_diyMargin = R.styleable.MyShapeImgView_diyMargin;
    public static final int MyShapeImgView_diyMarginBottom = R.styleable.MyShapeImgView_diyMarginBottom;
    public static final int MyShapeImgView_diyMarginLeft = R.styleable.MyShapeImgView_diyMarginLeft;
    public static final int MyShapeImgView_diyMarginRight = R.styleable.MyShapeImgView_diyMarginRight;
    public static final int MyShapeImgView_diyMarginTop = R.styleable.MyShapeImgView_diyMarginTop;
    public static final int[] ResizeImgView = R.styleable.ResizeImgView;
    public static final int ResizeImgView_scaleRatio = R.styleable.ResizeImgView_scaleRatio;
    public static final int ResizeImgView_srcIcon = R.styleable.ResizeImgView_srcIcon;
    public static final int[] UnlockView = R.styleable.UnlockView;
    public static final int UnlockView_giftMarginTop = R.styleable.UnlockView_giftMarginTop;
}
