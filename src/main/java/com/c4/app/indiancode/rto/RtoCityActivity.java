/*
 * Shows one state's RTO codes in a searchable list. onCreate reads the state ID from the launching
 * intent's "StateID" extra, loads the full list into items and copies it into itemsToDisplay,
 * which the adapter renders. Each edit of the search field rebuilds itemsToDisplay from items and
 * asks the adapter to redraw. The search menu item only reveals and focuses that field.
 */
package com.c4.app.indiancode.rto;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.c4.app.indiancode.MainActivity;
import com.c4.app.indiancode.R;
import com.c4.app.indiancode.common.BaseActivity;
import com.c4.app.indiancode.data.TransportRTO;

import java.util.List;
import java.util.Vector;

public class RtoCityActivity  extends BaseActivity {
	public static final String TAG="RtoCityActivity";
	/**
	 * Full list for the state. Filtering always reads from here, so narrowing the query never
	 * loses entries for a later, wider one.
	 */
	List<TransportRTO> items = null;
	/**
	 * Filtered subset of items. The adapter is built on this same list, so changing it changes
	 * what the ListView shows.
	 */
	List<TransportRTO> itemsToDisplay= new Vector<TransportRTO>(0);
	RtoCitySearchAdapter searchAdapter=null;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.call_menu, menu);
		// The call item is hidden on this screen, so only search remains.
		menu.findItem(R.id.mnu_service_call).setVisible(false);
		menu.findItem(R.id.mnu_service_search).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				final TextView txtSearch=(TextView)findViewById(R.id.txt_common_search);
				if(txtSearch!=null)
				{
					txtSearch.setVisibility(View.VISIBLE);
					txtSearch.requestFocus();
				}
				return true;
			}
		});
		return true;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_search);
		String title=getTitle().toString();
		// Appends the service description only when there is no dash after the first character.
		// For example, "RTO" becomes "RTO-" plus the description, while "RTO-X" (dash at index 3)
		// is left unchanged.
		if(title.indexOf("-")<=0)
			setTitle(title + "-" + MainActivity.ServiceDescription);
		Bundle bundle=this.getIntent().getExtras();
		String StateID=bundle.getString("StateID");
		
		TransportRTO transportRTO=new TransportRTO(MainActivity.ServiceID);
	
		items = transportRTO.getRTOCodes(StateID);
		for(TransportRTO item : items)
		{
			itemsToDisplay.add(item);
		}
		ListView listView=(ListView)findViewById(R.id.lsv_common_list);
		searchAdapter=new RtoCitySearchAdapter(this, android.R.layout.simple_dropdown_item_1line,itemsToDisplay); 
		listView.setAdapter(searchAdapter);
		listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
			}
		});
		TextView txtSearchArea=(TextView)findViewById(R.id.txt_common_search);
		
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
				// Rebuilt from scratch on every change. Matching is a case-insensitive substring
				// test on each item's toString text, and an empty query matches every item because
				// any string contains "".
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
	}
	
}
