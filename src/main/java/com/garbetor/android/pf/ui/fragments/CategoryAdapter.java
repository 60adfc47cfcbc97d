/*
 * Backs the category grid, where each cell shows a Category's icon and title from
 * grid_item_category. CategoryLoadTask fills it through replaceItems once the categories are
 * built.
 */
package com.garbetor.android.pf.ui.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetor.android.pf.R;
import com.garbetor.android.pf.model.Category;

import java.util.List;

class CategoryAdapter extends ArrayAdapter<Category> {

	List items;
	final CategoryGridFragment fragment;

	public CategoryAdapter(CategoryGridFragment fragment, Context context,
			List objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
		this.fragment = fragment;
		this.items = objects;
	}

	/**
	 * Swaps the contents in place: the list passed to the constructor is cleared and refilled, and
	 * then attached views are told to redraw.
	 */
	public void replaceItems(List items) {
		this.items.clear();
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh grid item on every call and reads the Category at position straight
		// from items.
		View gridItem = View.inflate(getContext(),
				R.layout.grid_item_category, null);
		ImageView categoryIcon = (ImageView) gridItem
				.findViewById(R.id.categoryIcon);
		TextView categoryTitle = (TextView) gridItem
				.findViewById(R.id.categoryTitle);

		categoryIcon.setImageResource(((Category) items.get(position)).getIconResId());
		categoryTitle.setText(((Category) items.get(position)).getTitle());

		return gridItem;
	}

}
