/*
 * Builds a three-tab screen (IFSC, State, Bank) on a TabHost and hands each tab's fragment class
 * to a TabManager, which places it in the realtabcontent container. onCreate appends the current
 * service description to the title, then adds the tabs, then restores the previously selected tab.
 * The options menu hides the call item when the service has no contacts and sends search clicks to
 * whichever of the Bank or State fragments can be found by tag. The selected tab's tag is saved
 * under the key "tab" so onCreate can reselect it after the activity is recreated.
 */
package com.c4.app.indiancode.bank;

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

public class BankTabActivity extends BaseFragmentActivity{
	public static final String TAG = "BankTabActivity ";

	TabHost mTabHost;
    TabManager mTabManager;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.call_menu, menu);
		// Contacts are looked up for the service ID held statically in MainActivity; an empty list
		// hides the call item.
		ServiceContact sc = new ServiceContact(MainActivity.ServiceID);
		List<ServiceContact> listSC = sc.getContacts();
		if (listSC.size() <= 0)
			menu.findItem(R.id.mnu_service_call).setVisible(false);
		menu.findItem(R.id.mnu_service_search).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
		{  			
			public boolean onMenuItemClick(MenuItem item) 
			{
				// Bank is tried first and State second, using the same tag strings given to the
				// tab specs in onCreate; the IFSC tab's fragment is never looked up here.
				Fragment fragment =getSupportFragmentManager().findFragmentByTag("Bank");
				if(fragment==null)
					fragment = getSupportFragmentManager().findFragmentByTag("State");

				if(fragment!=null){
					// String.valueOf turns a null tag into "null", which matches neither branch,
					// so nothing is called.
					String tag =String.valueOf(fragment.getTag());
					if(tag.equals("Bank")){
						((BankFragment)fragment).OnSearchClick();
					}
					else if(tag.equals("State")){
						((BankStateFragment)fragment).OnSearchClick();
					}
				}
				return true;
			}});
		return true;
    }	
	
    @Override
	protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
    	String title= this.getTitle().toString();
    	// Appends only when there is no hyphen or it sits at index 0, e.g. "Bank" becomes "Bank-"
    	// plus the description, while "Bank-X" (hyphen at 4) is left as is, so a recreated
    	// activity does not append twice.
    	if(title.indexOf("-")<=0)
    		this.setTitle(title + "-" + MainActivity.ServiceDescription);

        setContentView(R.layout.app_tabs);
        
        mTabHost = (TabHost)findViewById(android.R.id.tabhost);
        // setup() must run before addTab when the TabHost is found by id rather than supplied by a
        // TabActivity.
        mTabHost.setup();

        mTabManager = new TabManager(this, mTabHost, R.id.realtabcontent);

        Resources resources = getResources();
        mTabManager.addTab(mTabHost.newTabSpec("IFSC").setIndicator("IFSC",resources.getDrawable(R.drawable.bank)), BankSearchFragment.class, null);
        mTabManager.addTab(mTabHost.newTabSpec("State").setIndicator("State",resources.getDrawable(R.drawable.city)), BankStateFragment.class, null);
        mTabManager.addTab(mTabHost.newTabSpec("Bank").setIndicator("Bank",resources.getDrawable(R.drawable.city)), BankFragment.class, null);
        
        // Runs after all tabs are added, so the saved tag can be matched to an existing tab.
        if (savedInstanceState != null) 
            mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
    }
 
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "tab" must match the one read back in onCreate.
        outState.putString("tab", mTabHost.getCurrentTabTag());
    }    
}
