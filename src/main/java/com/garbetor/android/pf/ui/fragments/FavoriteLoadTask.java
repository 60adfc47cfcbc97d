/*
 * Reads favorites from ExperienceRepository for FavoriteExperienceFragment. It then shows either
 * the list or the empty view, depending on the result, and replaces the adapter contents.
 */
package com.garbetor.android.pf.ui.fragments;

import android.view.View;

import com.garbetor.android.library.util.BackgroundTask;
import com.garbetor.android.pf.data.ExperienceRepository;

import java.util.List;

class FavoriteLoadTask extends BackgroundTask<Void, Void, List> {

	final FavoriteExperienceFragment fragment;

	FavoriteLoadTask(FavoriteExperienceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected List doInBackground(Void... params) {
		ExperienceRepository repository = new ExperienceRepository(
				fragment.getActivity());
		return repository.getFavorites();
	}

	@Override
	protected void onPostExecute(List experiences) {
		// A null or zero-size result hides the list and shows emptyView; any other result does the
		// reverse.
		if (experiences == null || experiences.size() == 0) {
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.listView.setVisibility(View.GONE);
		} else {
			fragment.emptyView.setVisibility(View.GONE);
			fragment.listView.setVisibility(View.VISIBLE);
		}
		fragment.adapter.replaceItems(experiences);
	}

}
