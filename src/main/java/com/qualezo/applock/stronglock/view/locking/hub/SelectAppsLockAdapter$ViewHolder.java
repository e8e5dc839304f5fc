package com.qualezo.applock.stronglock.view.locking.hub;

import android.graphics.Color;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualezo.applock.stronglock.R;

import unnamed.AppInfo;

/**
 * The type View holder.
 */
public class SelectAppsLockAdapter$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * The Cv container.
     */
    @BindView(R.id.stronglock_cv_container)
    CardView cvContainer;
    /**
     * The Tv note.
     */
    @BindView(R.id.stronglock_tv_note)
    TextView tvNote;
    /**
     * The Imv thumbnail.
     */
    @BindView(R.id.stronglock_imv_thumbnail)
    ImageView imvThumbnail;
    /**
     * The Tv name.
     */
    @BindView(R.id.stronglock_tv_name)
    TextView tvName;
    @BindView(R.id.stronglock_switch_lock)
    AppCompatCheckBox switchLock;

    SelectAppsLockAdapter adapter;
    AppInfo app;


    /**
     * Instantiates a new View holder.
     *
     * @param adapter the adapter
     * @param itemView the item view
     */
    public SelectAppsLockAdapter$ViewHolder(SelectAppsLockAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Binding must come before the card styling below, because cvContainer stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        cvContainer.setCardBackgroundColor(Color.TRANSPARENT);
        cvContainer.setCardElevation(0);
    }

    @OnClick({R.id.stronglock_cv_container, R.id.stronglock_switch_lock})
    /**
     * On click.
     *
     * @param view the view
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stronglock_cv_container:
                // A tap on the card flips the checkbox before reporting. A tap on the checkbox has
                // already flipped it, so that branch only reports.
                switchLock.setChecked(!switchLock.isChecked());
                notifySelectionChanged();
                break;
            case R.id.stronglock_switch_lock:
                notifySelectionChanged();
                break;
            default:
                break;
        }
    }

    private void notifySelectionChanged() {
        // With no listener set, changes are dropped. The state reported is the checkbox state, not
        // the saved locked list.
        if (adapter.itemListener != null) {
            adapter.itemListener.onAppSelectionChanged(app, switchLock.isChecked());
        }
    }
}
