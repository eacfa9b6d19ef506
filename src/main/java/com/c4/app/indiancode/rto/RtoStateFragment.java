/*
 * Tab fragment listing the states that have RTO codes, searchable with the same text filter as the
 * city lists. Tapping a state starts RtoCityActivity with that state's StateID, which the activity
 * uses to load its codes. items holds the full list and itemsToDisplay the filtered one shared
 * with the adapter. OnSearchClick is invoked by the tab activity's search menu item.
 */
package com.c4.app.indiancode.rto;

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

public class RtoStateFragment extends Fragment {

	public static final String TAG = "RtoStateFragment";
	List<ServiceState> items = null;
	List<ServiceState> itemsToDisplay = new Vector<ServiceState>(0);
	RtoStateSearchAdapter stateSearchAdapter = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.common_search, container, false);
		ServiceState stateService = new ServiceState(
				MainActivity.ServiceID);
		items = stateService
				.getStatesForRTOCodes();
		// Cleared first because the field survives view recreation; otherwise a second
		// onCreateView would list each state twice.
		itemsToDisplay.clear();
		for (ServiceState item : items) {
			itemsToDisplay.add(item);
		}
		ListView listView = (ListView) view.findViewById(R.id.lsv_common_list);
		stateSearchAdapter = new RtoStateSearchAdapter(this.getActivity(),
				android.R.layout.simple_dropdown_item_1line, itemsToDisplay);
		listView.setAdapter(stateSearchAdapter);
		listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Open the city list of the chosen state
				ServiceState serviceState = (ServiceState) arg0
						.getItemAtPosition(arg2);
				// The tapped item comes from the adapter's filtered list, so position 0 after
				// typing a query is the first matching state, not the first state overall. The
				// "StateID" key must match the one RtoCityActivity reads.
				Bundle bundle = new Bundle();
				bundle.putString("StateID", serviceState.StateID);

				Intent cityIntent = new Intent(getActivity(),
						RtoCityActivity.class);
				cityIntent.putExtras(bundle);
				startActivity(cityIntent);

			}

		});

		TextView txtSearchArea=(TextView)view.findViewById(R.id.txt_common_search);
		
		txtSearchArea.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Rebuilt on every edit; an empty query matches all states.
				itemsToDisplay.clear();
				for(ServiceState item : items)
				{
					if(item.toString().toLowerCase().contains(s.toString().toLowerCase()))
					{
						itemsToDisplay.add(item);
					}
					stateSearchAdapter.notifyDataSetChanged();
				}
			}
		});

		return view;
	}
	public void OnSearchClick()
	{
		// With no view yet, or one already destroyed, there is no search field to show.
		if(this.getView()!=null)
		{
			final TextView txtSearch=(TextView)this.getView().findViewById(R.id.txt_common_search);
			if(txtSearch!=null)
			{
				txtSearch.setVisibility(View.VISIBLE);
				txtSearch.requestFocus();
			}
		}
	}

}
