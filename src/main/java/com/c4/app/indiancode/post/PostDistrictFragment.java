/*
 * Lists districts that have post codes, with a search box that narrows them by text, and opens
 * PostCityActivity for the tapped district. onCreateView loads the districts, fills
 * itemsToDisplay, which PostDistrictSearchAdapter shares, and wires the click and filter
 * listeners. OnSearchClick lets the host reveal the search field.
 */
package com.c4.app.indiancode.post;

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
import com.c4.app.indiancode.data.ServiceDistrict;

import java.util.List;
import java.util.Vector;

public class PostDistrictFragment extends Fragment {

	public static final String TAG = "PostStateFragment";

	/**
	 * Unfiltered districts from the latest view creation; every filter pass rebuilds the display
	 * list from here.
	 */
	List<ServiceDistrict> items = null;
	List<ServiceDistrict> itemsToDisplay = new Vector<ServiceDistrict>(0);
	PostDistrictSearchAdapter districtSearchAdapter = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View fragmentView = inflater.inflate(R.layout.common_search,
				container, false);

		ServiceDistrict districtService = new ServiceDistrict(
				MainActivity.ServiceID);
		// Loaded once per view creation; itemsToDisplay is a field, so it is emptied first and a
		// recreated view lists each district once.
		items = districtService.getDistrictsForPostCodes();

		itemsToDisplay.clear();
		for (ServiceDistrict item : items) {
			itemsToDisplay.add(item);
		}

		ListView listView = (ListView) fragmentView
				.findViewById(R.id.lsv_common_list);
		districtSearchAdapter = new PostDistrictSearchAdapter(getActivity(),
				android.R.layout.simple_dropdown_item_1line,
				itemsToDisplay);
		listView.setAdapter(districtSearchAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, 
					View arg1, int position,
					long arg3) {

				ServiceDistrict serviceDistrict = (ServiceDistrict) adapter
						.getItemAtPosition(position);

				Bundle dataBundle = new Bundle();
				// PostCityActivity reads DistrictID and, with no StateID present, loads the PIN
				// codes for this district.
				dataBundle.putString("DistrictID", serviceDistrict.Code);

				Intent loIntent = new Intent(getActivity(),
						PostCityActivity.class);
				loIntent.putExtras(dataBundle);
				startActivity(loIntent);

			}

		});

		TextView filterText = (TextView) fragmentView
				.findViewById(R.id.txt_common_search);
		filterText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {
				itemsToDisplay.clear();
				for (ServiceDistrict item : items) {
					// Case-insensitive substring test on ServiceDistrict.toString; empty text
					// keeps every district.
					if (item.toString()
							.toLowerCase()
							.contains(arg0.toString().toLowerCase())) {
						itemsToDisplay.add(item);
					}
					districtSearchAdapter.notifyDataSetChanged();
				}
			}
		});

		return fragmentView;
	}

	/**
	 * Does nothing when the view has not been created yet or is already gone, since getView then
	 * returns null.
	 */
	public void OnSearchClick()
	{
		if (getView() != null) {
			TextView editText = (TextView) getView().findViewById(R.id.txt_common_search);
			if (editText != null) {
				editText.setVisibility(View.VISIBLE);
				editText.requestFocus();
			}
		}
	}
}
