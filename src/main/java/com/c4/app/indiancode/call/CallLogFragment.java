/*
 * Shows entries from TelecomLog.getCallLogs, loaded with the host activity as context, in a list
 * where a tap opens the dialer prefilled with the entry's Number. The search box from the shared
 * layout is hidden at creation. OnSearchClick has no body, so a host's search action does nothing
 * on this screen.
 */
package com.c4.app.indiancode.call;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.TelecomLog;

import java.util.List;
import java.util.Vector;

public class CallLogFragment  extends Fragment 
{
	public static final String TAG = "CallLogFragment";
	List<TelecomLog> items = null;
	List<TelecomLog> itemsToDisplay = new Vector<TelecomLog>(0);
	CallLogSearchAdapter callLogSearchAdapter =null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view= inflater.inflate(R.layout.common_search, container, false);
		
		TelecomLog item = new TelecomLog();
		// getActivity() is passed in, so this must run while the fragment is attached.
		items = item.getCallLogs(getActivity());
		
		for (TelecomLog itm: items)
		{
			itemsToDisplay.add(itm);
		}
    	
    	ListView listView = (ListView) view.findViewById(R.id.lsv_common_list);
    	callLogSearchAdapter  = new CallLogSearchAdapter(getActivity(),android.R.layout.simple_dropdown_item_1line, items);
        listView.setAdapter(callLogSearchAdapter);
        listView.setOnItemClickListener( 
        		new AdapterView.OnItemClickListener() {

        	        /** Opens the dialer with the number of the clicked entry. */
        		    public void onItemClick(AdapterView<?> adapter, View v, int position,
        		            long id) 
        			{
        		    	TelecomLog item = (TelecomLog) adapter.getItemAtPosition(position);
        		    	// Entries with a null or empty Number are ignored; ACTION_DIAL only
        		    	// prefills the dialer.
        		    	if(item!=null && item.Number !=null && item.Number.length()>0)
        		    	{
        		        	Intent callIntent = new Intent(Intent.ACTION_DIAL);
        		        	callIntent.setData(Uri.parse("tel:" + item.Number));
        		        	startActivity(callIntent);
        		    	}
        		    }
        	    }         		
        		);	
        TextView txtSearch = (TextView) view.findViewById(R.id.txt_common_search);
        // GONE removes the box from the layout so the list takes its space.
        txtSearch.setVisibility(View.GONE);
        txtSearch.addTextChangedListener(new TextWatcher ()
        {
			public void afterTextChanged(Editable arg0) 
			{
				itemsToDisplay.clear();
				
				for (TelecomLog itm: items )
				{
				    Log.i(TAG, itm.toString().toLowerCase() + ":" + arg0.toString().toLowerCase());
				     Log.i(TAG,    String.valueOf(itm.toString().indexOf(arg0.toString().toLowerCase())) );
					if(itm.toString().toLowerCase().contains(arg0.toString().toLowerCase()))
						itemsToDisplay.add(itm);
					callLogSearchAdapter.notifyDataSetChanged();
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
	/**
	 * Has no body, so the box hidden in onCreateView stays hidden whenever this is called.
	 */
	public void OnSearchClick()
	{
		
	}

	
}
