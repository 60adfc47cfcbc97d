/*
 * Writes the clock time to the experience's last_read_time column on a background thread. There is
 * no onPostExecute, and the Experience object's own lastReadTime is left unchanged.
 */
package com.garbetor.android.pf.ui.fragments;

import com.garbetor.android.library.util.BackgroundTask;
import com.garbetor.android.pf.data.ExperienceRepository;
import com.garbetor.android.pf.model.Experience;

/**
 * Stores now as the time the experience was read.
 */
class MarkReadTask extends BackgroundTask<Void, Void, Void> {

	final ReadExperienceActivity activity;
	final Experience experience;

	MarkReadTask(ReadExperienceActivity activity, Experience experience) {
		this.activity = activity;
		this.experience = experience;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The activity serves only as the Context for a new repository, which opens and closes the
		// database by itself.
		new ExperienceRepository(activity).setLastReadTime(experience,
				System.currentTimeMillis());
		return null;
	}

}
