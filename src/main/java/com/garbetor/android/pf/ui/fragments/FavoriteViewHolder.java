package com.garbetor.android.pf.ui.fragments;

import android.widget.TextView;

/**
 * Caches the three TextViews of one favorites row, so FavoriteAdapter can refill a recycled row
 * without looking them up again.
 */
class FavoriteViewHolder {

	FavoriteViewHolder(FavoriteAdapter adapter) {
		this.adapter = adapter;
	}

	final FavoriteAdapter adapter;
	TextView pageNumberView;
	TextView titleView;
	TextView timeView;

}
