/*
 * Feeds ReadExperienceActivity's ViewPager: each position becomes an ExperiencePageFragment built
 * from the experience at that index.
 */
package com.garbetor.android.pf.ui.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garbetor.android.pf.model.Experience;

import java.util.List;

class ExperiencePagerAdapter extends FragmentPagerAdapter {

	final ReadExperienceActivity activity;

	public ExperiencePagerAdapter(ReadExperienceActivity activity,
			List experiences, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		this.experiences = experiences;
	}

	private List experiences;

	@Override
	public int getCount() {
		// Counts the activity's list rather than the field. Both load tasks set
		// activity.experiences to the same list before creating this adapter.
		return activity.experiences.size();
	}

	@Override
	public Fragment getItem(int position) {
		return ExperiencePageFragment.newInstance((Experience) experiences
				.get(position));
	}

}
