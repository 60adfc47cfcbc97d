/*
 * launch stores the category number in the "category" extra. onCreate reads it back, titles the
 * screen with its name and puts a CategoryExperienceFragment for that number into the content
 * view.
 */
package com.garbetor.android.pf.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.garbetor.android.pf.ui.fragments.CategoryExperienceFragment;

/**
 * The articles of one category, titled with its name.
 */
public class ResourcesListActivity extends SherlockFragmentActivity {

	public static void launch(Context context, int category) {
		Intent intent = new Intent(context, ResourcesListActivity.class);
		intent.putExtra("category", category);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing extra gives 0, and getCategoryName(0) throws, so the activity must be started
		// through launch or with the same extra.
		int category = getIntent().getIntExtra("category", 0);
		setTitle(CategoryUtil.getCategoryName(category));
		// After a recreation the fragment manager restores the old fragment itself; adding one
		// again would stack two lists.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content,
							CategoryExperienceFragment.newInstance(category))
					.commit();
		}
	}
}
