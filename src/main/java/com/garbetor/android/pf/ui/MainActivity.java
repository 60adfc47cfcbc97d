/*
 * Builds its screen in code rather than from a layout. A ViewPager is filled by a
 * FragmentPagerAdapter on the support fragment manager: the category grid is at position 0 and the
 * favorites list at position 1.
 */
package com.garbetor.android.pf.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.garbetor.android.pf.R;
import com.garbetor.android.pf.ui.fragments.CategoryGridFragment;
import com.garbetor.android.pf.ui.fragments.FavoriteExperienceFragment;

/**
 * Launcher: the category grid, and the favorites one swipe to the right.
 */
public class MainActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ViewPager pager = new ViewPager(this);
		// FragmentPagerAdapter adds its fragments to the container's id and tags them with it, so
		// the pager needs an id. Without one, fragments it already added can't be found after a
		// recreation.
		pager.setId(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public Fragment getItem(int position) {
				// The adapter calls getItem only when the fragment manager holds no fragment for
				// that position, so a swipe does not build a new fragment each time.
				return position == 0 ? new CategoryGridFragment()
						: new FavoriteExperienceFragment();
			}
		});
		setContentView(pager);
	}
}
