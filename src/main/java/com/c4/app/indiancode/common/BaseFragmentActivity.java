package com.c4.app.indiancode.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.c4.app.indiancode.MainActivity;
import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.ServiceContact;

import java.util.HashMap;

/**
 * Base of the screens that host fragments: the message, about and service contact dialogs, and
 * the TabManager that shows one fragment per tab.
 */
public class BaseFragmentActivity extends FragmentActivity {

	/**
	 * One OK button only; a null listener means the button just dismisses the dialog.
	 */
	public void showMessageDialog(String title, String message) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.btn_common_ok, null).show();
	}

	public void showAboutDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.txt_about_title)
				.setMessage(getString(R.string.txt_about_version) + "\n\n"
						+ getString(R.string.txt_about_legal))
				.setPositiveButton(R.string.btn_common_ok, null).show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.mnu_service_call) {
			// Lists the contacts of the current service, those without a sub-service.
			Dialog dialog = new Dialog(this);
			dialog.setTitle(R.string.mnu_service_call);
			dialog.setContentView(R.layout.app_call);
			ListView list = (ListView) dialog.findViewById(R.id.lsv_call_list);
			// The contacts are read for MainActivity.ServiceID as it stands when the menu item is
			// tapped, so the service screen must have set it before.
			list.setAdapter(new ServiceContactAdapter(this, R.layout.app_call_list,
					new ServiceContact(MainActivity.ServiceID).getContacts()));
			dialog.show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The call button of a contact row (android:onClick in app_call_list); ServiceContactAdapter
	 * put the number on its tag.
	 */
	public void onCallClick(View view) {
		// ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user,
		// so no call permission is needed.
		Intent callIntent = new Intent(Intent.ACTION_DIAL);
		// Example: a tag of "112" gives "tel:112", as CallTest checks.
		callIntent.setData(Uri.parse("tel:" + view.getTag()));
		startActivity(callIntent);
	}

	/**
	 * Shows the fragment of the selected tab in the container, tagged with the tab's tag so that
	 * the search menu items find it. A tab change replaces the fragment with a new one, so the
	 * fragment manager holds only the shown tab's fragment.
	 */
	public static class TabManager implements TabHost.OnTabChangeListener,
			TabHost.TabContentFactory {
		private final FragmentActivity mActivity;
		private final TabHost mTabHost;
		private final int mContainerId;
		private final HashMap<String, Class<?>> mClasses = new HashMap<String, Class<?>>();
		private final HashMap<String, Bundle> mArgs = new HashMap<String, Bundle>();

		public TabManager(FragmentActivity activity, TabHost tabHost, int containerId) {
			mActivity = activity;
			mTabHost = tabHost;
			mContainerId = containerId;
			// Registered before any addTab, because the first tab added already fires
			// onTabChanged.
			mTabHost.setOnTabChangedListener(this);
		}

		public void addTab(TabHost.TabSpec tabSpec, Class<?> fragmentClass, Bundle args) {
			// With this as content factory, TabHost asks createTabContent for the tab's view.
			tabSpec.setContent(this);
			mClasses.put(tabSpec.getTag(), fragmentClass);
			mArgs.put(tabSpec.getTag(), args);
			// The first tab added becomes the current one, which calls onTabChanged.
			mTabHost.addTab(tabSpec);
		}

		/**
		 * TabHost wants a view per tab; it stays empty, as the fragments go in the container.
		 */
		@Override
		public View createTabContent(String tag) {
			return new View(mActivity);
		}

		@Override
		public void onTabChanged(String tabId) {
			// Every tab id must have come through addTab; an unknown tag finds no class and throws
			// here.
			Fragment fragment = Fragment.instantiate(mActivity, mClasses.get(tabId).getName(),
					mArgs.get(tabId));
			mActivity.getSupportFragmentManager().beginTransaction()
					.replace(mContainerId, fragment, tabId).commit();
			// Runs the replace at once, so the tab's fragment can be found by its tag as soon as
			// the tab change returns.
			mActivity.getSupportFragmentManager().executePendingTransactions();
		}
	}
}
