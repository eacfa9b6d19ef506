/*
 * Shows the roaming entries for one operator or one circle, chosen by the "Operator" or "Circle"
 * string extra of the starting intent, with a text box that narrows the list while typing.
 * onCreate loads the full result into items, copies it into itemsToDisplay and gives that list to
 * the adapter. The filter rebuilds itemsToDisplay from items in place, so the adapter keeps seeing
 * the same object. The options menu's search item reveals and focuses the search box.
 */
package com.c4.app.indiancode.call;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.c4.app.indiancode.MainActivity;
import com.c4.app.indiancode.R;
import com.c4.app.indiancode.common.BaseActivity;
import com.c4.app.indiancode.data.TelecomRoaming;

import java.util.List;
import java.util.Vector;

public class CallRoamingActivity extends BaseActivity {
	public static final String TAG = "CallRoamingActivity";

	/**
	 * Full roaming result from the data layer; it is left unchanged after onCreate and every
	 * filter pass reads from it.
	 */
	List<TelecomRoaming> items = null;
	/**
	 * Shared with the adapter as its backing list; it is only cleared and refilled, never
	 * reassigned, so the adapter stays in sync.
	 */
	List<TelecomRoaming> itemsToDisplay = new Vector<TelecomRoaming>(0);
	CallRoamingSearchAdapter searchAdapter = null;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.call_menu, menu);

		// Hides the call item of the shared call_menu, leaving search as this screen's only
		// action.
		menu.findItem(R.id.mnu_service_call).setVisible(false);
		menu.findItem(R.id.mnu_service_search).setOnMenuItemClickListener(
				new MenuItem.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						// The lookup happens on each click, in the content view set by onCreate.
						TextView txtView = (TextView) findViewById(R.id.txt_common_search);
						if (txtView != null) {
							txtView.setVisibility(View.VISIBLE);
							txtView.requestFocus();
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

		String strTitle = getTitle().toString();
		// The suffix is added only if the title has no hyphen after its first character. For
		// example, "Roaming" becomes "Roaming-" followed by the service description, while a title
		// that already holds a hyphen further in is kept as it is.
		if (strTitle.indexOf("-") <= 0) {
			setTitle(strTitle + "-" + MainActivity.ServiceDescription);
		}

		TelecomRoaming telecomRoaming = new TelecomRoaming(
				MainActivity.ServiceID);

		Bundle argsBundle = getIntent().getExtras();
		// "Operator" wins when present; otherwise the "Circle" value is used, and it is passed on
		// even if it is absent as well.
		String strOperator = argsBundle.getString("Operator");
		if (strOperator != null) {
			this.items = telecomRoaming.getRoamingCodesForOperator(strOperator);
		} else {
			String strCircle = argsBundle.getString("Circle");
			this.items = telecomRoaming.getRoamingCodesForCircle(strCircle);
		}

		for (TelecomRoaming roaming : items) {
			this.itemsToDisplay.add(roaming);
		}

		ListView listView = (ListView) findViewById(R.id.lsv_common_list);
		this.searchAdapter = new CallRoamingSearchAdapter(this,
				android.R.layout.simple_dropdown_item_1line,
				this.itemsToDisplay);
		listView.setAdapter(this.searchAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View itemView,
					int position, long id) {
			}
		});

		TextView txtSearch = (TextView) findViewById(R.id.txt_common_search);
		txtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				// On each edit the shown list is rebuilt from items, keeping entries whose
				// lowercased toString contains the lowercased search text. An empty search matches
				// everything and restores the full list.
				CallRoamingActivity.this.itemsToDisplay.clear();
				for (TelecomRoaming it : CallRoamingActivity.this.items) {
					if (it.toString().toLowerCase()
							.contains(editable.toString().toLowerCase())) {
						CallRoamingActivity.this.itemsToDisplay.add(it);
					}
					CallRoamingActivity.this.searchAdapter
							.notifyDataSetChanged();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence cs, int start, int end,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence cs, int start, int before,
					int count) {
			}
		});
	}

}
