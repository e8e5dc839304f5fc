/*
 * Shared click listener that ignores every click; the private constructor leaves INSTANCE as the
 * only instance.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
	public static final View.OnClickListener INSTANCE = new NoOpClickListener2();


	@Override
	public final void onClick(View view) {
	}

	private NoOpClickListener2() {
	}
}
