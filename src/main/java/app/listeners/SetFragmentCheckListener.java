/*
 * Persists a switch in Set_Fragment: each change of its checked state is written under
 * "notiD_onoff" through the fragment's appHelper, so unchecking stores false right away.
 */
package app.listeners;

import android.widget.CompoundButton;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Set_Fragment;

public final class SetFragmentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Set_Fragment setFragment;

    public SetFragmentCheckListener(Set_Fragment setFragment) {
        this.setFragment = setFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setFragment.appHelper.putBoolean2(setFragment, "notiD_onoff", isChecked);
    }
}
