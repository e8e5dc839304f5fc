/*
 * Radio-button dialog that reads the stored count under stronglock_key_count_incorrect_password
 * and checks the matching option among 1, 2, 3 and 5. Each button gets an
 * IntruderCountClickListener holding the fragment and the button's index. saveIntruderCount writes
 * a chosen value and closes the dialog.
 */
package com.qualezo.applock.stronglock.view.system;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualezo.applock.stronglock.R;

import unnamed.DelayedDismissDialog;
import unnamed.IntruderCountClickListener;
import unnamed.ThemePrefs;

public class IntruderCountChooserDialogFragment extends DelayedDismissDialog {
    /**
     * radioButtons, radioButtonIds and countOptions are parallel: index i in each refers to the
     * same option, so all three need four entries.
     */
    private RadioButton[] radioButtons = new RadioButton[4];
    private int[] radioButtonIds = {R.id.stronglock_rb_1, R.id.stronglock_rb_2, R.id.stronglock_rb_3, R.id.stronglock_rb_4};
    public int[] countOptions = {1, 2, 3, 5};

    @BindView(R.id.stronglock_rgOpinion)
    RadioGroup radioGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_select_intruder_count, container, false);
        ButterKnife.bind(this, view);

        // Defaults to 3 when nothing is stored. A stored value other than 1, 2, 3 or 5 leaves no
        // button checked.
        int countIncorrectPassword = ThemePrefs.getInstance(getContext())
                .getInt("stronglock_key_count_incorrect_password", 3);

        for (int i = 0; i < radioButtons.length; i++) {
            radioButtons[i] = view.findViewById(radioButtonIds[i]);

            if (countOptions[i] == countIncorrectPassword) {
                radioGroup.check(radioButtonIds[i]);
            }
        }

        // Listeners are attached in a second pass, after every button has been looked up.
        for (int i = 0; i < radioButtons.length; i++) {
            radioButtons[i].setOnClickListener(new IntruderCountClickListener(this, i));
        }

        return view;
    }

    /**
     * Replaces the shared editor field of ThemePrefs, writes the value with apply, which commits
     * asynchronously, and then dismisses the given dialog.
     */
    public static void saveIntruderCount(IntruderCountChooserDialogFragment instance, int value) {
        Context context = instance.getContext();
        ThemePrefs prefs = ThemePrefs.getInstance(context);
        prefs.editor = prefs.preferences.edit();
        prefs.editor.putInt("stronglock_key_count_incorrect_password", value);
        prefs.editor.apply();
        instance.dismiss();
    }
}
