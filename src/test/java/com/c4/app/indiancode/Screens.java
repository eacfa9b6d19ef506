package com.c4.app.indiancode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user does: from the main screen's buttons through its screens. */
public class Screens {

	/** Starts the app and clicks a service button; returns the screen that it opens. */
	public static <T extends Activity> T service(int buttonId, Class<T> screen) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(buttonId).performClick();
		return next(main, screen);
	}

	/** The screen that the activity started last, built with its intent. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		// Runs the work the click posted, so the started intent is recorded before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		// This takes the intent off the queue, so each started screen can be read only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Built with the intent so the screen reads its extras as it would when started.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Selects a tab and returns the view of the fragment that it shows. */
	public static View tab(FragmentActivity screen, String tag) {
		TabHost host = (TabHost) screen.findViewById(android.R.id.tabhost);
		// Robolectric's TabHost, unlike a device's, neither shows the first tab as it is added nor
		// ignores a change to the shown tab.
		if (screen.getSupportFragmentManager().findFragmentByTag(tag) == null) {
			host.setCurrentTabByTag(tag);
		}
		// Runs the pending fragment transaction; without it the lookup below may not find the
		// fragment yet.
		shadowOf(Looper.getMainLooper()).idle();
		return screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
	}

	public static ListView list(View root) {
		return (ListView) root.findViewById(R.id.lsv_common_list);
	}

	/** The text that each row of the list shows in the view textId. */
	public static List<String> shown(ListView list, int textId) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Passing no view to reuse asks the adapter for a new row at each position.
			View row = list.getAdapter().getView(i, null, list);
			texts.add(((TextView) row.findViewById(textId)).getText().toString());
		}
		return texts;
	}

	public static void tap(ListView list, int position) {
		// No row view is passed; the id is the adapter's, as a real click would give.
		list.performItemClick(null, position, list.getAdapter().getItemId(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The number that the activity handed to the dialer last. */
	public static String dialed(Activity screen) {
		// Takes the intent off the queue as in next, so a second call sees the one after it.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		return intent.getData().toString();
	}

	/** The text that the activity offered last through a share chooser. */
	public static String shared(Activity screen) {
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
	}

	/** The screen's options menu, built by the screen as the action bar builds it. */
	public static Menu menu(Activity screen) {
		Menu menu = new MenuBuilder(screen);
		screen.onCreateOptionsMenu(menu);
		return menu;
	}

	/**
	 * Runs the search menu item, which must show and focus the filter box in root, and types the
	 * text into it.
	 */
	public static void search(Activity screen, View root, String text) {
		menu(screen).performIdentifierAction(R.id.mnu_service_search, 0);
		TextView box = (TextView) root.findViewById(R.id.txt_common_search);
		assertEquals(View.VISIBLE, box.getVisibility());
		assertTrue(box.hasFocus());
		// Setting the text stands in for typing; listeners on the box see the change.
		box.setText(text);
	}
}
