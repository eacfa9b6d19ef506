/*
 * Lists the states that have post codes, lets the user narrow them by typing, and opens
 * PostCityActivity with the chosen state's StateID. items keeps the full list loaded in
 * onCreateView, while itemsToDisplay is the filtered subset that PostStateSearchAdapter renders.
 * The text watcher rebuilds itemsToDisplay in place and notifies the adapter. OnSearchClick,
 * called from the tab activity's search menu item, shows and focuses the filter field.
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
import com.c4.app.indiancode.data.ServiceState;

import java.util.List;
import java.util.Vector;

public class PostStateFragment extends Fragment {
	
	public static final String TAG = "PostStateFragment";	

	/**
	 * Holds the full list from the last onCreateView; the filter reads from it and never changes
	 * it.
	 */
	List<ServiceState> items = null;
	/**
	 * This is the same list object the adapter receives, so edits made here are what the list view
	 * shows after notifyDataSetChanged.
	 */
	List<ServiceState> itemsToDisplay = new Vector<ServiceState>(0);
	PostStateSearchAdapter stateSearchAdapter = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
									 Bundle savedInstanceState) {
		
       View view = inflater.inflate(R.layout.common_search, container, false);
 
       ServiceState stateService = new ServiceState(MainActivity.ServiceID);
       // Refilled on every onCreateView; itemsToDisplay is a field, so it is emptied first and a
       // recreated view lists each state once.
       items = stateService.getStatesForPostCodes(); 
       itemsToDisplay.clear();
       for (ServiceState item: items) {
    	   itemsToDisplay.add(item);
       }
       
       ListView listView = (ListView) view.findViewById(R.id.lsv_common_list);
       stateSearchAdapter = new PostStateSearchAdapter(getActivity(),
	    		   android.R.layout.simple_dropdown_item_1line, 
	    		   itemsToDisplay);
	   listView.setAdapter(stateSearchAdapter);
        
	   listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
	 	  @Override
	 	  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	 		  // The item comes from the adapter, which reads the filtered list, so the position
	 		  // maps to the visible state and not to its place in the full list.
	 		  ServiceState serviceState = (ServiceState) parent.getItemAtPosition(position);
	 		  Bundle inputBundle = new Bundle();
	 		  inputBundle.putString("StateID", serviceState.StateID); 		 

	 		  Intent stateIntent = new Intent(getActivity(), PostCityActivity.class);
	 		  stateIntent.putExtras(inputBundle);
			
	 		  startActivity(stateIntent);
	 	  }
	    }
	   );
	   
	   TextView searchEdit = (TextView) view.findViewById(R.id.txt_common_search);
	   searchEdit.addTextChangedListener(new TextWatcher(){

		   @Override
		   public void afterTextChanged(Editable editable) {
			   itemsToDisplay.clear();
			   for (ServiceState item: items) {
				   // Case-insensitive substring match on each state's toString. Empty text matches
				   // every state, which restores the full list. For example, typing "AN" keeps any
				   // state whose toString contains "an" in any case.
				   if (item.toString().toLowerCase().contains(editable.toString().toLowerCase())) {
					   itemsToDisplay.add(item);
				   }
				   stateSearchAdapter.notifyDataSetChanged();
			   }
		   }

	       @Override
	       public void beforeTextChanged(CharSequence s, int start, 
	               int count, int after) {
	       }

	       @Override
	       public void onTextChanged(CharSequence s, int start, 
	                                    int before, int count) {
	       }
		}); 
	   
	   return view;
	}
	
	public void OnSearchClick() {
		// Does nothing until the fragment's view exists; the second null check covers a layout
		// without the search field.
		if (getView() != null) {
			TextView searchEdit = (TextView) getView().findViewById(R.id.txt_common_search);
			if (searchEdit != null) {
			    searchEdit.setVisibility(View.VISIBLE);
			    searchEdit.requestFocus();
		    }
		}
	}

}
