// Stand-in for the maker's library view, which is not served: a plain WebView that layouts
// can inflate.
package com.garbetor.android.library.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class RainningWebView extends WebView {

	public RainningWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
