/*
 * Builds, once at class load, a lookup table from ConstraintStyleable layout attribute indices to
 * small integer codes, which other code reads through the public attrIds field. Every code from 1
 * to 50 is used exactly once, so each code identifies one attribute and a reverse search is
 * unambiguous. No code is 0, and SparseIntArray.get returns 0 for a missing key by default, so a
 * lookup result of 0 means the attribute is not in the table.
 */
package unnamed;

import android.util.SparseIntArray;

public final class ConstraintAttrs {

    /**
     * Keyed by styleable index. SparseIntArray keeps its keys sorted, and append falls back to an
     * ordered insert when a key is smaller than the last one, so the order of the appends below
     * does not affect lookups. If two styleable indices were equal, the later append would replace
     * the earlier code.
     */
    public static final SparseIntArray attrIds = new SparseIntArray();

    static {

        // The nine edge-to-edge links for left, right, top, bottom and baseline take the
        // consecutive codes 8 through 16, in the order listed.
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintLeft_toLeftOf, 8);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintLeft_toRightOf, 9);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintRight_toLeftOf, 10);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintRight_toRightOf, 11);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintTop_toTopOf, 12);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintTop_toBottomOf, 13);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintBottom_toTopOf, 14);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf, 15);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf, 16);
        // Circle attributes get 2 to 4, and the guide begin, end and percent entries below get 5
        // to 7, which leaves 1 for orientation.
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintCircle, 2);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintCircleRadius, 3);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintCircleAngle, 4);
        // The two editor absolute positions take the highest codes, 49 and 50, even though they
        // sit early in the list.
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_editor_absoluteX, 49);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_editor_absoluteY, 50);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintGuide_begin, 5);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintGuide_end, 6);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintGuide_percent, 7);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_android_orientation, 1);
        // Start and end links continue after the baseline code with 17 to 20, and the six gone
        // margins then run from 21 to 26.
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintStart_toEndOf, 17);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintStart_toStartOf, 18);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintEnd_toStartOf, 19);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintEnd_toEndOf, 20);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_goneMarginLeft, 21);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_goneMarginTop, 22);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_goneMarginRight, 23);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_goneMarginBottom, 24);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_goneMarginStart, 25);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_goneMarginEnd, 26);
        // Codes from 27 to 48 are assigned out of list order: bias gets 29 and 30, ratio 44,
        // weights 45 and 46, chain styles 47 and 48, and constrained width and height 27 and 28.
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintHorizontal_bias, 29);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintVertical_bias, 30);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintDimensionRatio, 44);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintHorizontal_weight, 45);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintVertical_weight, 46);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle, 47);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintVertical_chainStyle, 48);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constrainedWidth, 27);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constrainedHeight, 28);
        // Width and height defaults take 31 and 32. The min, max and percent entries follow as 33
        // to 35 for width and 36 to 38 for height.
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintWidth_default, 31);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintHeight_default, 32);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintWidth_min, 33);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintWidth_max, 34);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintWidth_percent, 35);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintHeight_min, 36);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintHeight_max, 37);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintHeight_percent, 38);
        // The five creator entries close the table with 39 to 43, which fills the gap below the
        // ratio code 44.
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintLeft_creator, 39);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintTop_creator, 40);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintRight_creator, 41);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintBottom_creator, 42);
        attrIds.append(ConstraintStyleable.ConstraintLayout_Layout_layout_constraintBaseline_creator, 43);
    }

}
