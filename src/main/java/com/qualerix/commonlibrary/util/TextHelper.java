/*
 * Parses HTML into styled text across Android versions, and tests whether text is empty while
 * counting the literal word null as empty.
 */
package com.qualerix.commonlibrary.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.Nullable;

public class TextHelper {

	public static Spanned fromHtml(String htmlString) {
		Spanned spanned = null;
		// 方法是否已经过期
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// From N onward the mode is given explicitly. FROM_HTML_MODE_LEGACY matches how the
			// one-argument form parses on older versions.
			spanned = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
		} else {
			spanned = Html.fromHtml(htmlString);
		}
		return spanned;
	}

	/**
	 * 判断字符串是否为null、空串、字串为"null"
	 *
	 * @param text 字符串
	 * @return true 字符串为null、空串或者字串为"null"(不区分大小写）
	 */
	public static boolean isEmpty(@Nullable CharSequence text) {
		// Lowercasing happens first, so "Null" and "NULL" count as empty. Whitespace such as " "
		// does not.
		return text == null
			|| text.length() == 0
			|| "null".equals(text.toString().toLowerCase())
			|| "".equals(text.toString());
	}

}
