/*
 * Hosts two tabs through a TabManager built on the layout's TabHost: "City" with RtoCityFragment
 * and "State" with RtoStateFragment. The options menu hides the call item when the service has no
 * contacts, and it passes search taps to whichever fragment is found under those tag strings. The
 * current tab's tag is saved under "tab" and selected again when the activity is recreated.
 */
package com.c4.app.indiancode.rto;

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

public class RtoTabActivity extends BaseFragmentActivity {

	public static final String TAG="RtoTabActivity ";
	TabHost mTabHost;
    TabManager mTabManager;
   
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		  inflater.inflate(R.menu.call_menu, menu);
		  ServiceContact objSC=new ServiceContact(MainActivity.ServiceID);
		  List<ServiceContact> scs=objSC.getContacts();
		  // An empty contact list hides the call item; otherwise it keeps the visibility declared
		  // in the menu resource.
		  if(scs.size()<=0)
		  {
			  menu.findItem(R.id.mnu_service_call).setVisible(false);
		  }
		  menu.findItem(R.id.mnu_service_search).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Forward the search request to whichever tab fragment is present
				Fragment rtoFrag=RtoTabActivity.this.getSupportFragmentManager().findFragmentByTag("City");
				// "City" is looked up first, so if both fragments can be found by tag, the City
				// tab receives the search request.
				if(rtoFrag==null)
				{
					rtoFrag=RtoTabActivity.this.getSupportFragmentManager().findFragmentByTag("State");
				}
				if(rtoFrag!=null)
				{
					// String.valueOf turns a null tag into "null", which matches neither name, so
					// the casts below only run for the two known tags.
					String fragTag=String.valueOf(rtoFrag.getTag());
					if(fragTag.equals("City"))
						((RtoCityFragment)rtoFrag).OnSearchClick();
					else if(fragTag.equals("State"))
						((RtoStateFragment)rtoFrag).OnSearchClick();
				}
				return true;
			}
		});
		return true;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title=getTitle().toString();
        if(title.indexOf("-")<=0)
        	setTitle(title + "-" + MainActivity.ServiceDescription);
		setContentView(R.layout.app_tabs);
		
		mTabHost = (TabHost)findViewById(android.R.id.tabhost);
        mTabHost.setup();

        mTabManager = new TabManager(this, mTabHost, R.id.realtabcontent);
        Resources resources = getResources(); 

        mTabManager.addTab(mTabHost.newTabSpec("City").setIndicator("City", 
        		resources.getDrawable(R.drawable.country)),
        		RtoCityFragment.class, null);
        mTabManager.addTab(mTabHost.newTabSpec("State").setIndicator("State",
        		resources.getDrawable(R.drawable.city)),
        		RtoStateFragment.class, null);
       
        if (savedInstanceState != null) {
            // This runs after both tabs are added, because selecting by tag only finds tabs
            // already in the host.
            mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		 // onCreate reads this back under the same key.
		 outState.putString("tab", mTabHost.getCurrentTabTag());
	}

}
