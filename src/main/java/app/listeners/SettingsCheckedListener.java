/*
 * Persists the notification on/off switch in Set_Fragment: each check change writes isChecked to
 * the notiS_onoff boolean through appHelper, with no other side effect.
 */
package app.listeners;

import android.widget.CompoundButton;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Set_Fragment;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Set_Fragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.fragment.appHelper.putBoolean2(this.fragment, "notiS_onoff", isChecked);
    }

    public SettingsCheckedListener(Set_Fragment fragment2) {
        this.fragment = fragment2;
    }
}
