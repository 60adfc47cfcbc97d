/*
 * Reads the activity's currentExperience once, at construction, so swiping to another page later
 * does not change which article is toggled. The stored row is written on the background thread,
 * and the object is flipped afterwards on the main thread.
 */
package com.garbetor.android.pf.ui.fragments;

import com.garbetor.android.library.util.BackgroundTask;
import com.garbetor.android.pf.data.ExperienceRepository;
import com.garbetor.android.pf.model.Experience;

/**
 * Flips the favorite state of the current experience, stored and in the object, then rebuilds
 * the menu so the favorite item shows the new state.
 */
class FavoriteToggleTask extends BackgroundTask<Void, Void, Void> {

	final ReadExperienceActivity activity;
	final Experience experience;

	FavoriteToggleTask(ReadExperienceActivity activity) {
		this.activity = activity;
		this.experience = activity.currentExperience;
	}

	@Override
	protected Void doInBackground(Void... params) {
		new ExperienceRepository(activity).setFavorite(experience,
				!experience.isFavorite());
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// doInBackground wrote the opposite of the unflipped value, so the object matches storage
		// only after this. For example, false leads to a stored 1 and then to true here.
		experience.setFavorite(!experience.isFavorite());
		activity.refreshOptionsMenu();
	}

}
