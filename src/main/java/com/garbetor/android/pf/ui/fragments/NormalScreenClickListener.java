/*
 * Reads and writes the reader activity's actionBar, actionBarHidden and normalScreenButton members
 * directly, so it must be built with the same ReadExperienceActivity whose button it is attached
 * to.
 */
package com.garbetor.android.pf.ui.fragments;

import android.view.View;

/**
 * Click handler for the floating button that restores the action bar.
 */
class NormalScreenClickListener implements View.OnClickListener {

	NormalScreenClickListener(ReadExperienceActivity activity) {
		this.activity = activity;
	}

	final ReadExperienceActivity activity;

	@Override
	public void onClick(View v) {
		// Acts only while the action bar is hidden. It also clears the hidden flag and takes the
		// button off the window.
		if (!activity.actionBar.isShowing()) {
			activity.actionBarHidden = false;
			activity.actionBar.show();
			activity.removeNormalScreenButton();
		}
	}
}
