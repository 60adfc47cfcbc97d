/*
 * Shows one Experience as a pager page. The experience travels in the arguments as a Serializable
 * and is read back in onCreate. onCreateView then builds a web view loading an HTML asset when the
 * experience has a file name, or a plain title-and-content layout when it has none. onDestroy
 * releases the web view if one was created.
 */
package com.garbetor.android.pf.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.garbetor.android.library.uikit.RainningWebView;
import com.garbetor.android.pf.R;
import com.garbetor.android.pf.model.Experience;

/**
 * 信息显示
 */
@SuppressLint("SetJavaScriptEnabled")
public class ExperiencePageFragment extends Fragment {

	/**
	 * putSerializable only accepts a Serializable, so Experience must implement it.
	 */
	public static ExperiencePageFragment newInstance(Experience experience) {
		ExperiencePageFragment f = new ExperiencePageFragment();
		Bundle args = new Bundle();
		args.putSerializable("experience", experience);
		f.setArguments(args);
		return f;
	}

	Experience experience;
	RainningWebView webView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			experience = (Experience) args.getSerializable("experience");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		String fileName = experience.getFileName();
		View view;

		// A null or empty file name selects the text layout below instead.
		if (fileName != null && !"".equals(fileName)) {
			webView = (RainningWebView) inflater.inflate(
					R.layout.activity_read_articles, null);

			WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			settings.setSupportZoom(true);
			settings.setBuiltInZoomControls(true);

			String url = "file:///android_asset/www/" + experience.getFileName();
			webView.loadUrl(url);
			view = webView;
		}
		else {
			view = inflater.inflate(R.layout.target_contentview, null);
			TextView titleView = (TextView) view.findViewById(R.id.title);
			TextView contentView = (TextView) view.findViewById(R.id.content);
			titleView.setText(experience.getTitle());
			contentView.setText(experience.getContent());
		}

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// webView stays null on the text branch, hence the check.
		if (webView != null) {
			webView.destroy();
		}
	}
}
