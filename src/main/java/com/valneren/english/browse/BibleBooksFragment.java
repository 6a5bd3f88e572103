/*
 * Shows the first browse page, which has two buttons for choosing a testament. A tap stores the
 * chosen testament under "Testament" in the "MyPref" preferences. It then asks the hosting
 * MaterialNavigationDrawer to show a BooksFragment titled with that testament. When the
 * configuration changes, the fragment rebuilds its own view tree in place by calling onCreateView
 * again, so the portrait height check runs once more.
 */
package com.valneren.english.browse;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.valneren.english.R;
import com.valneren.english.database.BibleDatabase;

public class BibleBooksFragment extends Fragment {

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);  
		// vg is the root view that onCreateView returned before.
		ViewGroup vg = (ViewGroup)getView(); 
		// Its children are dropped so that the newly inflated layout replaces them; otherwise the
		// old and new layouts would both stay inside vg.
		vg.removeAllViewsInLayout();
		// The view is inflated with attachToRoot false, so it has to be added to vg by hand on the
		// next line.
		View view = onCreateView(getActivity().getLayoutInflater(), vg, null);
		vg.addView(view); 
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		int height;
		ImageView imageView;
		View view = inflater.inflate(R.layout.biblefirstpage, container, false);
		Typeface roboto = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Regular.ttf");
		if(getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
			Display disp = wm.getDefaultDisplay();
			Point displaySize = new Point();
			// getSize reports pixels, so the 360 limit below is in pixels, not density units.
			disp.getSize(displaySize);
			height = displaySize.y;
			// The check only runs in portrait. For example, a portrait display 360 px tall hides
			// the image, while a 361 px one keeps it; landscape never hides it here.
			if(height <= 360) {
				imageView = (ImageView)view.findViewById(R.id.imageBible);
				imageView.setVisibility(View.GONE);
			}
		}
		new BibleDatabase(getActivity()).loadRecentlyRead();
		Button oldtestament = (Button)view.findViewById(R.id.oldtestament);
		Button newtestament = (Button)view.findViewById(R.id.newtestament);
		oldtestament.setTypeface(roboto);
		newtestament.setTypeface(roboto);
		oldtestament.setText("Old Testament");
		newtestament.setText("New Testament");
		oldtestament.setOnClickListener(new OldTestamentClickListener(this));
		newtestament.setOnClickListener(new NewTestamentClickListener(this));
		return view;
	}

	/**
	 * "Testament" is written before the switch because BooksFragment reads it from the same
	 * preferences in its onCreateView.
	 */
	final void openTestament(String testament) {
		SharedPreferences prefs = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("Testament", testament);
		// apply updates the in-memory preferences at once and writes to disk later, so the next
		// fragment already sees the new value.
		editor.apply();
		((it.neokree.materialnavigationdrawer.MaterialNavigationDrawer)getActivity()).setFragmentChild(new BooksFragment(),testament);
	}

}
