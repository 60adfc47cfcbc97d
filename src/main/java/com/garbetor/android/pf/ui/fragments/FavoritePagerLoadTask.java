/*
 * Loads favorites for ReadExperienceActivity when it was opened with category -1 and installs them
 * in the pager. The list is stored on the activity and wrapped in an ExperiencePagerAdapter, and
 * the pager jumps to activity.currentIndex, the position tapped in the favorites list.
 */
package com.garbetor.android.pf.ui.fragments;

import android.support.v4.app.FragmentManager;

import com.garbetor.android.library.util.BackgroundTask;
import com.garbetor.android.pf.data.ExperienceRepository;

import java.util.List;

class FavoritePagerLoadTask extends BackgroundTask<Void, Void, List> {

	final ReadExperienceActivity activity;

	FavoritePagerLoadTask(ReadExperienceActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List doInBackground(Void... params) {
		ExperienceRepository repository = new ExperienceRepository(
				activity);
		return repository.getFavorites();
	}

	@Override
	protected void onPostExecute(List experiences) {
		// Stored first, because the pager adapter's count and selectExperience both read it.
		activity.experiences = experiences;

		FragmentManager fm = activity.getSupportFragmentManager();
		activity.pagerAdapter = new ExperiencePagerAdapter(activity, experiences, fm);
		activity.viewPager.setAdapter(activity.pagerAdapter);
		activity.viewPager.setCurrentItem(activity.currentIndex);
		// setCurrentItem(0) fires no page change, so select the first page directly
		if (activity.currentIndex == 0) {
			activity.selectExperience(activity.currentIndex);
		}
	}

}
