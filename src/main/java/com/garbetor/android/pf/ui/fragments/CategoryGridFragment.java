/*
 * Shows the category grid and routes taps on it. onCreateView builds an empty CategoryAdapter,
 * binds it to the grid and starts a CategoryLoadTask that fills it later. A tap turns the grid
 * position into a category number and opens ResourcesListActivity for that category.
 */
package com.garbetor.android.pf.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.garbetor.android.library.util.BackgroundTask;
import com.garbetor.android.pf.R;
import com.garbetor.android.pf.ui.ResourcesListActivity;

import java.util.ArrayList;

public class CategoryGridFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	
	GridView gridView;
	CategoryAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_source_pane, null);
		gridView = (GridView) view.findViewById(R.id.grid);
		// A new empty adapter is made on each view creation. The load task below reaches it
		// through the adapter field, so the field must be set before the task starts.
		adapter = new CategoryAdapter(this, getActivity(), new ArrayList());
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);

		new CategoryLoadTask(this).executeOnExecutor(
				BackgroundTask.THREAD_POOL_EXECUTOR);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Positions 0 to 23 map to category pos + 1, so the sixth cell, pos 5, gives category 6.
		// Any other position leaves the category at 0.
		int category = 0;
		switch (pos) {
		case 0:
			category = 1;
			break;
		case 1:
			category = 2;
			break;
		case 2:
			category = 3;
			break;
		case 3:
			category = 4;
			break;
		case 4:
			category = 5;
			break;
		case 5:
			category = 6;
			break;
		case 6:
			category = 7;
			break;
		case 7:
			category = 8;
			break;
		case 8:
			category = 9;
			break;
		case 9:
			category = 10;
			break;
		case 10:
			category = 11;
			break;
		case 11:
			category = 12;
			break;
		case 12:
			category = 13;
			break;
		case 13:
			category = 14;
			break;
		case 14:
			category = 15;
			break;
		case 15:
			category = 16;
			break;
		case 16:
			category = 17;
			break;
		case 17:
			category = 18;
			break;
		case 18:
			category = 19;
			break;
		case 19:
			category = 20;
			break;
		case 20:
			category = 21;
			break;
		case 21:
			category = 22;
			break;
		case 22:
			category = 23;
			break;
		case 23:
			category = 24;
			break;
		}

		ResourcesListActivity.launch(this.getActivity(), category);
	}

}
