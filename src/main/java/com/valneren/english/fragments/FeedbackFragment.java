/*
 * Builds the feedback screen: it inflates the feedback layout, sets the Roboto font from assets on
 * the text, and wires the send-feedback and rate buttons to their listeners, each given this
 * fragment. A configuration change rebuilds the view in place by calling onCreateView with the
 * fragment's root as the container.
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

public class FeedbackFragment extends Fragment {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup container = (ViewGroup) getView();
        container.removeAllViewsInLayout();
        container.addView(onCreateView(getActivity().getLayoutInflater(), container, null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Emptying the container first is what lets onConfigurationChanged reuse the fragment's
        // root without stacking two layouts.
        container.removeAllViewsInLayout();
        View rootView = inflater.inflate(R.layout.feedback, container,false);
        TextView feedbackText = (TextView)rootView.findViewById(R.id.feedbackText);
        ButtonRectangle buttonRate = (ButtonRectangle)rootView.findViewById(R.id.buttonRate);
        ButtonRectangle button = (ButtonRectangle)rootView.findViewById(R.id.button);
        Typeface roboto = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Regular.ttf");
        feedbackText.setTypeface(roboto);
        button.setOnClickListener(new SendFeedbackClickListener(this));
        buttonRate.setOnClickListener(new RateClickListener(this));
        return rootView;
    }

}
