/*
 * Shows the operator entries for one operator or one circle, chosen by the "Operator" or "Circle"
 * string extra of the starting intent, with a text box that narrows the list as the user types.
 * onCreate loads the full result into items, copies it into itemsToDisplay and hands that list to
 * the adapter. Each filter pass rebuilds itemsToDisplay from items in place, so the adapter and
 * the field keep sharing one list object. The options menu's search item reveals and focuses the
 * search box.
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
import com.c4.app.indiancode.data.TelecomOperator;

import java.util.List;
import java.util.Vector;

public class CallOperatorActivity extends BaseActivity {
	public static final String TAG = "CallOperatorActivity";

	/**
	 * Full result from the data layer; it is not changed after onCreate and is the source every
	 * filter pass rebuilds from.
	 */
	List<TelecomOperator> items = null;
	/**
	 * The list the adapter shows; it is cleared and refilled by the text filter but never
	 * replaced, because the adapter holds this exact object.
	 */
	List<TelecomOperator> itemsToDisplay = new Vector<TelecomOperator>(0);
	CallOperatorSearchAdapter searchAdapter = null;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.call_menu, menu);

		// The shared call_menu also has a call item, which this screen hides; only search is wired
		// up here.
		menu.findItem(R.id.mnu_service_call).setVisible(false);
		menu.findItem(R.id.mnu_service_search).setOnMenuItemClickListener(
				new MenuItem.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						// The search box is looked up at click time in the content view set by
						// onCreate.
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
		// Appends "-" and the service description only when the title has no hyphen after its
		// first character. For example, "Operators" becomes "Operators-" followed by the
		// description, while a title that already holds a hyphen further in is left unchanged.
		if (strTitle.indexOf("-") <= 0) {
			setTitle(strTitle + "-" + MainActivity.ServiceDescription);
		}

		TelecomOperator telecomOperator = new TelecomOperator(
				MainActivity.ServiceID);

		Bundle argsBundle = getIntent().getExtras();
		// An "Operator" extra takes precedence; "Circle" is read only when "Operator" is absent,
		// and its value is passed on even if it is absent too.
		String strOperator = argsBundle.getString("Operator");
		if (strOperator != null) {
			this.items = telecomOperator.getOperatorsForOperator(strOperator);
		} else {
			String strCircle = argsBundle.getString("Circle");
			this.items = telecomOperator.getOperatorsForCircle(strCircle);
		}

		for (TelecomOperator operator : items) {
			this.itemsToDisplay.add(operator);
		}

		ListView listView = (ListView) findViewById(R.id.lsv_common_list);
		this.searchAdapter = new CallOperatorSearchAdapter(this,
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
				// Rebuilds the shown list from items on every edit, using a case-insensitive
				// substring test on each entry's toString. Empty text is contained in every
				// string, so clearing the box restores the full list.
				CallOperatorActivity.this.itemsToDisplay.clear();
				for (TelecomOperator it : CallOperatorActivity.this.items) {
					if (it.toString().toLowerCase()
							.contains(editable.toString().toLowerCase())) {
						CallOperatorActivity.this.itemsToDisplay.add(it);
					}
					CallOperatorActivity.this.searchAdapter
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
