/*
 * Forwards a click from the view wired by the subject MyViewHolder binding to the holder's own
 * onClick, keeping only a reference to the holder.
 */
package unnamed;

import android.view.View;

import com.qualezo.applock.stronglock.view.lookedapp.SubjectThemeAdapter.MyViewHolder;
import com.qualezo.applock.stronglock.view.lookedapp.SubjectThemeAdapter$MyViewHolder_ViewBinding;

public final class SubjectThemeClickListener extends BaseClickListener{
	private MyViewHolder holder;

	public SubjectThemeClickListener(SubjectThemeAdapter$MyViewHolder_ViewBinding baseViewHolder_ViewBinding, MyViewHolder baseViewHolder) {
		this.holder = baseViewHolder;
	}

	@Override
	public final void onClick(View view) {
		this.holder.onClick(view);
	}
}
