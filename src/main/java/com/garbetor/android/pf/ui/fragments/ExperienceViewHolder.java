/*
 * Holds the three TextViews of one experience list row, so ExperienceAdapter can reuse them
 * without looking them up again.
 */
package com.garbetor.android.pf.ui.fragments;

import android.widget.TextView;

class ExperienceViewHolder {
	final ExperienceAdapter adapter;
	TextView pageNumberView;
	TextView titleView;
	TextView timeView;

	ExperienceViewHolder(ExperienceAdapter adapter) {
		this.adapter = adapter;
	}
}
