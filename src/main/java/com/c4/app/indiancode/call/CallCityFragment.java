/*
 * Lists STD codes for the current service across all states, not one chosen state, in a filterable
 * list where a tap opens the dialer with the entry's code. items holds the full result and
 * itemsToDisplay, shared with the adapter, is rebuilt from it on every edit of the search box.
 * OnSearchClick lets the hosting screen reveal and focus the search box.
 */
package com.c4.app.indiancode.call;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.c4.app.indiancode.MainActivity;
import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.TelecomSTD;

import java.util.List;
import java.util.Vector;

public class CallCityFragment  extends Fragment 
{
	public static final String TAG = "CallCityFragment";
	/**
	 * Full list; every filter pass starts from it.
	 */
	List<TelecomSTD> items = null;
	/**
	 * The adapter holds this same list, so it is only ever cleared and refilled.
	 */
	List<TelecomSTD> itemsToDisplay = new Vector<TelecomSTD>(0);
	CallCitySearchAdapter searchAdapter =null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view= inflater.inflate(R.layout.common_search, container, false);
		
		TelecomSTD item = new TelecomSTD(MainActivity.ServiceID);
		
		// The no-argument call is used here, unlike the per-state call in the city activity.
		items = item.getSTDCodes();
		// onCreateView may run again for the same fragment instance, so leftover entries are
		// cleared before copying.
		itemsToDisplay.clear();
		for (TelecomSTD itm: items)
		{
			itemsToDisplay.add(itm);
		}
    	
    	ListView listView = (ListView) view.findViewById(R.id.lsv_common_list);
    	searchAdapter  = new CallCitySearchAdapter(getActivity(),android.R.layout.simple_dropdown_item_1line, itemsToDisplay);
        listView.setAdapter(searchAdapter);
        listView.setOnItemClickListener( 
        		new AdapterView.OnItemClickListener() {

        	        /** Opens the dialer with the code of the clicked entry. */
        		    public void onItemClick(AdapterView<?> adapter, View v, int position,
        		            long id) 
        			{
        		    	TelecomSTD item = (TelecomSTD) adapter.getItemAtPosition(position);
        		    	// A null or empty code is skipped; ACTION_DIAL prefills the dialer without
        		    	// calling.
        		    	if(item!=null && item.Code !=null && item.Code.length()>0)
        		    	{
        		        	Intent callIntent = new Intent(Intent.ACTION_DIAL);
        		        	callIntent.setData(Uri.parse("tel:" + item.Code));
        		        	startActivity(callIntent);
        		    	}
        		    }
        	    }         		
        		);	
        TextView txtSearch = (TextView) view.findViewById(R.id.txt_common_search);
        txtSearch.addTextChangedListener(new TextWatcher (){

			public void afterTextChanged(Editable arg0) 
			{
				itemsToDisplay.clear();
				for (TelecomSTD itm: items )
				{
					// Case-insensitive substring test on toString(), e.g. "PUN" and "pun" keep the
					// same entries; empty input keeps all.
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
		    	
		return view;
	}	
	public void OnSearchClick()
	{
		// Without a view (before onCreateView or after it is destroyed) there is no box to show.
		if(getView() != null)
		{
			TextView txtSearch= (TextView) getView().findViewById(R.id.txt_common_search);
			
			if(txtSearch!=null)
			{
				txtSearch.setVisibility(View.VISIBLE);
				txtSearch.requestFocus();
			}
		}
	}
}
