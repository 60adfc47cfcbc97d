/*
 * Reads the experiences for CategoryExperienceFragment's category from ExperienceRepository and
 * replaces the fragment's adapter contents with them.
 */
package com.garbetor.android.pf.ui.fragments;

import com.garbetor.android.library.util.BackgroundTask;
import com.garbetor.android.pf.data.ExperienceRepository;

import java.util.List;

class ExperienceLoadTask extends BackgroundTask<Void, Void, List> {

	final CategoryExperienceFragment fragment;

	ExperienceLoadTask(CategoryExperienceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected List doInBackground(Void... params) {
		ExperienceRepository repository = new ExperienceRepository(
				fragment.getActivity());
		// fragment.category is read here, after onCreate has set it from the arguments.
		return repository.getExperiences(fragment.category);
	}

	@Override
	protected void onPostExecute(List experiences) {
		fragment.adapter.replaceItems(experiences);
	}

}
