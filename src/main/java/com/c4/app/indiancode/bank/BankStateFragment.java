/*
 * Lists the states that have bank codes for the current service, with a search field that filters
 * them. items keeps the full set from getStatesForBankCodes, while itemsToDisplay, shared with the
 * adapter, is rebuilt on each edit. Tapping a state opens BankCityActivity with a "StateID" extra,
 * the one that screen checks first, so it lists that state's IFSC codes. OnSearchClick lets the
 * host reveal the search field.
 */
package com.c4.app.indiancode.bank;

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

public class BankStateFragment extends Fragment {
	public static final String TAG = "BankStateFragment";
	List<ServiceState> items = null;
	List<ServiceState> itemsToDisplay = new Vector<ServiceState>(0);
	BankStateSearchAdapter stateSearchAdapter = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.common_search, container, false);
		ServiceState stateService = new ServiceState(MainActivity.ServiceID);
		items = stateService.getStatesForBankCodes();
		// The list is cleared first because it is a field that outlives the view, and onCreateView
		// may run again for the same fragment.
		itemsToDisplay.clear();
		for (ServiceState ss : items) {
			itemsToDisplay.add(ss);
		}

		ListView listView = (ListView) view.findViewById(R.id.lsv_common_list);
		stateSearchAdapter = new BankStateSearchAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, itemsToDisplay);
		listView.setAdapter(stateSearchAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
				// The position comes from the adapter, so it indexes the filtered list shown on
				// screen.
				ServiceState serviceState = (ServiceState) arg0.getItemAtPosition(position);
				Bundle bundle = new Bundle();
				bundle.putString("StateID", serviceState.StateID);
				Intent intent = new Intent(getActivity(), BankCityActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		TextView searchText = (TextView) view.findViewById(R.id.txt_common_search);
		searchText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				itemsToDisplay.clear();
				// Lower-casing here uses the default locale, unlike the Locale.US used in
				// BankFragment. Empty text matches every state.
				for (ServiceState item : items) {
					if (item.toString().toLowerCase().contains(s.toString().toLowerCase()))
						itemsToDisplay.add(item);
					stateSearchAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			}
		});

		return view;
	}

	public void OnSearchClick() {
		// Does nothing while the fragment has no view.
		if (getView() != null) {
			TextView searchView = (TextView) getView().findViewById(R.id.txt_common_search);
			if (searchView != null) {
				searchView.setVisibility(View.VISIBLE);
				searchView.requestFocus();
			}
		}
	}

}
