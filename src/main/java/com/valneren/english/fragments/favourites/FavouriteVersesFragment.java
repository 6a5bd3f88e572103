/*
 * Shows favourite verses in a swipe-to-dismiss list with undo, set up like the favourite chapters
 * screen but loaded with loadFavouriteVerses("BIBLE_WORDS"). One BibleResult is shared by
 * FavouriteVersesItemClickListener, which offers share options for a tapped verse, and by
 * FavouriteVersesRemoveListener, which removes entries from its lists on dismiss.
 */
package com.valneren.english.fragments.favourites;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valneren.english.R;
import com.valneren.english.adapters.VersesUndoAdapter;
import com.valneren.english.database.BibleDatabase;
import com.valneren.english.database.BibleResult;
import com.valneren.english.database.UserDataDatabase;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.undo.SimpleSwipeUndoAdapter;

public class FavouriteVersesFragment extends Fragment {


	SimpleSwipeUndoAdapter animationAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View rootView = inflater.inflate(R.layout.favourite, container, false);
		BibleDatabase database = new BibleDatabase(getActivity());
		BibleResult data = database.loadFavouriteVerses("BIBLE_WORDS");
		DynamicListView dynamicListView = (DynamicListView)rootView.findViewById(R.id.dynamiclistview);

		// Zero favourites only triggers a toast; the empty list is still set up below.
		if(data.displayTexts.size() == 0){
			Toast.makeText(getActivity(), "No favourite verses has been added", Toast.LENGTH_SHORT).show();
		}

		// VersesUndoAdapter shows displayTexts and is wrapped below by the swipe-undo adapter.
		VersesUndoAdapter adapter = new VersesUndoAdapter(getActivity(), data.displayTexts);

		try{
			UserDataDatabase userDatabase = new UserDataDatabase(getActivity());
			animationAdapter = new SimpleSwipeUndoAdapter(adapter, getActivity(),
					new FavouriteVersesRemoveListener(this, data,adapter,userDatabase));
		}catch(Exception e){
		}

		dynamicListView.setOnItemClickListener(new FavouriteVersesItemClickListener(this, data));
		animationAdapter.setAbsListView(dynamicListView);
		dynamicListView.setAdapter(animationAdapter);
		dynamicListView.enableSimpleSwipeUndo();
		return rootView;
	}



}
