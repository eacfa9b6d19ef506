/*
 * Displays a help page bundled in the app's assets inside a WebView with JavaScript turned on, and
 * closes with RESULT_OK when the OK button is clicked. onClick takes a View, the form Android
 * expects for a handler named by a layout's onClick attribute.
 */
package com.c4.app.indiancode.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.c4.app.indiancode.R;

public class AppFAQ extends Activity {
	public static final String TAG = "AppFAQ";

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.app_faq);

		WebView browser = (WebView) findViewById(R.id.webview_app_faq);
		browser.getSettings().setJavaScriptEnabled(true);
		browser.loadUrl("file:///android_asset/help/help.html");
	}

	public void onClick(View view) {
		// Only the OK button id is handled; clicks from any other view fall through and do
		// nothing.
		switch (view.getId()) {
		case R.id.btn_common_ok:
			Intent okResultValue = new Intent();
			// An empty Intent is passed, so the calling activity receives RESULT_OK with no
			// extras.
			setResult(Activity.RESULT_OK, okResultValue);
			finish();
			break;
		}
	}
}
