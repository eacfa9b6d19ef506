/*
 * Lists the IPC chapters of the current service in a searchable list and opens the entries of a
 * tapped chapter. onCreate loads the chapters through RuleIPCChapter, copies them into
 * itemsToDisplay, which backs the adapter, and wires the list click and the search box. Search
 * text rebuilds itemsToDisplay from the full items list. A tap reads the item at the tapped
 * position of that filtered list and passes its ChapterCode to RuleIPCActivity through
 * DisplayIPCDetail.
 */
package com.c4.app.indiancode.rule;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.common.BaseActivity;
import com.c4.app.indiancode.data.RuleIPCChapter;

import java.util.List;
import java.util.Vector;

public class RuleIPCChapterActivity extends BaseActivity {
	public static final String TAG = "IPCChapterActivity";
	/**
	 * All chapters as loaded; each search filters from this list.
	 */
	List<RuleIPCChapter> items = null;
	/**
	 * Shared with the adapter, so edits here change the rows shown after notifyDataSetChanged.
	 */
	List<RuleIPCChapter> itemsToDisplay = new Vector<RuleIPCChapter>(0); // Initial size = 0
    RuleIPCChapterSearchAdapter searchAdapter = null;

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.call_menu, menu);
		MenuItem mnu_call = menu.findItem(R.id.mnu_service_call);
		// The call item from the shared menu has no use here and is hidden.
		mnu_call.setVisible(false);

        MenuItem mnu_search = menu.findItem(R.id.mnu_service_search);
        mnu_search.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem arg0) {
                TextView txt_search = (TextView) findViewById(R.id.txt_common_search);
                if( txt_search != null ) {
                    txt_search.setVisibility(View.VISIBLE);
                    txt_search.requestFocus();
                }
                return true;
            }
        });

        // Returning true lets the menu be shown.
        return true;
    }

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_search);

		String title = getTitle().toString();
		// The description is appended only when no dash follows the first character. "IPC" (-1)
		// gets the suffix, while "IPC-Act" (3) is kept as it is.
		if(title.indexOf("-") <= 0)
			setTitle(title + "-" + com.c4.app.indiancode.MainActivity.ServiceDescription);

        RuleIPCChapter rule = new RuleIPCChapter(com.c4.app.indiancode.MainActivity.ServiceID);
        items = rule.getChapters();
        // The chapters are copied so that items survives the filter clearing itemsToDisplay.
        for (RuleIPCChapter item : items) itemsToDisplay.add(item);

		ListView lsv_list = (ListView) findViewById(R.id.lsv_common_list);
		searchAdapter = new RuleIPCChapterSearchAdapter(this,
                android.R.layout.simple_dropdown_item_1line, itemsToDisplay);
		lsv_list.setAdapter(searchAdapter);
        lsv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {	// 클릭 이벤트
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current, possibly filtered list, so the
                // chapter matches the row tapped even after a search.
                RuleIPCChapter item = (RuleIPCChapter) parent.getItemAtPosition(position); // get item object
                DisplayIPCDetail(item.ChapterCode);
            }
        });

		TextView txt_search = (TextView) findViewById(R.id.txt_common_search);
		txt_search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // A chapter is kept when its toString text contains the search text, ignoring
                // case. An empty box keeps every chapter.
                itemsToDisplay.clear();
                for (RuleIPCChapter item : items) {
                    if (item.toString().toLowerCase().contains(s.toString().toLowerCase()))
                        itemsToDisplay.add(item);
                    searchAdapter.notifyDataSetChanged();
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
	}

    /**
     * Starts RuleIPCActivity with the chapter code in the extras under "ChapterCode", the key that
     * activity reads in onCreate.
     */
    protected  void DisplayIPCDetail(final String chapterCode) {
        Bundle bundle = new Bundle();
        bundle.putString( "ChapterCode", chapterCode );
        Intent intent = new Intent( RuleIPCChapterActivity.this, RuleIPCActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
