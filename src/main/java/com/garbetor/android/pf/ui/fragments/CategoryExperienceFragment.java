/*
 * Lists the experiences of one category, whose number arrives in the fragment arguments under
 * "category". The adapter starts empty in onCreate and is bound to the list view in onCreateView.
 * Each onResume starts an ExperienceLoadTask, which reads fragment.category and refills the
 * adapter. A tap opens ReadExperienceActivity at the tapped position for the same category.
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

/**
 * 目录
 */
@SuppressLint("NewApi")
public class CategoryExperienceFragment extends SherlockFragment implements
		AdapterView.OnItemClickListener {

	int category;
	ExperienceAdapter adapter;

	/**
	 * Puts the category into the arguments bundle, and onCreate reads it back from there.
	 */
	public static CategoryExperienceFragment newInstance(int category) {
		CategoryExperienceFragment f = new CategoryExperienceFragment();
		Bundle args = new Bundle();
		args.putInt("category", category);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		adapter = new ExperienceAdapter(this, this.getActivity(),
				new ArrayList());
		// Without arguments the category stays 0.
		if (args != null) {
			category = args.getInt("category");
		}
	}

	ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		listView = (ListView) inflater.inflate(R.layout.main_list, null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The list position becomes the reader's starting page, and the reader reloads this same
		// category to page through it.
		ReadExperienceActivity.launch(this.getActivity(), pos, this.category);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning from the reader reloads the list.
		new ExperienceLoadTask(this).executeOnExecutor(
				BackgroundTask.THREAD_POOL_EXECUTOR);
	}

}
