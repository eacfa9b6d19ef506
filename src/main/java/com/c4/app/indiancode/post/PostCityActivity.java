/*
 * Shows a searchable list of PIN code entries and lets the user share one with a long press.
 * onCreate picks a PostPIN query from the launching intent's extras, copies the result into
 * itemsToDisplay, and hands that same list to PostCitySearchAdapter. The text watcher later
 * rebuilds itemsToDisplay in place and notifies the adapter, so both must keep referring to one
 * list. The menu's search item only reveals and focuses the search field that drives this filter.
 */
package com.c4.app.indiancode.post;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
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
import com.c4.app.indiancode.data.PostPIN;

import java.util.List;
import java.util.Vector;

public class PostCityActivity extends BaseActivity {

	public static final String TAG = "PostCityActivity";

	/**
	 * The full query result, kept unchanged so each filter pass starts from every entry.
	 */
	List<PostPIN> items = null;
	List<PostPIN> itemsToDisplay = new Vector<PostPIN>(0);
	PostCitySearchAdapter searchAdapter = null;

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.call_menu, menu);
		// The call item is hidden; only search is offered on this screen.
		menu.findItem(R.id.mnu_service_call).setVisible(false);
		menu.findItem(R.id.mnu_service_search).setOnMenuItemClickListener(
				new MenuItem.OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(MenuItem item) {
						TextView editText = (TextView) findViewById(R.id.txt_common_search);
						if (editText != null) {
							editText.setVisibility(View.VISIBLE);
							editText.requestFocus();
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

		String title = getTitle().toString();
		// Appends the service description only when the title has no hyphen or starts with one:
		// "PIN" becomes "PIN-desc", while a title that is already "PIN-desc" stays as it is.
		if (title.indexOf("-") <= 0) {
			setTitle(String.format("%s-%s", title,
					MainActivity.ServiceDescription));
		}

		PostPIN postPIN = new PostPIN(MainActivity.ServiceID);
		// The launching intent must carry extras, or the next line fails on a null bundle.
		Bundle objBundle = getIntent().getExtras();

		String state = objBundle.getString("StateID");
		String district = objBundle.getString("DistrictID");

		// StateID takes precedence over DistrictID; with neither, the four free-text keys drive a
		// general search, and any of them may be null.
		if (state != null) {
			items = postPIN.getPinCodesForState(state);
		} else if (district != null) {
			items = postPIN.getPinCodesForDistrict(district);
		} else {
			state = objBundle.getString("State");
			district = objBundle.getString("District");
			String office = objBundle.getString("Office");
			String pin = objBundle.getString("Pin");

			items = postPIN.getPinCodes(state, district, office, pin);
		}

		for (PostPIN item : items) {
			itemsToDisplay.add(item);
		}

		ListView listView = (ListView) findViewById(R.id.lsv_common_list);
		searchAdapter = new PostCitySearchAdapter(this,
				android.R.layout.simple_dropdown_item_1line, itemsToDisplay);
		listView.setAdapter(searchAdapter);

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				PostPIN postCity = (PostPIN) arg0.getItemAtPosition(arg2);

				shareIt(postCity);

				return true;

			}
		});

		TextView filterText = (TextView) findViewById(R.id.txt_common_search);
		filterText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {
				itemsToDisplay.clear();
				for (PostPIN item : items) {
					// Case-insensitive substring match on PostPIN.toString; an empty field matches
					// every entry and restores the full list.
					if (item.toString().toLowerCase()
							.contains(arg0.toString().toLowerCase())) {
						itemsToDisplay.add(item);
					}
					searchAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	private void shareIt(PostPIN postCity) {

		// Each field ends in <br/> so that Html.fromHtml renders the fields as separate lines.
		String state = "State:" + postCity.State + "<br/>";
		String district = "District:" + postCity.District + "<br/>";
		String office = "Post Office:" + postCity.Office + "<br/>";
		String pin = "PIN Code:" + postCity.Code + "<br/>";

		Intent shareIntent = new Intent(Intent.ACTION_SEND, Uri
				.parse("mailto:"));
		shareIntent.setType("message/rfc822");
		// The subject combines the service description with the selected entry's PIN code.
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Indian Code-"
				+ MainActivity.ServiceDescription + "-" + postCity.Code);
		Spanned sp = Html
				.fromHtml("<pre><font size=\"2\"><tt>"
						+ "<font face=\"Courier New, Courier, mono\">" + state
						+ district + office + pin + "</font></tt></pre>");
		// The body is sent as the styled Spanned from fromHtml rather than as raw HTML text.
		shareIntent.putExtra(Intent.EXTRA_TEXT, sp);
		startActivity(Intent.createChooser(shareIntent, "Share via"));
	}

}
