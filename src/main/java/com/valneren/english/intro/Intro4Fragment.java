/*
 * Fragment that shows the intro4 layout, inflated without attaching to the container so the
 * fragment manager adds the view itself.
 */
package com.valneren.english.intro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valneren.english.R;

public class Intro4Fragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.intro4, container, false);
	}

}
