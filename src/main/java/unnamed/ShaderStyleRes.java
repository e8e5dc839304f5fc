package unnamed;

import com.github.siyamed.shapeimageview.R;

/**
 * The shape image view library's styleable attributes, as the DIY photo view reads them.
 */
public final class ShaderStyleRes {
    private ShaderStyleRes() {
    }

    public static final int[] ShaderImageView = R.styleable.ShaderImageView;
    public static final int ShaderImageView_siShape = R.styleable.ShaderImageView_siShape;
}
