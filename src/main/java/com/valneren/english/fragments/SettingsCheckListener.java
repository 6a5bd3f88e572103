/*
 * Reacts to the daily reading checkbox. It turns the daily reading push registration on or off,
 * shows a toast, and stores 1 or 0 under setting id 1, the same id SettingsFragment reads to set
 * the box's starting state.
 */
package com.valneren.english.fragments;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.valneren.english.PushRegistrar;

class SettingsCheckListener implements CheckBox.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;
    final CheckBox checkBox;

    SettingsCheckListener(SettingsFragment settingsFragment, CheckBox checkBox) {
        this.settingsFragment = settingsFragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // A new writer is made on each toggle and is used only for the single setSettingValue call
        // below.
        com.valneren.english.database.SettingsWriter settingsHelper = new com.valneren.english.database.SettingsWriter(settingsFragment.getActivity());
        if(isChecked){
            // A failure in enableDailyReading() is ignored here. The toast and the stored flag follow the
            // checkbox regardless.
            try{
                PushRegistrar registrar = new PushRegistrar(settingsFragment.getActivity());
                registrar.enableDailyReading();
            }catch(Exception e){

            }

            Toast.makeText(settingsFragment.getActivity(), "Daily Reading Notification Enabled", Toast.LENGTH_SHORT).show();
            settingsHelper.setSettingValue(1, 1);
            // CompoundButton notifies its listener only when the state actually changes, so
            // setting the value it already has does not call this method again.
            checkBox.setChecked(true);
        }
        else{
            // A failure in disableDailyReading() is likewise ignored before 0 is stored.
            try{
                PushRegistrar registrar = new PushRegistrar(settingsFragment.getActivity());
                registrar.disableDailyReading();
            }catch(Exception e){

            }

            Toast.makeText(settingsFragment.getActivity(), "Daily Reading Notification Disabled", Toast.LENGTH_SHORT).show();
            settingsHelper.setSettingValue(1, 0);
            checkBox.setChecked(false);
        }
    }
}
