/*
 * Builds the category list for CategoryGridFragment from the categoryArray string resource. Each
 * title is paired with an icon, and the finished list is handed to the fragment's adapter.
 */
package com.garbetor.android.pf.ui.fragments;

import com.garbetor.android.library.util.BackgroundTask;
import com.garbetor.android.pf.R;
import com.garbetor.android.pf.model.Category;

import java.util.ArrayList;
import java.util.List;

class CategoryLoadTask extends BackgroundTask<Void, Void, List> {

	final CategoryGridFragment fragment;

	CategoryLoadTask(CategoryGridFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Icons follow the same order as the titles in categoryArray. There are 24 of them, so the
	 * array may hold at most 24 titles before the index runs past the end.
	 */
	Integer categoryIcons[] = { R.drawable.recommend1, R.drawable.recommend2,
			R.drawable.recommend3, R.drawable.recommend4, R.drawable.child,
			R.drawable.user, R.drawable.settings, R.drawable.marker,
			R.drawable.train, R.drawable.male, R.drawable.female,
			R.drawable.meirong, R.drawable.museum, R.drawable.park,
			R.drawable.convenience, R.drawable.toilets1, R.drawable.rufang,
			R.drawable.linba, R.drawable.yanke, R.drawable.yunfu,
			R.drawable.family, R.drawable.xiagnke, R.drawable.jinji,
			R.drawable.sex };

	@Override
	protected List doInBackground(Void... params) {
		String[] categories = fragment.getResources().getStringArray(
				R.array.categoryArray);
		List list = new ArrayList();

		int index = 0;
		for (String title : categories) {
			// The nth title takes the nth icon; for example, the third title gets recommend3.
			Category category = new Category(categoryIcons[index++], title);
			list.add(category);
		}
		return list;
	}

	@Override
	protected void onPostExecute(List categories) {
		fragment.adapter.replaceItems(categories);
	}

}
