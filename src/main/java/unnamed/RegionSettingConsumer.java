/*
 * RxJava consumer that ignores the emitted value and, on each emission, applies the "US" locale
 * settings to InjectLockActivity through AppUtils.applyLocale.
 */
package unnamed;

import com.qualezo.applock.stronglock.view.locking.InjectLockActivity;

import io.reactivex.functions.Consumer;

public final class RegionSettingConsumer implements Consumer
{
	private final InjectLockActivity activity;
	
	@Override
	public final void accept(final Object value) {
		AppUtils.applyLocale(this.activity, "US", false);
	}
	
	public RegionSettingConsumer(final InjectLockActivity activity) {
		super();
		this.activity = activity;
	}
}
