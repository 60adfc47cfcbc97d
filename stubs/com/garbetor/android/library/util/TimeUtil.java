// Stand-in for the maker's library class, which is not served: formats a read time.
package com.garbetor.android.library.util;

import android.content.Context;
import android.text.format.DateUtils;

public class TimeUtil {

	/**
	 * A time of 0 means never, and shows as no text.
	 */
	public static String formatTime(Context context, long time) {
		if (time == 0) {
			return "";
		}
		return DateUtils.formatDateTime(context, time,
				DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
	}
}
