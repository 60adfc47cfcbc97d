/*
 * Backs the experience list in CategoryExperienceFragment, where each row shows a 1-based number,
 * the title and a formatted last-read time from main_list_row. Recycled rows keep their looked-up
 * TextViews in an ExperienceViewHolder stored as the view tag. ExperienceLoadTask swaps the data
 * in through replaceItems.
 */
package com.garbetor.android.pf.ui.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garbetor.android.library.util.TimeUtil;
import com.garbetor.android.pf.R;
import com.garbetor.android.pf.model.Experience;

import java.util.List;

class ExperienceAdapter extends ArrayAdapter<Experience> {

	List items;
	final CategoryExperienceFragment fragment;

	public ExperienceAdapter(CategoryExperienceFragment fragment, Context context,
			List objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
		this.fragment = fragment;
		this.items = objects;
	}

	/**
	 * Clears and refills the same list given to the constructor, then asks attached views to
	 * redraw.
	 */
	public void replaceItems(List items) {
		this.items.clear();
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ExperienceViewHolder holder;
		// A fresh row inflates the layout and caches its three TextViews in a holder tag; a
		// recycled row just reads the holder back.
		if (convertView == null) {
			LayoutInflater vi = LayoutInflater.from(getContext());
			view = vi.inflate(R.layout.main_list_row, null);
			holder = new ExperienceViewHolder(this);
			holder.pageNumberView = (TextView) view
					.findViewById(R.id.titlePrompt);
			holder.titleView = (TextView) view
					.findViewById(R.id.title);
			holder.timeView = (TextView) view
					.findViewById(R.id.last_read_time);

			view.setTag(holder);

		} else {
			view = convertView;
			holder = (ExperienceViewHolder) view.getTag();
		}

		Experience e = getItem(position);

		// Row numbers start at 1, so position 0 shows "1".
		holder.pageNumberView.setText(String.valueOf(position + 1));
		holder.timeView.setText(TimeUtil.formatTime(getContext(), e.getLastReadTime()));
		holder.titleView.setText(e.getTitle());
		
		return view;
	}
}
