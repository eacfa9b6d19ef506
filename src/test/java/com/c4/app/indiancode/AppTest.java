/*
 * Robolectric tests of the start screen. They cover the first start, which copies the database,
 * and a service button that opens its tab screen with the chosen service's fields set. They also
 * cover the FAQ and about menu items, and the error dialog shown when the database file is gone.
 * The tests share the database file on disk and the static fields of MainActivity and
 * DatabaseHelper, so a test that changes them resets or restores them itself.
 */
package com.c4.app.indiancode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;

import com.c4.app.indiancode.call.CallTabActivity;
import com.c4.app.indiancode.common.AppFAQ;
import com.c4.app.indiancode.data.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * The database file the app writes on start; the first test deletes it, and the error test
	 * moves it aside and then back.
	 */
	static final File DB = new File("/data/data/com.c4.app.indiancode/databases/6indiancode.db");

	@Test
	public void firstStartCopiesDatabaseAndServiceButtonOpensItsScreen() throws Exception {
		// A fresh install: no database file and no helper yet.
		if (DatabaseHelper.mDatabase != null) DatabaseHelper.mDatabase.close();
		DatabaseHelper.mDatabase = null;
		// mInstance is not reachable from here, so reflection clears it; with it and mDatabase
		// both null, the next start has to build a new helper as on a fresh install.
		Field instance = DatabaseHelper.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		DB.delete();

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A non-empty file after setup shows that starting MainActivity wrote the database again.
		assertTrue(DB.length() > 0);
		Button std = (Button) main.findViewById(R.id.btn_service_std);
		assertEquals("STD Codes", std.getText().toString());
		std.performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(CallTabActivity.class.getName(), next.getComponent().getClassName());
		// The click stores the chosen service's row in static fields of MainActivity, and
		// BaseFragmentActivity's call menu later reads ServiceID from them.
		assertEquals("3", MainActivity.ServiceID);
		assertEquals("STD Codes", MainActivity.ServiceName);
		assertEquals("TELECOME", MainActivity.ServiceType);
		assertEquals("Y", MainActivity.IsCityExist);
		assertEquals("N", MainActivity.IsCountryExist);
	}

	@Test
	public void faqShowsHelpPageAndOkFinishes() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.mnu_app_faq);
		Intent faqIntent = shadowOf(main).getNextStartedActivity();
		assertEquals(AppFAQ.class.getName(), faqIntent.getComponent().getClassName());

		AppFAQ faq = Robolectric.buildActivity(AppFAQ.class, faqIntent).setup().get();
		WebView page = (WebView) faq.findViewById(R.id.webview_app_faq);
		assertEquals("file:///android_asset/help/help.html", shadowOf(page).getLastLoadedUrl());
		// open throws if the asset is absent, so this checks that the page itself exists, not just
		// its URL.
		faq.getAssets().open("help/help.html").close();
		faq.findViewById(R.id.btn_common_ok).performClick();
		assertTrue(faq.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(faq).getResultCode());
	}

	@Test
	public void aboutShowsAboutDialog() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.mnu_app_about);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals(main.getString(R.string.txt_about_title), shadowOf(about).getTitle().toString());
	}

	@Test
	public void serviceThatCannotBeReadShowsApplicationError() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		File moved = new File(DB.getPath() + ".moved");
		// Closing the helper first keeps the click from reusing an open database, so the click has
		// to reach the file that is about to be moved.
		DatabaseHelper.getInstance(main).close();
		assertTrue(DB.renameTo(moved));
		try {
			main.findViewById(R.id.btn_service_isd).performClick();
		} finally {
			// Restoring in finally puts the file back even if the click throws, since later tests
			// need it.
			moved.renameTo(DB);
		}
		// Runs the work queued on the main looper so the error dialog is showing before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Application Error", shadowOf(error).getTitle().toString());
		assertTrue(shadowOf(error).getMessage().toString().startsWith("Unable to load data."));
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
