/*
 * Shows the settings screen with one checkbox for the daily reading notification. The box's
 * checked state comes from setting id 1 in SettingsDatabase: 1 means checked, and any other value
 * means unchecked.
 */
package com.valneren.english.fragments;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valneren.english.R;
import com.valneren.english.database.SettingsDatabase;

public class SettingsFragment extends Fragment {


    public SettingsFragment(){
        //Empty Constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.settings, container, false);
        CheckBox checkbox = (CheckBox)rootView.findViewById(R.id.checkBox);
        TextView notification = (TextView)rootView.findViewById(R.id.notification);
        Typeface roboto = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Regular.ttf");
        notification.setTypeface(roboto);

        SettingsDatabase settingsHelper = new SettingsDatabase(getActivity());
        int result = settingsHelper.getSetting(1);

        if(result==1){
            checkbox.setChecked(true);
        }
        else{
            checkbox.setChecked(false);
        }

        // The listener is attached only after the starting state is set, so loading the saved
        // value does not call the push registrar or show a toast.
        checkbox.setOnCheckedChangeListener(new SettingsCheckListener(this,checkbox));

        return rootView;
    }
}
