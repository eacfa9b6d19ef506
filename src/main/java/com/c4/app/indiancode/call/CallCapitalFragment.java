/*
 * Lists ISD entries for the current service with the adapter in capital mode, so each row shows
 * the Capital field beside the Code. A tap on a row opens the dialer prefilled with that code.
 * Typing in the search box rebuilds the displayed list from the full list on every edit, and
 * OnSearchClick lets a host reveal and focus that box.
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

public class CallCapitalFragment  extends Fragment 
{
	public static final String TAG = "CallCapitalFragment";
	/**
	 * Full, unfiltered list; the filter always reads from here.
	 */
	List<TelecomISD> items = null;
	/**
	 * The adapter keeps this same list object, so it must be changed in place (clear/add) and
	 * never replaced.
	 */
	List<TelecomISD> itemsToDisplay = new Vector<TelecomISD>(0);
	CallCountrySearchAdapter searchAdapter =null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view= inflater.inflate(R.layout.common_search, container, false);
		
		TelecomISD item = new TelecomISD(MainActivity.ServiceID);
		
		items = item.getISDCodes();
		// The field lives as long as the fragment, while onCreateView can run again when the view
		// is rebuilt; clearing first keeps entries from doubling.
		itemsToDisplay.clear();
		for (TelecomISD itm: items)
		{
			itemsToDisplay.add(itm);
		}		        	
    	
    	ListView listView = (ListView) view.findViewById(R.id.lsv_common_list);
    	// true selects the Capital field for each row's name text.
    	searchAdapter  = new CallCountrySearchAdapter(getActivity(),android.R.layout.simple_dropdown_item_1line, itemsToDisplay,true);
        listView.setAdapter(searchAdapter);
        listView.setOnItemClickListener( 
        		new AdapterView.OnItemClickListener() {

        	        /** Opens the dialer with the code of the clicked entry. */
        		    public void onItemClick(AdapterView<?> adapter, View v, int position,
        		            long id) 
        			{
        		    	TelecomISD item = (TelecomISD) adapter.getItemAtPosition(position);
        		    	// ACTION_DIAL only fills in the dialer and places no call; entries with a
        		    	// null or empty code are ignored.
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
					// Case-insensitive substring match on toString(), so typing "in" keeps any
					// entry whose text contains "IN", "In" or "in"; empty text matches all entries
					// and restores the full list.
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
		// getView() is null before onCreateView and after the view is destroyed, so the call is
		// then a no-op.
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
