/*
 * Backs the favorites list. Each row reuses main_list_row to show a 1-based number and the title,
 * with the time field blank. Rows are recycled through a FavoriteViewHolder kept as the view tag,
 * and FavoriteLoadTask refills the data through replaceItems.
 */
package com.garbetor.android.pf.ui.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garbetor.android.pf.R;
import com.garbetor.android.pf.model.Experience;

import java.util.List;

class FavoriteAdapter extends ArrayAdapter<Experience> {

	List items;
	final FavoriteExperienceFragment fragment;

	public FavoriteAdapter(FavoriteExperienceFragment fragment, Context context,
			List objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
		this.fragment = fragment;
		this.items = objects;
	}

	/**
	 * Clears and refills the list handed to the constructor, then notifies views to redraw.
	 */
	public void replaceItems(List items) {
		this.items.clear();
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		FavoriteViewHolder holder;
		// Only a new row inflates and looks up views; a recycled one reads its holder from the
		// tag.
		if (convertView == null) {
			LayoutInflater vi = LayoutInflater.from(getContext());
			view = vi.inflate(R.layout.main_list_row, null);
			holder = new FavoriteViewHolder(this);
			holder.pageNumberView = (TextView) view
					.findViewById(R.id.titlePrompt);
			holder.titleView = (TextView) view
					.findViewById(R.id.title);
			holder.timeView = (TextView) view
					.findViewById(R.id.last_read_time);

			view.setTag(holder);

		} else {
			view = convertView;
			holder = (FavoriteViewHolder) view.getTag();
		}

		Experience e = getItem(position);

		holder.pageNumberView.setText(String.valueOf(position + 1));
		// The time field is set to empty on every call, so no earlier text stays in a recycled
		// row.
		holder.timeView.setText("");
		holder.titleView.setText(e.getTitle());
		
		return view;
	}
}
