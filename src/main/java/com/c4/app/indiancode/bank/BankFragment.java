/*
 * Shows every bank for the current service as a searchable list. onCreateView loads the banks into
 * items, copies them into itemsToDisplay, which the adapter reads, and adds a filter that rebuilds
 * that copy as the search text changes. Tapping a bank opens BankCityActivity with a "BankID"
 * extra holding the bank's code, and that screen uses it to list the bank's IFSC codes. The host
 * calls OnSearchClick to reveal the search field.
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
import com.c4.app.indiancode.data.Bank;

import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class BankFragment extends Fragment {
	public static final String TAG = "BankCityFragment";
	List<Bank> items = null;
	List<Bank> itemsToDisplay = new Vector<Bank>(0);
	BankSearchAdapter searchAdapter = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.common_search, container, false);

		Bank bankService = new Bank(MainActivity.ServiceID);

		items = bankService.getBanks();
		// The list is cleared first because itemsToDisplay is a field that outlives the view, and
		// onCreateView can run again when the view is recreated.
		itemsToDisplay.clear();
		for (Bank item : items) {
			itemsToDisplay.add(item);
		}

		ListView listView = (ListView) view.findViewById(R.id.lsv_common_list);
		searchAdapter = new BankSearchAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, itemsToDisplay);
		listView.setAdapter(searchAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
				// getItemAtPosition reads from the adapter, so the position indexes the filtered
				// list, not items.
				Bank bank = (Bank) arg0.getItemAtPosition(position);
				Bundle bundle = new Bundle();
				bundle.putString("BankID", bank.Code);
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
				for (Bank item : items) {
					// Both sides are lower-cased with Locale.US, so matching does not depend on
					// the device locale. Empty text matches every bank.
					if (item.toString().toLowerCase(Locale.US).contains(s.toString().toLowerCase(Locale.US)))
						itemsToDisplay.add(item);
					searchAdapter.notifyDataSetChanged();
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
		// getView is null before onCreateView returns and after the view is destroyed; in those
		// cases this call does nothing.
		if (getView() != null) {
			TextView searchView = (TextView) getView().findViewById(R.id.txt_common_search);
			if (searchView != null) {
				searchView.setVisibility(View.VISIBLE);
				searchView.requestFocus();
			}
		}
	}
}
