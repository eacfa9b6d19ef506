/*
 * Tab fragment listing every RTO code, not narrowed to a state, in the same searchable layout the
 * city activity uses. onCreateView loads items, copies them into itemsToDisplay and binds the
 * adapter to that list; the text watcher refilters it on each edit. OnSearchClick is called from
 * the tab activity's search menu item.
 */
package com.c4.app.indiancode.rto;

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
import com.c4.app.indiancode.data.TransportRTO;

import java.util.List;
import java.util.Vector;

public class RtoCityFragment extends Fragment {

	public static final String TAG="RtoCityFragment";
	List<TransportRTO> items = null;
	List<TransportRTO> itemsToDisplay= new Vector<TransportRTO>(0);
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.common_search, container, false);
		
		TransportRTO transportRTO=new TransportRTO(MainActivity.ServiceID);
	
		items = transportRTO.getRTOCodes();
		// The field outlives the view. Without this clear, a second onCreateView on the same
		// fragment would append every code again.
		itemsToDisplay.clear();
		for(TransportRTO item : items)
		{
			itemsToDisplay.add(item);
		}
		ListView listView=(ListView)view.findViewById(R.id.lsv_common_list);
		searchAdapter=new RtoCitySearchAdapter(this.getActivity(), android.R.layout.simple_dropdown_item_1line,itemsToDisplay); 
		listView.setAdapter(searchAdapter);
		listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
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
				// Uses the same case-insensitive substring filter as the city activity, so empty
				// text restores all items.
				itemsToDisplay.clear();
				for(TransportRTO item : items)
				{
					if(item.toString().toLowerCase().contains(s.toString().toLowerCase()))
					{
						itemsToDisplay.add(item);
					}
					searchAdapter.notifyDataSetChanged();
				}
			}
		});
		return view;
	}
	/**
	 * Assigned in onCreateView. The text watcher reads it, and that watcher is only attached after
	 * the assignment.
	 */
	RtoCitySearchAdapter searchAdapter=null;
	public void OnSearchClick()
	{
		// getView is null before onCreateView and after the view is destroyed; in those cases the
		// call does nothing.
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
