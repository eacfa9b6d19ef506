/*
 * Lists the distinct roaming operators for the current service with a search box that filters
 * them. A tap opens CallRoamingActivity with the tapped entry's Operator as its "Operator" extra.
 * onCreateView fills items, copies them into itemsToDisplay, which backs the adapter, and attaches
 * filter and click handlers that work on those fields. OnSearchClick reveals and focuses the
 * search box once the view exists.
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

public class CallRoamingFragment extends Fragment {
	public static final String TAG = "CallRoamingFragment";
	/**
	 * Complete operator list, left unchanged as the filter's source.
	 */
	List<TelecomRoaming> items = null;
	List<TelecomRoaming> itemsToDisplay = new Vector<TelecomRoaming>(0);
	CallRoamingSearchAdapter searchAdapter = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View mView = inflater.inflate(R.layout.common_search, container, false);
		
		TelecomRoaming telecomRoaming = new TelecomRoaming(MainActivity.ServiceID);
		
		this.items = telecomRoaming.getDistinctOperators();
		
		// The list is emptied before refilling because onCreateView can be called again on the
		// same instance while this field keeps its old contents.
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
				// The position counts rows in the filtered list, because the item is fetched
				// through the adapter.
				TelecomRoaming telecomRoaming = (TelecomRoaming) adapterView.getItemAtPosition(position);
				
				Bundle b = new Bundle();				
				// CallRoamingActivity prefers this "Operator" key over "Circle".
				b.putString("Operator", telecomRoaming.Operator);

				Intent serviceIntent = new Intent(getActivity(), CallRoamingActivity.class);
				serviceIntent.putExtras(b);
				startActivity(serviceIntent);
			}
		});

		TextView txtSearch = (TextView)mView.findViewById(R.id.txt_common_search);
		txtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				// Refills the shown list in place with the entries whose lowercased toString
				// contains the lowercased text; an empty box shows all entries.
				CallRoamingFragment.this.itemsToDisplay.clear();
				for (TelecomRoaming telecomRoaming : CallRoamingFragment.this.items) {
					if (telecomRoaming.toString().toLowerCase().contains(editable.toString().toLowerCase())) {
						CallRoamingFragment.this.itemsToDisplay.add(telecomRoaming);
					}
					CallRoamingFragment.this.searchAdapter.notifyDataSetChanged();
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
		// getView is null before the view is created or after it is destroyed, so the request is
		// dropped then.
		if (getView() != null) {
			TextView txtView = (TextView) getView().findViewById(R.id.txt_common_search);
			if (txtView != null) {
				txtView.setVisibility(View.VISIBLE);
				txtView.requestFocus();
			}
		}
	}
}
