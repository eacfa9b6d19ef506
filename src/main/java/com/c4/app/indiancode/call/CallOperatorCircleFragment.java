/*
 * Lists the distinct circles for the current service with a search box that filters them. A tap
 * opens CallOperatorActivity with the tapped entry's Circle as its "Circle" extra. onCreateView
 * loads items, copies them into itemsToDisplay, which the adapter shows, and wires the filter and
 * click handlers to those two fields. OnSearchClick reveals and focuses the search box, and does
 * nothing while no view exists.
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

public class CallOperatorCircleFragment extends Fragment {
	public static final String TAG = "CallOperatorCircleFragment";
	/**
	 * Complete list of circle entries; the filter reads from it and never changes it.
	 */
	List<TelecomOperator> items = null;
	List<TelecomOperator> itemsToDisplay = new Vector<TelecomOperator>(0);
	CallOperatorSearchAdapter searchAdapter = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
		// Inflate the layout for this fragment
		View mView = inflater.inflate(R.layout.common_search, container, false);
		
		TelecomOperator telecomOperator = new TelecomOperator(MainActivity.ServiceID);
		
		this.items = telecomOperator.getDistinctCircles();
		
		// The field outlives the view, and onCreateView can run again on the same fragment
		// instance, so without this clear every entry would be added twice.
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
				// getItemAtPosition goes through the adapter's getItem, so position indexes the
				// filtered list rather than the full one.
				TelecomOperator telecomOperator = (TelecomOperator) adapterView.getItemAtPosition(position);
				
				Bundle b = new Bundle();				
				// Only the Circle is sent; CallOperatorActivity checks "Operator" first and,
				// finding none, uses this key.
				b.putString("Circle", telecomOperator.Circle);

				Intent serviceIntent = new Intent(getActivity(), CallOperatorActivity.class);
				serviceIntent.putExtras(b);
				startActivity(serviceIntent);
			}
		});

		TextView txtSearch = (TextView)mView.findViewById(R.id.txt_common_search);
		txtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				// Same in-place filter as the other screens: a case-insensitive substring match on
				// toString, where empty text keeps every entry.
				CallOperatorCircleFragment.this.itemsToDisplay.clear();
				for (TelecomOperator telecomOperator : CallOperatorCircleFragment.this.items) {
					if (telecomOperator.toString().toLowerCase().contains(editable.toString().toLowerCase())) {
						CallOperatorCircleFragment.this.itemsToDisplay.add(telecomOperator);
					}
					CallOperatorCircleFragment.this.searchAdapter.notifyDataSetChanged();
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
		// getView returns null before onCreateView has returned or after the view is destroyed,
		// and in that case the call has no effect.
		if (getView() != null) {
			TextView txtView = (TextView) getView().findViewById(R.id.txt_common_search);
			if (txtView != null) {
				txtView.setVisibility(View.VISIBLE);
				txtView.requestFocus();
			}
		}
	}
	
	
}
