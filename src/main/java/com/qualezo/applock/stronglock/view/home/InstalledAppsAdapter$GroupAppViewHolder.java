package com.qualezo.applock.stronglock.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;

import unnamed.LockSetting;

/**
 * Header row for one app group; a tap expands or collapses that group through the adapter's
 * listener.
 */
public class InstalledAppsAdapter$GroupAppViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.stronglock_imv_close)
    ImageView imvClose;
    @BindView(R.id.stronglock_tv_name)
    TextView tvName;

    LockSetting group;
    InstalledAppsAdapter adapter;

    public InstalledAppsAdapter$GroupAppViewHolder(InstalledAppsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        ButterKnife.bind(this, itemView);
    }

    /**
     * Bound to the card via the generated binding, not an id in this annotation.
     */
    @OnClick
    public void onGroupItemClick() {
        if (this.adapter.listener != null) {
            this.adapter.listener.onGroupToggle(this.group);
        }
    }

    // Binds the group header at the given position of the adapter's list
    void bind(int position) {
        group = adapter.apps.get(position).settings;

        // Shows the label and number of apps, e.g. a group with count 12 reads "label (12)".
        tvName.setText(group.label + " (" + group.count + ")");
        // Up arrow while the group is expanded (enabled), down arrow while collapsed.
        imvClose.setImageResource(group.enabled ? R.drawable.arrow_up_blue : R.drawable.ic_arrow_down_blue);
    }
}
