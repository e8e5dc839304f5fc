/*
 * Gives every grid position a span of one, so SubjectThemeFragment's three-column grid places
 * three cells per row.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

final class SubjectSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	SubjectSpanSizeLookup(SubjectThemeFragment fragment) {
	}

	@Override
	public final int getSpanSize(int paramInt) {
        return 1;
    }
}
