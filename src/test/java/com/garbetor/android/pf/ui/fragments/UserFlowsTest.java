/*
 * Drives the app through Robolectric, starting at MainActivity. Helpers build each next activity
 * from the intent the previous screen started, click grid and list positions, and read row text
 * through adapters. The tests rely on the seeded asset data: category 1 has three articles and
 * category 5 has two. Most steps are followed by idle(), since task callbacks and fragment work
 * wait on the main looper.
 */
package com.garbetor.android.pf.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetor.android.pf.R;
import com.garbetor.android.pf.data.ExperienceRepository;
import com.garbetor.android.pf.model.Experience;
import com.garbetor.android.pf.ui.CategoryUtil;
import com.garbetor.android.pf.ui.MainActivity;
import com.garbetor.android.pf.ui.ResourcesListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * What a user does, run from the launcher. Background tasks run in place, and their
 * results are delivered by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFlowsTest {

	@Before
	public void runTasksInPlace() {
		// Runs before every test, so each AsyncTask body has finished by the time execute returns
		// and the stored data is already written when the test goes on.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static void idle() {
		// Runs every queued main-looper task, including onPostExecute callbacks and pending
		// fragment transactions, so views reflect the finished work.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
		// Takes the oldest intent the activity started. If the click started nothing, the intent
		// is null and getComponent throws; if it started another screen, the assertion fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building from the started intent passes its extras, such as the category number. setup
		// takes the activity through create, start and resume, and the idle afterwards lets its
		// load tasks deliver.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		idle();
		return controller;
	}

	static void click(AdapterView<?> list, int pos) {
		// Calls the list's item click listener directly with position pos and no row view, so
		// nothing needs to be laid out.
		list.performItemClick(null, pos, 0);
	}

	static ListView list(ResourcesListActivity activity) {
		// The fragment is looked up by android.R.id.content because ResourcesListActivity adds it
		// there.
		return ((CategoryExperienceFragment) activity.getSupportFragmentManager()
				.findFragmentById(android.R.id.content)).listView;
	}

	static String cell(ListView list, int pos, int textId) {
		// Asks the adapter for a fresh row instead of reading a laid-out child, so any row can be
		// read, even off screen or after the data changed.
		View row = list.getAdapter().getView(pos, null, list);
		return ((TextView) row.findViewById(textId)).getText().toString();
	}

	static MainActivity main() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return main;
	}

	/** Opens category 1's list from the grid, and the reader at row pos. */
	static ReadExperienceActivity reader(MainActivity main, int pos) {
		// Grid position 0 is category 1, so pos selects among its three articles.
		click((AdapterView<?>) main.findViewById(R.id.grid), 0);
		ResourcesListActivity list = next(main, ResourcesListActivity.class).get();
		click(list(list), pos);
		return next(list, ReadExperienceActivity.class).get();
	}

	@Test
	public void startShowsTheGridAndTheFavorites() {
		MainActivity main = main();
		AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.grid);
		String[] titles = main.getResources().getStringArray(R.array.categoryArray);
		// One cell per NAMES entry. The loop checks that the grid, the string array and
		// CategoryUtil agree at each index, with CategoryUtil shifted by one because numbering
		// starts at 1.
		assertEquals(24, grid.getCount());
		for (int i = 0; i < 24; i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(titles[i], ((TextView) cell.findViewById(R.id.categoryTitle)).getText());
			assertEquals(titles[i], CategoryUtil.getCategoryName(i + 1));
		}
		ImageView icon = grid.getAdapter().getView(23, null, grid).findViewById(R.id.categoryIcon);
		assertEquals(R.drawable.sex, shadowOf(icon.getDrawable()).getCreatedFromResId());
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		idle();
		// On a fresh database no row is a favorite, so the favorites page shows its empty view.
		assertTrue(main.findViewById(R.id.empty).isShown());
	}

	@Test
	public void categoryListReaderAndReadTime() {
		MainActivity main = main();
		// Grid position 4 is category 5, whose name, NAMES[4], is expected as the list title.
		click((AdapterView<?>) main.findViewById(R.id.grid), 4);
		ActivityController<ResourcesListActivity> controller = next(main,
				ResourcesListActivity.class);
		ResourcesListActivity list = controller.get();
		assertEquals("儿科偏方", list.getTitle());
		ListView rows = list(list);
		assertEquals(2, rows.getCount());
		// titlePrompt holds the row number counted from 1, so row 0 shows "1".
		assertEquals("1", cell(rows, 0, R.id.titlePrompt));
		assertEquals("小儿积食：山楂水", cell(rows, 0, R.id.title));
		// A never-read row has last_read_time 0, which is formatted as no text.
		assertEquals("", cell(rows, 1, R.id.last_read_time));

		click(rows, 1);
		ReadExperienceActivity reader = next(list, ReadExperienceActivity.class).get();
		assertEquals("儿科偏方", reader.getSupportActionBar().getTitle());
		// The subtitle is page number over page count: row 1 of 2 gives "2 / 2".
		assertEquals("2 / 2", reader.getSupportActionBar().getSubtitle());
		assertEquals("小儿腹泻：炒米汤", reader.currentExperience.getTitle());

		// Pausing and resuming the list is expected to reload it. After idling, only row 1, which
		// the reader marked as read, shows a time.
		controller.pause().resume();
		idle();
		assertEquals("", cell(rows, 0, R.id.last_read_time));
		assertNotEquals("", cell(rows, 1, R.id.last_read_time));
	}

	@Test
	public void readerShowsAssetPagesAndSwipes() {
		ReadExperienceActivity reader = reader(main(), 1);
		assertEquals("内科偏方", reader.getSupportActionBar().getTitle());
		// Row 1 of category 1's three articles.
		assertEquals("2 / 3", reader.getSupportActionBar().getSubtitle());
		ExperiencePageFragment page = (ExperiencePageFragment) reader.pagerAdapter
				.instantiateItem(reader.viewPager, 1);
		// This article has a file name, so its page loads that asset into the WebView.
		assertEquals("file:///android_asset/www/honey.html",
				shadowOf(page.webView).getLastLoadedUrl());

		// Page 2's article has no file name, so its page shows the title in a TextView and never
		// creates the WebView.
		reader.viewPager.setCurrentItem(2);
		idle();
		assertEquals("3 / 3", reader.getSupportActionBar().getSubtitle());
		page = (ExperiencePageFragment) reader.pagerAdapter.instantiateItem(reader.viewPager, 2);
		assertEquals("白萝卜汤止咳",
				((TextView) page.getView().findViewById(R.id.title)).getText());
		assertNull(page.webView);
	}

	@Test
	public void favoritesToggleAndList() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(
				MainActivity.class).setup();
		MainActivity main = controller.get();
		ReadExperienceActivity reader = reader(main, 0);
		// The menu title changes only after idle, because the Experience object flips in
		// onPostExecute.
		shadowOf(reader).clickMenuItem(R.id.mi_favorite);
		idle();
		assertEquals("取消收藏", reader.favoriteItem.getTitle());
		assertEquals(R.drawable.favorite,
				shadowOf(reader.favoriteItem.getIcon()).getCreatedFromResId());
		// Page 2's article is not a favorite yet, so the menu shows the add title again; the next
		// click makes it the second favorite.
		reader.viewPager.setCurrentItem(2);
		idle();
		assertEquals("收藏", reader.favoriteItem.getTitle());
		shadowOf(reader).clickMenuItem(R.id.mi_favorite);
		idle();

		// Resuming the launcher is expected to reload the favorites. The list is in _id order, so
		// page 2's article comes second.
		controller.pause().resume();
		idle();
		ListView favorites = (ListView) main.findViewById(R.id.favorite_experience_list);
		assertEquals(View.GONE, main.findViewById(R.id.empty).getVisibility());
		assertEquals(2, favorites.getCount());
		assertEquals("白萝卜汤止咳", cell(favorites, 1, R.id.title));

		click(favorites, 1);
		reader = next(main, ReadExperienceActivity.class).get();
		// A reader opened from the favorites is titled with the favorites label instead of a
		// category name.
		assertEquals("收藏", reader.getSupportActionBar().getTitle());
		assertEquals("白萝卜汤止咳", reader.currentExperience.getTitle());
		shadowOf(reader).clickMenuItem(R.id.mi_favorite);
		idle();
		// Toggling an existing favorite removes it, so two stored favorites drop to one.
		assertEquals("收藏", reader.favoriteItem.getTitle());
		assertEquals(1, new ExperienceRepository(reader).getFavorites().size());
	}

	@Test
	public void shareOpensATextChooser() {
		ReadExperienceActivity reader = reader(main(), 0);
		shadowOf(reader).clickMenuItem(R.id.mi_share);
		Intent chooser = shadowOf(reader).getNextStartedActivity();
		// Share wraps a text/plain ACTION_SEND intent in a chooser.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
	}

	@Test
	public void readHintStaysAwayOnlyWhenTickedOff() {
		MainActivity main = main();
		ReadExperienceActivity reader = reader(main, 0);
		// Closing the hint without ticking the box hides it for this reader only, so the next
		// reader shows it again.
		reader.findViewById(R.id.helpContainer).performClick();
		assertEquals(View.GONE, reader.findViewById(R.id.helpContainer).getVisibility());
		reader = reader(main, 0);
		assertEquals(View.VISIBLE, reader.findViewById(R.id.helpContainer).getVisibility());

		// Ticking the box before closing stores the setting, so later readers skip the hint.
		reader.findViewById(R.id.noShowHintCb).performClick();
		reader.findViewById(R.id.helpContainer).performClick();
		reader = reader(main, 0);
		assertEquals(View.GONE, reader.findViewById(R.id.helpContainer).getVisibility());
	}

	@Test
	public void fullScreenAndBack() {
		ReadExperienceActivity reader = reader(main(), 0);
		shadowOf(reader).clickMenuItem(R.id.mi_fullscreen);
		// The bar hides at once, but the floating button is checked only after idling the main
		// looper.
		assertFalse(reader.getSupportActionBar().isShowing());
		idle();
		assertTrue(reader.normalScreenButton.isAttachedToWindow());

		reader.normalScreenButton.performClick();
		idle();
		assertTrue(reader.getSupportActionBar().isShowing());
		// A null parent shows that the click took the button off the window.
		assertNull(reader.normalScreenButton.getParent());
	}
}
