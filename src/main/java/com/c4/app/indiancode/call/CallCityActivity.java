/*
 * Shows the STD codes of one state, whose ID comes from the launching intent's "StateID" extra, as
 * a filterable list in which a tap opens the dialer with the entry's code. items keeps the full
 * list and itemsToDisplay is the list the adapter draws, rebuilt from items on each edit of the
 * search box. In the options menu the call item is always hidden, and the search item makes the
 * search box visible and focused.
 */
package com.c4.app.indiancode.call;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.c4.app.indiancode.MainActivity;
import com.c4.app.indiancode.R;
import com.c4.app.indiancode.common.BaseActivity;
import com.c4.app.indiancode.data.TelecomSTD;

import java.util.List;
import java.util.Vector;

public class CallCityActivity extends BaseActivity 
{
	public static final String TAG = "CallActivity";
	List<TelecomSTD> items = null;
	List<TelecomSTD> itemsToDisplay = new Vector<TelecomSTD>(0);
	CallCitySearchAdapter searchAdapter =null;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.call_menu, menu);
		// The call item is hidden unconditionally in this screen.
		menu.findItem(R.id.mnu_service_call).setVisible(false);
		menu.findItem(R.id.mnu_service_search).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
		{  
			public boolean onMenuItemClick(MenuItem item) 
			{
		        // Found in the activity's content view set in onCreate; the null check covers a
		        // menu click arriving before that layout exists.
		        TextView txtSearch= (TextView) findViewById(R.id.txt_common_search);
		        if(txtSearch!=null)
				{
		        	txtSearch.setVisibility(View.VISIBLE);
					txtSearch.requestFocus();
				}
				return true;
			}});
	        	
		return true;
    }	
	
    @Override
	protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.common_search);
    	String title= this.getTitle().toString();
    	// Same title rule as the tab screens: append "-" plus the description only when no hyphen
    	// is past index 0.
    	if(title.indexOf("-")<=0)
    		this.setTitle(title + "-" + MainActivity.ServiceDescription);
    	
    	// getExtras() is null when the launching intent carries no extras, so callers must always
    	// supply "StateID".
    	String stateID = getIntent().getExtras().getString("StateID");
    	TelecomSTD item = new TelecomSTD(MainActivity.ServiceID);
    	
		// The state ID restricts the codes to that one state.
		items = item.getSTDCodes(stateID);
		// The display list starts empty with each new activity instance, so no clear is needed
		// before copying.
		for (TelecomSTD itm: items)
		{
			itemsToDisplay.add(itm);
		}
    	
    	ListView listView = (ListView) findViewById(R.id.lsv_common_list);
    	searchAdapter  = new CallCitySearchAdapter(this,android.R.layout.simple_dropdown_item_1line, itemsToDisplay);
        listView.setAdapter(searchAdapter);
        listView.setOnItemClickListener( 
        		new AdapterView.OnItemClickListener() {

        	        /** Opens the dialer with the code of the clicked entry. */
        		    public void onItemClick(AdapterView<?> adapter, View v, int position,
        		            long id) 
        			{
        		    	TelecomSTD item = (TelecomSTD) adapter.getItemAtPosition(position);
        		    	// Entries with a null or empty code open nothing; the dialer is only
        		    	// prefilled, no call is placed.
        		    	if(item!=null && item.Code !=null && item.Code.length()>0)
        		    	{
        		        	Intent callIntent = new Intent(Intent.ACTION_DIAL);
        		        	callIntent.setData(Uri.parse("tel:" + item.Code));
        		        	startActivity(callIntent);
        		    	}
        		    }
        	    }         		
        		);	
        TextView txtSearch = (TextView) findViewById(R.id.txt_common_search);
        txtSearch.addTextChangedListener(new TextWatcher (){

			public void afterTextChanged(Editable arg0) 
			{
				itemsToDisplay.clear();
				for (TelecomSTD itm: items )
				{
					// Case-insensitive substring match against toString(); an empty box keeps
					// every entry.
					if(itm.toString().toLowerCase().contains(arg0.toString().toLowerCase()))
						itemsToDisplay.add(itm);
					searchAdapter.notifyDataSetChanged();
				}
			}

			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) 
			{
			}

			public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) 
			{
				
			}});   
	}
}
