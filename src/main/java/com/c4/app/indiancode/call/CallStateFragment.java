/*
 * Shows the states returned for the current service's STD codes in a searchable list, and opens
 * CallCityActivity for the state tapped. All states are loaded once into items. itemsToDisplay,
 * the list the adapter was built over, is cleared and refilled in place whenever the search text
 * changes. OnSearchClick reveals and focuses the search field; the hosting tab activity calls it
 * from its menu.
 */
package com.c4.app.indiancode.call;

import android.content.Intent;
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
import com.c4.app.indiancode.data.ServiceState;

import java.util.List;
import java.util.Vector;

public class CallStateFragment extends Fragment {
	public final static String TAG = "CallStateFragment";
	
	List<ServiceState> items = null;
	List<ServiceState> itemsToDisplay = new Vector<ServiceState>(0);
	CallStateSearchAdapter callStateSearchAdapter = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.common_search, container, false);
		
		// MainActivity.ServiceID is read each time the view is created, so a recreated view loads
		// the states of whichever service is current then.
		ServiceState stateService = new ServiceState(MainActivity.ServiceID);
		items = stateService.getStatesForSTDCodes();
		// Cleared first because onCreateView can run again for the same fragment instance, and the
		// field keeps its earlier contents.
		itemsToDisplay.clear();
		for(ServiceState item : items){
			itemsToDisplay.add(item);
		}
		
		ListView listView = (ListView) rootView.findViewById(R.id.lsv_common_list);
		callStateSearchAdapter = new CallStateSearchAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, itemsToDisplay);
		listView.setAdapter(callStateSearchAdapter);			
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// This goes through the adapter's getItem, so the position indexes the filtered
				// itemsToDisplay, not the full items list.
				ServiceState serviceState =  (ServiceState) parent.getItemAtPosition(position);
				Bundle b = new Bundle();
				b.putString("StateID", serviceState.StateID);


                Intent intent = new Intent(getActivity(), CallCityActivity.class);
                intent.putExtras(b);
				startActivity(intent);

			}			
		});	

		TextView txtSearch = (TextView) rootView.findViewById(R.id.txt_common_search);
		txtSearch.addTextChangedListener(new TextWatcher(){
			
			@Override
			public void afterTextChanged(Editable searchText) {
				
				// Matching is a case-insensitive substring test on each state's toString. An empty
				// query matches every state and restores the full list.
				itemsToDisplay.clear();		
				for(ServiceState item : items){					
					if(item.toString().toLowerCase().contains(searchText.toString().toLowerCase()))
						itemsToDisplay.add(item);				
						callStateSearchAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}			
			
		});
		
		return rootView;
	}
	
	public void OnSearchClick(){		
		// getView is null before onCreateView and after the view is destroyed; in that case the
		// request is ignored.
		if (getView()!= null) {
			TextView txt = (TextView) getView().findViewById(R.id.txt_common_search);
			if (txt != null) { txt.setVisibility(View.VISIBLE); txt.requestFocus(); }
		}
	}
}
