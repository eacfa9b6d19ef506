/*
 * Lists the distinct roaming circles for the current service with a search box that filters them.
 * Tapping an entry opens CallRoamingActivity with that entry's Circle as its "Circle" extra.
 * onCreateView loads items, copies them into itemsToDisplay, which the adapter shows, and connects
 * the filter and click handlers to those fields. OnSearchClick reveals and focuses the search box
 * when the view exists.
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
import com.c4.app.indiancode.data.TelecomRoaming;

import java.util.List;
import java.util.Vector;

public class CallRoamingCircleFragment extends Fragment {
	public static final String TAG = "CallRoamingCircleFragment";
	/**
	 * All circle entries; the filter reads from this list and never modifies it.
	 */
	List<TelecomRoaming> items = null;
	List<TelecomRoaming> itemsToDisplay = new Vector<TelecomRoaming>(0);
	CallRoamingSearchAdapter searchAdapter = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
		// Inflate the layout for this fragment
		View mView = inflater.inflate(R.layout.common_search, container, false);
		
		TelecomRoaming telecomRoaming = new TelecomRoaming(MainActivity.ServiceID);
		
		this.items = telecomRoaming.getDistinctCircles();
		
		// Because the field survives across repeated onCreateView calls on one instance, it is
		// emptied first so that entries are not appended a second time.
		this.itemsToDisplay.clear();
		for (TelecomRoaming it : this.items) {
			this.itemsToDisplay.add(it);
		}
		
		ListView listView = (ListView)mView.findViewById(R.id.lsv_common_list);
		this.searchAdapter = new CallRoamingSearchAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, this.itemsToDisplay);
		listView.setAdapter(this.searchAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
				// Resolved through the adapter, so the position refers to the filtered rows being
				// shown.
				TelecomRoaming telecomRoaming = (TelecomRoaming) adapterView.getItemAtPosition(position);
				
				Bundle b = new Bundle();				
				// Only "Circle" is set, so CallRoamingActivity, which looks for "Operator" first,
				// falls back to the circle lookup.
				b.putString("Circle", telecomRoaming.Circle);

				Intent serviceIntent = new Intent(getActivity(), CallRoamingActivity.class);
				serviceIntent.putExtras(b);
				startActivity(serviceIntent);
			}
		});

		TextView txtSearch = (TextView)mView.findViewById(R.id.txt_common_search);
		txtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				// In-place rebuild from items using a case-insensitive substring match on
				// toString; empty text keeps every entry.
				CallRoamingCircleFragment.this.itemsToDisplay.clear();
				for (TelecomRoaming telecomRoaming : CallRoamingCircleFragment.this.items) {
					if (telecomRoaming.toString().toLowerCase().contains(editable.toString().toLowerCase())) {
						CallRoamingCircleFragment.this.itemsToDisplay.add(telecomRoaming);
					}
					CallRoamingCircleFragment.this.searchAdapter.notifyDataSetChanged();
				}
			}
			@Override
			public void beforeTextChanged(CharSequence cs, int start, int end, int after) {}
			@Override
			public void onTextChanged(CharSequence cs, int start, int before, int count) {}
	    });
		
		return mView;
	}

	public void OnSearchClick() {
		// No view exists before onCreateView has returned or after the view is destroyed, and then
		// nothing happens.
		if (getView() != null) {
			TextView txtView = (TextView) getView().findViewById(R.id.txt_common_search);
			if (txtView != null) {
				txtView.setVisibility(View.VISIBLE);
				txtView.requestFocus();
			}
		}
	}
	
	
}
