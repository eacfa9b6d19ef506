/*
 * Lists the distinct operators for the current service with a search box that filters them. A tap
 * opens CallOperatorActivity with the tapped entry's Operator as its "Operator" extra.
 * onCreateView fills items, copies them into itemsToDisplay, which the adapter shows, and attaches
 * the filter and click handlers that work on those fields. OnSearchClick reveals and focuses the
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
import com.c4.app.indiancode.data.TelecomOperator;

import java.util.List;
import java.util.Vector;

public class CallOperatorFragment extends Fragment {
	public static final String TAG = "CallOperatorFragment";
	/**
	 * Complete list of operator entries, kept unchanged as the source for filtering.
	 */
	List<TelecomOperator> items = null;
	List<TelecomOperator> itemsToDisplay = new Vector<TelecomOperator>(0);
	CallOperatorSearchAdapter searchAdapter = null;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View mView = inflater.inflate(R.layout.common_search, container, false);
		
		TelecomOperator telecomOperator = new TelecomOperator(MainActivity.ServiceID);
		
		this.items = telecomOperator.getDistinctOperators();
		
		// onCreateView may run more than once on the same instance while this field persists, so
		// the list is emptied before it is refilled to avoid duplicate rows.
		this.itemsToDisplay.clear();
		for (TelecomOperator it : this.items) {
			this.itemsToDisplay.add(it);
		}
		
		ListView listView = (ListView)mView.findViewById(R.id.lsv_common_list);
		this.searchAdapter = new CallOperatorSearchAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, this.itemsToDisplay);
		listView.setAdapter(this.searchAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
				// The position is resolved through the adapter, so it refers to the currently
				// filtered entries.
				TelecomOperator telecomOperator = (TelecomOperator) adapterView.getItemAtPosition(position);
				
				Bundle b = new Bundle();				
				// CallOperatorActivity takes this "Operator" key in preference to "Circle".
				b.putString("Operator", telecomOperator.Operator);

				Intent serviceIntent = new Intent(getActivity(), CallOperatorActivity.class);
				serviceIntent.putExtras(b);
				startActivity(serviceIntent);
			}
		});

		TextView txtSearch = (TextView)mView.findViewById(R.id.txt_common_search);
		txtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				// Refills the shown list in place from items, keeping entries whose lowercased
				// toString contains the lowercased text; an empty box shows all of them.
				CallOperatorFragment.this.itemsToDisplay.clear();
				for (TelecomOperator telecomOperator : CallOperatorFragment.this.items) {
					if (telecomOperator.toString().toLowerCase().contains(editable.toString().toLowerCase())) {
						CallOperatorFragment.this.itemsToDisplay.add(telecomOperator);
					}
					CallOperatorFragment.this.searchAdapter.notifyDataSetChanged();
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
		// getView is null before the view is created or after it is destroyed, so the call is
		// ignored then.
		if (getView() != null) {
			TextView txtView = (TextView) getView().findViewById(R.id.txt_common_search);
			if (txtView != null) {
				txtView.setVisibility(View.VISIBLE);
				txtView.requestFocus();
			}
		}
	}
}
