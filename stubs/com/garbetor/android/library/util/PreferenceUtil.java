// Stand-in for the maker's library class, which is not served: keeps the reading hint setting
// in the default shared preferences.
package com.garbetor.android.library.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtil {

	static final String READ_HINT_ENABLED = "read_hint_enabled";

	public static boolean isReadHintEnabled(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(READ_HINT_ENABLED, true);
	}

	public static void setReadHintEnabled(Context context, boolean enabled) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(READ_HINT_ENABLED, enabled).commit();
	}
}
