/*
 * Pages through experiences one at a time. launch passes a starting position and a category, where
 * -1 means favorites. onCreate reads both, sets up the action bar, pager, reading hint and a
 * floating exit-fullscreen button, then starts CategoryPagerLoadTask or FavoritePagerLoadTask to
 * fill experiences and pagerAdapter. Page changes go through selectExperience, which updates
 * currentExperience, the subtitle and the options menu and starts a MarkReadTask.
 */
package com.garbetor.android.pf.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.garbetor.android.library.util.BackgroundTask;
import com.garbetor.android.library.util.PreferenceUtil;
import com.garbetor.android.pf.R;
import com.garbetor.android.pf.model.Experience;
import com.garbetor.android.pf.ui.CategoryUtil;

import java.io.File;
import java.util.List;

/**
 * 信息显示Activity
 */
@SuppressLint("NewApi")
public class ReadExperienceActivity extends SherlockFragmentActivity implements
		ViewPager.OnPageChangeListener {
	/**
	 * The extra keys written here, "catergory" and "position", must match the ones onCreate reads.
	 */
	public static void launch(Context context, int position, int category) {
		Intent intent = new Intent(context, ReadExperienceActivity.class);
		intent.putExtra("catergory", category);
		intent.putExtra("position", position);
		context.startActivity(intent);
	}

	ViewPager viewPager;
	/**
	 * Holds the starting page from the intent and then the selected page; the pager load tasks
	 * jump to it once data arrives.
	 */
	int currentIndex;

	int category;
	List experiences;
	ExperiencePagerAdapter pagerAdapter;
	ActionBar actionBar;

	Experience currentExperience;
	boolean actionBarHidden;
	ImageView normalScreenButton;
	WindowManager windowManager;
	MenuItem favoriteItem;

	CheckBox noShowHintCheckBox;
	View helpContainer;

	/**
	 * Asks for the options menu to be rebuilt, so onCreateOptionsMenu can relabel the favorite
	 * item for the current page.
	 */
	final void refreshOptionsMenu() {
		super.invalidateOptionsMenu();
	}

	/**
	 * Builds an ACTION_SEND intent with a fixed subject and text and shows it in a chooser titled
	 * with the activity title.
	 */
	private void share(MenuItem item) {
		Intent intent = new Intent(Intent.ACTION_SEND);

		String path = null;
		if (path == null || path.equals("")) {
			intent.setType("text/plain");
		} else {
			File f = new File(path);
			if (f != null && f.exists() && f.isFile()) {
				intent.setType("image/*");
				Uri u = Uri.fromFile(f);
				intent.putExtra(Intent.EXTRA_STREAM, u);
			}
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		intent.putExtra(
				Intent.EXTRA_TEXT,
				" 有一个App,叫做‘新中医偏方秘方’非常不错，分享给你，可以在各个电子市场上下载到!");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(intent, getTitle()));
	}

	/**
	 * Removes the floating button only while it is attached, so calling this outside full screen
	 * does nothing.
	 */
	final void removeNormalScreenButton() {
		if (normalScreenButton.getParent() != null) {
			windowManager.removeView(normalScreenButton);
		}
	}

	private void toggleFavorite(MenuItem item) {
		new FavoriteToggleTask(this).executeOnExecutor(
				BackgroundTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Central page-change step, called by onPageSelected and, for page 0, directly by the load
	 * tasks. With pos 2 of 10 experiences the subtitle reads "3 / 10".
	 */
	final void selectExperience(int pos) {
		currentIndex = pos;
		currentExperience = (Experience) experiences.get(pos);
		actionBar.setSubtitle((pos + 1) + " / " + experiences.size());
		this.refreshOptionsMenu();

		// currentExperience must be set first, because the task is built from it rather than from
		// pos.
		markRead(currentIndex);
	}

	private void markRead(int pos) {
		new MarkReadTask(this, currentExperience).executeOnExecutor(
				BackgroundTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void onPageSelected(int position) {
		selectExperience(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * 关闭用户阅读帮助
	 */
	public void onClickReadHint(View view) {
		// A ticked checkbox turns the hint off in preferences for later visits; either way the
		// clicked view is hidden now.
		if (noShowHintCheckBox.isChecked()) {
			PreferenceUtil.setReadHintEnabled(this, false);
		}

		view.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);

		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		// With no extras the defaults are position 0 and category -1, so the activity opens
		// favorites at the first page.
		currentIndex = getIntent().getIntExtra("position", 0);
		category = getIntent().getIntExtra("catergory", -1);

		setContentView(R.layout.activity_read_experience);
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setOnPageChangeListener(this);

		helpContainer = findViewById(R.id.helpContainer);
		noShowHintCheckBox = (CheckBox) findViewById(R.id.noShowHintCb);
		// The hint container starts visible and is hidden when the preference says the hint is
		// off.
		if (!PreferenceUtil.isReadHintEnabled(this)) {
			helpContainer.setVisibility(View.GONE);
		}

		// The button is built once here. The fullscreen menu item adds it as a window, and
		// NormalScreenClickListener handles its taps.
		normalScreenButton = new ImageView(this);
		normalScreenButton.setImageResource(R.drawable.normalscreen);
		normalScreenButton.setOnClickListener(new NormalScreenClickListener(this));

		// Any category other than -1 loads that category and titles the bar with its name; -1
		// loads favorites under the title "收藏".
		if (category != -1) {
			new CategoryPagerLoadTask(this).executeOnExecutor(
					BackgroundTask.THREAD_POOL_EXECUTOR);
			actionBar.setTitle(CategoryUtil.getCategoryName(category));
		} else {
			new FavoritePagerLoadTask(this).executeOnExecutor(
					BackgroundTask.THREAD_POOL_EXECUTOR);
			actionBar.setTitle("收藏");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater()
				.inflate(R.menu.read_experience, menu);
		favoriteItem = menu.findItem(R.id.mi_favorite);

		// Before the first page is selected, currentExperience is null and the item keeps the menu
		// resource's own title and icon.
		if (currentExperience != null) {
			if (currentExperience.isFavorite()) {
				favoriteItem.setTitle("取消收藏");
				favoriteItem.setIcon(R.drawable.favorite);
			} else {
				favoriteItem.setTitle("收藏");
				favoriteItem.setIcon(R.drawable.unfavorite);
			}
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.mi_favorite: {
			toggleFavorite(item);
		}
			break;
		case R.id.mi_share: {
			share(item);
		}
			break;
		case R.id.mi_fullscreen: {
			actionBar.hide();
			actionBarHidden = true;
			// A wrap-sized, non-focusable, translucent window that the gravity below pins to the
			// bottom-right corner.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.TYPE_APPLICATION,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					PixelFormat.TRANSLUCENT);
			params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			windowManager.addView(normalScreenButton, params);
		}
			break;
		}

		// Every item, handled or not, still falls through to the superclass, and its result is
		// returned.
		return super.onOptionsItemSelected(item);
	}

}
