/*
 * Lists ISD entries for the current service with the adapter in country mode, so each row shows
 * the Country field beside the Code. A tap opens the dialer prefilled with that code, and each
 * edit of the search box rebuilds the shown list from the full list. OnSearchClick reveals and
 * focuses the box when the fragment has a view.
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
import com.c4.app.indiancode.data.TelecomISD;

import java.util.List;
import java.util.Vector;

public class CallCountryFragment extends Fragment 
{
	public static final String TAG = "CallCountryFragment";
	/**
	 * Full list; the filter always copies from here.
	 */
	List<TelecomISD> items = null;
	/**
	 * Shared with the adapter by reference, so it is changed in place only.
	 */
	List<TelecomISD> itemsToDisplay = new Vector<TelecomISD>(0);
	CallCountrySearchAdapter searchAdapter =null;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view= inflater.inflate(R.layout.common_search, container, false);

		
		TelecomISD item = new TelecomISD(MainActivity.ServiceID);
		
		items = item.getISDCodes();
		// Guards against doubled entries when onCreateView runs again on the same instance.
		itemsToDisplay.clear();
		for (TelecomISD itm: items)
		{
			itemsToDisplay.add(itm);
		}		        	
    	
    	ListView listView = (ListView) view.findViewById(R.id.lsv_common_list);
    	// false makes rows show the Country field instead of Capital.
    	searchAdapter  = new CallCountrySearchAdapter(getActivity(),android.R.layout.simple_dropdown_item_1line, itemsToDisplay,false);
        listView.setAdapter(searchAdapter);
        listView.setOnItemClickListener( 
        		new AdapterView.OnItemClickListener() {

        	        /** Opens the dialer with the code of the clicked entry. */
        		    public void onItemClick(AdapterView<?> adapter, View v, int position,
        		            long id) 
        			{
        		    	TelecomISD item = (TelecomISD) adapter.getItemAtPosition(position);
        		    	// Null or empty codes are ignored; the dialer opens prefilled and no call
        		    	// is made.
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
				
				for (TelecomISD itm: items )
				{
					// Case-insensitive substring test on toString(); an empty box keeps every
					// entry.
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
		// Nothing happens when the fragment has no view yet or its view is gone.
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
