/*
 * Shows favourite chapters in a list whose rows can be swiped away with undo. The BibleResult
 * loaded here is shared by the item click listener, which opens a chapter, and by
 * FavouriteChaptersRemoveListener, which trims the same lists on dismiss, so row positions stay in
 * step for both. The row adapter is wrapped in a SimpleSwipeUndoAdapter and attached to the
 * DynamicListView, and swipe undo is then turned on.
 */
package com.valneren.english.fragments.favourites;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valneren.english.R;
import com.valneren.english.adapters.ChapterRemovedAdapter;
import com.valneren.english.database.BibleDatabase;
import com.valneren.english.database.BibleResult;
import com.valneren.english.database.UserDataDatabase;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.undo.SimpleSwipeUndoAdapter;

public class FavouriteChaptersFragment extends Fragment {

	SimpleSwipeUndoAdapter animationAdapter;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View rootView = inflater.inflate(R.layout.favourite, container,false);
		BibleDatabase database = new BibleDatabase(getActivity());
		BibleResult data = database.loadFavouriteChapters("CHAPT_VIEW");
		// One preferences editor is created here and reused for every tap in the click listener.
		SharedPreferences.Editor editor = getActivity().getSharedPreferences("MyPref",getActivity().MODE_PRIVATE).edit();
		DynamicListView dynamicListView = (DynamicListView)rootView.findViewById(R.id.dynamiclistview);

		// An empty result still builds the list; the toast only explains why it is blank.
		if(data.displayTexts.size() == 0){
			Toast.makeText(getActivity(), "No favourite chapter has been added", Toast.LENGTH_SHORT).show();
		}
		ChapterRemovedAdapter adapter = new ChapterRemovedAdapter(getActivity(), data.displayTexts);
		try{
			UserDataDatabase userDatabase = new UserDataDatabase(getActivity());
			animationAdapter = new SimpleSwipeUndoAdapter(adapter, getActivity(),
					new FavouriteChaptersRemoveListener(this,data,adapter,userDatabase));
		}catch (Exception e){
		}
		dynamicListView.setOnItemClickListener(new FavouriteChaptersItemClickListener(this, data, editor));
		animationAdapter.setAbsListView(dynamicListView);
		dynamicListView.setAdapter(animationAdapter);
		dynamicListView.enableSimpleSwipeUndo();
		return rootView;
	}

}
