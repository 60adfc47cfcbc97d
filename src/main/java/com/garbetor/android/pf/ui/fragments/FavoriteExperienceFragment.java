/*
 * Lists the favorite experiences and switches to an empty view when there are none. The adapter is
 * created in onCreate and bound in onCreateView alongside the empty view. A FavoriteLoadTask fills
 * it on every onResume. A tap opens ReadExperienceActivity in favorites mode.
 */
package com.garbetor.android.pf.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.garbetor.android.library.util.BackgroundTask;
import com.garbetor.android.pf.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class FavoriteExperienceFragment extends SherlockFragment implements AdapterView.OnItemClickListener {

	int category;
	FavoriteAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		adapter = new FavoriteAdapter(this, this.getActivity(), new ArrayList());
		if (args != null) {
			category = args.getInt("category");
		}
	}

	ListView listView;
	View emptyView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.favorite_experience_list, null);
		listView = (ListView) contentView.findViewById(R.id.favorite_experience_list);
		// FavoriteLoadTask toggles this view and the list, so both fields must be set before
		// onResume starts the task.
		emptyView = contentView.findViewById(R.id.empty);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return contentView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Category -1 makes the reader load favorites instead of a category, and pos becomes its
		// starting page.
		ReadExperienceActivity.launch(this.getActivity(), pos, -1);
	}

	@Override
	public void onResume() {
		super.onResume();
		new FavoriteLoadTask(this).executeOnExecutor(
				BackgroundTask.THREAD_POOL_EXECUTOR);
	}

}
