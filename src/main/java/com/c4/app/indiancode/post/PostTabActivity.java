/*
 * Hosts the post-code screens as three tabs, Pin, State and District, each a fragment that
 * TabManager places into realtabcontent. onCreate builds the tabs and restores the last selected
 * tab from the saved state, which onSaveInstanceState writes under the key tab. The options menu
 * hides the call entry when the service has no contacts. It forwards the search entry to whichever
 * list fragment it finds by tag.
 */
package com.c4.app.indiancode.post;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TabHost;

import com.c4.app.indiancode.MainActivity;
import com.c4.app.indiancode.R;
import com.c4.app.indiancode.common.BaseFragmentActivity;
import com.c4.app.indiancode.data.ServiceContact;

import java.util.List;

public class PostTabActivity extends BaseFragmentActivity {
    TabHost mTabHost;
    TabManager mTabManager;
	
	public static final String TAG = "PostTabActivity ";	

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.call_menu, menu);
        
        ServiceContact contactService = new ServiceContact(MainActivity.ServiceID);
        List<ServiceContact> contacts = contactService.getContacts();

        // Contacts are fetched each time the menu is created; when there are none, the call item
        // is hidden.
        if (contacts.size() <= 0) {
            MenuItem item = menu.findItem(R.id.mnu_service_call);
            item.setVisible(false);
        }
        
        MenuItem searchItem = menu.findItem(R.id.mnu_service_search);
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
    		@Override
    		public boolean onMenuItemClick(MenuItem item) {
    			// District is tried before State, so if both fragments are found, the District one
    			// receives the search; the Pin tab's fragment gets no search action. The handler
    			// returns true either way, which consumes the click.
    			Fragment fragment = 
    				getSupportFragmentManager().findFragmentByTag("District");
    			if (fragment == null) {
    				fragment = 
    					getSupportFragmentManager().findFragmentByTag("State");
    			}
    			if (fragment != null) {
    				String tagName = String.valueOf(fragment.getTag());
	    			if (tagName.equals("District"))
	    				((PostDistrictFragment)fragment).OnSearchClick(); 
	    			else if (tagName.equals("State"))
	    				((PostStateFragment)fragment).OnSearchClick();	    					    				
    			} 
    			return true;
    		}
    	});	
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String titleName = getTitle().toString();
        // Appends the service description only when the title has no dash past its first
        // character. For example, a title Post becomes Post-<description>, while a title that
        // already holds such a dash stays as it is.
        if (titleName.indexOf("-") <= 0)
        	setTitle(titleName + "-" + MainActivity.ServiceDescription);

        setContentView(R.layout.app_tabs);
        mTabHost = (TabHost)findViewById(android.R.id.tabhost);
        mTabHost.setup();

        mTabManager = new TabManager(this, mTabHost, R.id.realtabcontent);

        Resources res = getResources();
        // The tab tags State and District match the names the search handler passes to
        // findFragmentByTag, and the saved tab key holds one of these three tags.
        mTabManager.addTab(mTabHost.newTabSpec("Pin").setIndicator("Pin", 
        		res.getDrawable(R.drawable.post)),PostSearchFragment.class, null);
        mTabManager.addTab(mTabHost.newTabSpec("State").setIndicator("State", 
        		res.getDrawable(R.drawable.city)),PostStateFragment.class, null);
        mTabManager.addTab(mTabHost.newTabSpec("District").setIndicator("District", 
        		res.getDrawable(R.drawable.city)),PostDistrictFragment.class, null);
        // Set to the earlier selected tab.
        if (savedInstanceState != null) {
        	mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }

    }
    
    @Override
	protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab", mTabHost.getCurrentTabTag()); // save the tab selected
    }
}
