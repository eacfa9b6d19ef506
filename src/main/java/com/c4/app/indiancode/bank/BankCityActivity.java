/*
 * Lists bank IFSC records for one query and lets the user narrow and share them. onCreate picks
 * the query from the launching intent's extras: a "StateID" extra wins, then "BankID", and
 * otherwise the free-form "State", "City", "Bank", "Branch" and "IFSC" keys, any of which may be
 * absent. The full result stays in items, while itemsToDisplay, the list the adapter draws, is
 * rebuilt from it on each change to the search field. A long press on a row sends that row's
 * details through a share chooser.
 */
package com.c4.app.indiancode.bank;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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
import com.c4.app.indiancode.data.BankIFSC;

import java.util.List;
import java.util.Vector;

public class BankCityActivity extends BaseActivity {
	public static final String TAG = "BankCityActivity";
	/**
	 * Full query result. It is set once in onCreate and afterwards only read, as the source for
	 * filtering.
	 */
	List<BankIFSC> items = null;
	/**
	 * This is the same list object the adapter reads, so clearing and refilling it and then
	 * calling notifyDataSetChanged changes the rows shown.
	 */
	List<BankIFSC> itemsToDisplay = new Vector<BankIFSC>(0);
	BankCitySearchAdapter searchAdapter = null;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.call_menu, menu);
		// The call item is hidden. The search item's handler shows the shared search field and
		// gives it focus, and it checks for null in case the layout lacks that field.
		menu.findItem(R.id.mnu_service_call).setVisible(false);
		menu.findItem(R.id.mnu_service_search).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				TextView searchView = (TextView) BankCityActivity.this.findViewById(R.id.txt_common_search);
				if (searchView != null) {
					searchView.setVisibility(View.VISIBLE);
					searchView.requestFocus();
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
		String str = getTitle().toString();
		// The description is appended only when the title has no dash after its first character.
		// So "Bank" becomes "Bank-" plus the description, while a title that already holds such a
		// dash is left as it is.
		if (str.indexOf("-") <= 0) {
			str = str + "-" + MainActivity.ServiceDescription;
			setTitle(str);
		}
		BankIFSC bankIFSC = new BankIFSC(MainActivity.ServiceID);
		Bundle bundle = getIntent().getExtras();
		String stateID = bundle.getString("StateID");
		String bankID = bundle.getString("BankID");

		// The order of the checks decides the query. "StateID" comes from the state list and
		// "BankID" from the bank list; the search form sets neither, so it falls through to the
		// combined criteria lookup.
		if (stateID != null) {
			items = bankIFSC.getIFSCCodesForState(stateID);
		} else if (bankID != null) {
			items = bankIFSC.getIFSCCodesForBank(bankID);
		} else {
			stateID = bundle.getString("State");
			String city = bundle.getString("City");
			bankID = bundle.getString("Bank");
			String branch = bundle.getString("Branch");
			String ifsc = bundle.getString("IFSC");
			items = bankIFSC.getIFSCCodes(stateID, city, bankID, branch, ifsc);
		}
		// Every result is shown at first, and items is kept intact for the filter below.
		for (BankIFSC item : items) {
			itemsToDisplay.add(item);
		}

		ListView listView = (ListView) findViewById(R.id.lsv_common_list);
		searchAdapter = new BankCitySearchAdapter(this, android.R.layout.simple_dropdown_item_1line, itemsToDisplay);
		listView.setAdapter(searchAdapter);
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Returning true consumes the long press.
				BankIFSC item = (BankIFSC) parent.getItemAtPosition(position);
				shareIt(item);
				return true;
			}
		});

		TextView searchText = (TextView) findViewById(R.id.txt_common_search);
		searchText.addTextChangedListener(new TextWatcher() {
			@SuppressLint("DefaultLocale")
			@Override
			public void afterTextChanged(Editable s) {
				// The list is rebuilt from the full result on every edit. An empty query matches
				// each item because contains("") is true, so clearing the field restores the whole
				// result. Matching uses the item's toString text, lower-cased in the default
				// locale.
				itemsToDisplay.clear();
				for (BankIFSC item : items) {
					if (item.toString().toLowerCase().contains(s.toString().toLowerCase()))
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
	}

	private void shareIt(BankIFSC bankIFSC) {
		String state = "State:" + bankIFSC.State + "<br/>";
		String city = "City:" + bankIFSC.City + "<br/>";
		String bank = "Bank:" + bankIFSC.Name + "<br/>";
		String branch = "Branch:" + bankIFSC.Branch + "<br/>";
		String ifsc = "IFSC Code:" + bankIFSC.IFSCCode + "<br/>";
		String micr = "MICR Code:" + bankIFSC.MICRCode + "<br/>";
		// Each field ends in <br/>, so Html.fromHtml turns the block into line-broken styled text.
		// The message/rfc822 type steers the chooser toward mail apps. The subject reads "Indian
		// Code-", then the service description, then "-" and the IFSC code.
		Intent emailIntent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
		emailIntent.setType("message/rfc822");
		String subject = "Indian Code-" + MainActivity.ServiceDescription + "-" + bankIFSC.IFSCCode;
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT,
				Html.fromHtml("<pre><font size=\"2\"><tt><font face=\"Courier New, Courier, mono\">" + state + city + bank + branch + ifsc + micr
						+ "</font></tt></pre>"));
		startActivity(Intent.createChooser(emailIntent, "Share via"));
	}
}
