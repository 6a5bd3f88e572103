/*
 * Builds the share screen: the share text gets the Roboto font from assets, and the button is
 * wired to ShareClickListener with this fragment. A configuration change clears the fragment's
 * root and adds a freshly inflated view.
 */
package com.valneren.english.fragments;

import android.app.Fragment;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valneren.english.R;
import com.gc.materialdesign.views.ButtonRectangle;

public class ShareFragment extends Fragment {


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup container = (ViewGroup) getView();
        // onCreateView here does not clear its container, so the old layout must be removed at
        // this point before the new one is added.
        container.removeAllViewsInLayout();
        container.addView(onCreateView(getActivity().getLayoutInflater(), container, null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.share, container,false);
        TextView shareText = (TextView)rootView.findViewById(R.id.shareText);
        ButtonRectangle button = (ButtonRectangle)rootView.findViewById(R.id.button);
        Typeface roboto = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Regular.ttf");
        shareText.setTypeface(roboto);
        button.setOnClickListener(new ShareClickListener(this));
        return rootView;
    }
}
