/*
 * An immutable pair of a drawable resource id and a title, both set once in the constructor.
 */
package com.garbetor.android.pf.model;

/**
 * A cell of the category grid: its icon and title.
 */
public class Category {

	final int iconResId;
	final String title;

	public Category(int iconResId, String title) {
		this.iconResId = iconResId;
		this.title = title;
	}

	public int getIconResId() {
		return iconResId;
	}

	public String getTitle() {
		return title;
	}
}
