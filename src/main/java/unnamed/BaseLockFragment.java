/*
 * Contract for lock setup pages: report current step, toggle the icon, accept the confirmed-secret
 * listener.
 */
package unnamed;

import com.qualezo.stronglock.looks.myview.CheckAuthenUnlockListener;

public abstract class BaseLockFragment extends BaseMvpFragment
{
	public abstract int getStep();
	
	public abstract void setIconVisible(final boolean p0);
	
	public abstract void setUnlockListener(final CheckAuthenUnlockListener p0);
}
