/*
 * Keeps the articles in one SQLite table and turns rows into Experience objects. onCreate builds
 * the table once and seeds it from a JSON asset. query reads every row matching one filter, and
 * update writes one column of one row by _id. Each public read or write opens the database through
 * the helper and closes it before returning, so no connection stays open between calls.
 */
package com.garbetor.android.pf.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garbetor.android.pf.model.Experience;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The articles, kept in SQLite. The table is filled from assets/experiences.json when the
 * database is created. Lists come in _id order, so a list loaded twice has the same order.
 */
public class ExperienceRepository extends SQLiteOpenHelper {

	static final String TABLE = "experience";
	/**
	 * query reads the cursor by index 0 to 5, so this order must match the Experience
	 * constructor's arguments; category is filtered on but never read back.
	 */
	static final String[] COLUMNS = { "_id", "title", "content", "file_name",
			"last_read_time", "favorite" };

	final Context context;

	public ExperienceRepository(Context context) {
		// Schema version 1: raising it makes the helper call onUpgrade, which does nothing, so the
		// table would stay as it is.
		super(context, "experience.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE experience (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "category INTEGER, title TEXT, content TEXT, file_name TEXT, "
				+ "last_read_time INTEGER DEFAULT 0, favorite INTEGER DEFAULT 0)");
		try {
			InputStream in = context.getAssets().open("experiences.json");
			// Splitting on \A, the start of input, makes next() return the whole stream as one
			// string; an empty file throws NoSuchElementException, which the catch below turns
			// into a RuntimeException.
			JSONArray articles = new JSONArray(new Scanner(in, "UTF-8")
					.useDelimiter("\\A").next());
			in.close();
			for (int i = 0; i < articles.length(); i++) {
				JSONObject article = articles.getJSONObject(i);
				ContentValues values = new ContentValues();
				// category and title are required, since getInt and getString throw when a key is
				// missing and so abort the seeding; content and file_name use optString, which
				// gives an empty string when absent.
				values.put("category", article.getInt("category"));
				values.put("title", article.getString("title"));
				values.put("content", article.optString("content"));
				values.put("file_name", article.optString("file_name"));
				// _id autoincrements from 1 in array order, so listing by _id gives the order of
				// the JSON file.
				db.insert(TABLE, null, values);
			}
		} catch (Exception e) {
			// The helper runs onCreate inside a transaction, so a failure here rolls back the
			// table and leaves the version unset; the next open tries the whole seeding again.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List getExperiences(int category) {
		return query("category = ?", String.valueOf(category));
	}

	public List getFavorites() {
		// favorite holds 0 or 1, and rows never toggled keep the default 0, so only toggled-on
		// rows match.
		return query("favorite = ?", "1");
	}

	public void setFavorite(Experience experience, boolean favorite) {
		update(experience, "favorite", favorite ? 1 : 0);
	}

	public void setLastReadTime(Experience experience, long time) {
		update(experience, "last_read_time", time);
	}

	/**
	 * Takes one selection argument and sorts by _id. favorite becomes true only for the stored
	 * value 1. The cursor and then the helper are closed, so the next call reopens the database.
	 */
	List query(String selection, String arg) {
		Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection,
				new String[] { arg }, null, null, "_id");
		List list = new ArrayList();
		while (cursor.moveToNext()) {
			list.add(new Experience(cursor.getLong(0), cursor.getString(1),
					cursor.getString(2), cursor.getString(3), cursor.getLong(4),
					cursor.getInt(5) == 1));
		}
		cursor.close();
		close();
		return list;
	}

	/**
	 * Matches the row by the experience's id; an id with no row changes nothing. The Experience
	 * object itself is not touched, so callers must update it too, as FavoriteToggleTask does
	 * after its write.
	 */
	void update(Experience experience, String column, long value) {
		ContentValues values = new ContentValues();
		values.put(column, value);
		getWritableDatabase().update(TABLE, values, "_id = ?",
				new String[] { String.valueOf(experience.getId()) });
		close();
	}
}
