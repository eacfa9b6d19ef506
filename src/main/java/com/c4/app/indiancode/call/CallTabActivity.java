/*
 * Hosts the current service's call screens as tabs, adding only those whose MainActivity flag is
 * "Y". onCreate builds the tabs through TabManager and then restores the tab saved by
 * onSaveInstanceState. The options menu's search item forwards to the tab fragment it finds by
 * tag, and the call item is hidden when the service has no contacts.
 */
package com.c4.app.indiancode.call;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;

import com.c4.app.indiancode.MainActivity;
import com.c4.app.indiancode.R;
import com.c4.app.indiancode.common.BaseFragmentActivity;
import com.c4.app.indiancode.data.ServiceContact;

import java.util.List;

public class CallTabActivity extends BaseFragmentActivity {
public static final String TAG = "TelecomTabActivity ";
	
	TabHost mTabHost;
	TabManager mTabManager;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.call_menu, menu);

		// Contacts for the current service are queried on each menu creation, only to decide
		// whether the call item stays visible.
		ServiceContact serviceCont = new ServiceContact(MainActivity.ServiceID);
		List<ServiceContact> items = serviceCont.getContacts();
		if(items.size() <= 0)
			menu.findItem(R.id.mnu_service_call).setVisible(false);
		
		MenuItem serviceSearch = menu.findItem(R.id.mnu_service_search);
		serviceSearch.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {		
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Tags are tried in this fixed order, and the first fragment found receives the
				// search request. The strings are the same tab spec tags used in onCreate.
				Fragment fragment = getSupportFragmentManager().findFragmentByTag("Country");
				if(fragment == null){fragment = getSupportFragmentManager().findFragmentByTag("Capital");}
				if(fragment == null){fragment = getSupportFragmentManager().findFragmentByTag("City");}
				if(fragment == null){fragment = getSupportFragmentManager().findFragmentByTag("State");}
				if(fragment == null){fragment = getSupportFragmentManager().findFragmentByTag("Roaming");}
				if(fragment == null){fragment = getSupportFragmentManager().findFragmentByTag("Operator");}
				if(fragment == null){fragment = getSupportFragmentManager().findFragmentByTag("Logs");}
				if(fragment == null){fragment = getSupportFragmentManager().findFragmentByTag("OperCircle");}
				if(fragment == null){fragment = getSupportFragmentManager().findFragmentByTag("RoamCircle");}
				if(fragment != null){
					// The cast is chosen from the tag, so each tag must stay paired with the
					// fragment class registered under it in onCreate, e.g. "Roaming" with
					// CallRoamingFragment.
					String tag = String.valueOf(fragment.getTag());
					if(tag.equals("Country")){ ((CallCountryFragment)fragment).OnSearchClick(); }
					else if(tag.equals("Capital")){ ((CallCapitalFragment)fragment).OnSearchClick(); }
					else if(tag.equals("City")){ ((CallCityFragment)fragment).OnSearchClick(); }
					else if(tag.equals("State")){ ((CallStateFragment)fragment).OnSearchClick(); }
					else if(tag.equals("Roaming")){ ((CallRoamingFragment)fragment).OnSearchClick(); }
					else if(tag.equals("Operator")){ ((CallOperatorFragment)fragment).OnSearchClick(); }
					else if(tag.equals("Logs")){ ((CallLogFragment)fragment).OnSearchClick(); }
					else if(tag.equals("OperCircle")){ ((CallOperatorCircleFragment)fragment).OnSearchClick(); }
					else if(tag.equals("RoamCircle")){ ((CallRoamingCircleFragment)fragment).OnSearchClick(); }
				}
				// Returns true whether or not a fragment was found, marking the click as handled.
				return true;
			}
		});
		
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// A title with no hyphen, or with one only at index 0, gets "-" and the service
		// description appended. For example, "Codes" becomes "Codes-" followed by the description.
		// A hyphen after the first character leaves the title unchanged.
		String  title = this.getTitle().toString();
		if(title.indexOf("-") <= 0){
			title = title + "-" + MainActivity.ServiceDescription; 
			this.setTitle(title);
		}
		
		setContentView(R.layout.app_tabs);

		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup must run before TabManager adds tabs, because a TabHost obtained through
		// findViewById cannot take tabs until it is set up.
		mTabHost.setup();

		mTabManager = new TabManager(this, mTabHost, R.id.realtabcontent);
		Resources resources = getResources(); 
		
		if(MainActivity.IsCountryExist.equals("Y")) {mTabManager.addTab(mTabHost.newTabSpec("Country").setIndicator("Country", resources.getDrawable(R.drawable.country)), CallCountryFragment.class, null);}
		if(MainActivity.IsCapitalExist.equals("Y")) {mTabManager.addTab(mTabHost.newTabSpec("Capital").setIndicator("Capital", resources.getDrawable(R.drawable.city)), CallCapitalFragment.class, null);}
		if(MainActivity.IsCityExist.equals("Y")) {mTabManager.addTab(mTabHost.newTabSpec("City").setIndicator("City", resources.getDrawable(R.drawable.country)), CallCityFragment.class, null);}
		if(MainActivity.IsStateExist.equals("Y")) {mTabManager.addTab(mTabHost.newTabSpec("State").setIndicator("State", resources.getDrawable(R.drawable.city)), CallStateFragment.class, null);}
		// Roaming and operator data each add two tabs, and their tags differ from their labels:
		// tag "Roaming" is shown as "Operator". The search lookup uses the tags, not the labels.
		if(MainActivity.IsRoamingExist.equals("Y")) { 
			mTabManager.addTab(mTabHost.newTabSpec("Roaming").setIndicator("Operator", resources.getDrawable(R.drawable.phone)), CallRoamingFragment.class, null);
			mTabManager.addTab(mTabHost.newTabSpec("RoamCircle").setIndicator("Circle", resources.getDrawable(R.drawable.phone)), CallRoamingCircleFragment.class, null);
		}
		if(MainActivity.IsOperatorExist.equals("Y")) { 
			mTabManager.addTab(mTabHost.newTabSpec("Operator").setIndicator("Operator" , resources.getDrawable(R.drawable.phone)), CallOperatorFragment.class, null);
			mTabManager.addTab(mTabHost.newTabSpec("OperCircle").setIndicator("Circle" , resources.getDrawable(R.drawable.phone)), CallOperatorCircleFragment.class, null);
		}
		if(MainActivity.IsCallLogExist.equals("Y")) {mTabManager.addTab(mTabHost.newTabSpec("Logs").setIndicator("Logs", resources.getDrawable(R.drawable.phone)), CallLogFragment.class, null);}

		// Restoring runs after every tab is added, because setCurrentTabByTag can only select a
		// tab that already exists.
		if (savedInstanceState != null) {
			mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under "tab" for the restore at the end of onCreate.
		outState.putString("tab", mTabHost.getCurrentTabTag());
	}
}
