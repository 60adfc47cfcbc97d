/*
 * Maps a category number, which starts at 1, to its name by indexing NAMES with that number minus
 * one.
 */
package com.garbetor.android.pf.ui;

/**
 * Category names by number, 1 to 24: the same names, in the same order, as R.array.categoryArray.
 */
public class CategoryUtil {

	static final String[] NAMES = { "内科偏方", "外科偏方", "皮肤科偏方", "五官科偏方",
			"儿科偏方", "老年病偏方", "骨伤科偏方", "民间偏方", "旅行保健", "男科偏方",
			"妇科偏方", "美容偏方", "古方秘方", "养生保健", "生活小偏方", "肛肠科偏方",
			"乳房疾病", "淋巴疾病", "眼科偏方", "孕妇偏方", "家庭常用", "食物相克",
			"急救偏方", "性保健" };

	public static String getCategoryName(int category) {
		// Category 1 gives NAMES[0]. Category 0, or any number above 24, throws
		// ArrayIndexOutOfBoundsException.
		return NAMES[category - 1];
	}
}
