/*
 * Shows the IPC entries of one chapter in a searchable list. onCreate reads the chapter code from
 * the launching intent's extras, loads the entries through RuleIPC, and copies them into
 * itemsToDisplay, the list the adapter renders. Typing in the search box rebuilds itemsToDisplay
 * from the full items list. The options menu's search item only reveals and focuses that box.
 */
package com.c4.app.indiancode.rule;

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
import com.c4.app.indiancode.data.RuleIPC;

import java.util.List;
import java.util.Vector;

public class RuleIPCActivity extends BaseActivity {
	public static final String TAG = "RuleIPCActivity";
	/**
	 * Full result of the chapter lookup, left unchanged so every search starts from all entries.
	 */
	List<RuleIPC> items = null;
	/**
	 * Same list object the adapter renders, so clearing or adding here changes the visible rows
	 * once notifyDataSetChanged runs.
	 */
	List<RuleIPC> itemsToDisplay = new Vector<RuleIPC>(0); // Initial size = 0
    RuleIPCSearchAdapter searchAdapter = null;

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.call_menu, menu);
		MenuItem mnu_call = menu.findItem(R.id.mnu_service_call);
		// The shared menu also holds a call item, which this screen hides.
		mnu_call.setVisible(false);

        MenuItem mnu_search = menu.findItem(R.id.mnu_service_search);
        mnu_search.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem arg0) {
                TextView txt_search = (TextView) findViewById(R.id.txt_common_search);
                if( txt_search != null ) {
                    txt_search.setVisibility(View.VISIBLE);
                    txt_search.requestFocus();
                }
                // Returning true marks the click as handled.
                return true;
            }
        });

        return true;
    }

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_search);

		String title = getTitle().toString();
		// The service description is appended only when the title has no dash after its first
		// character. For example, "IPC" gives -1 and becomes "IPC-" plus the description, while
		// "IPC-Act" gives 3 and stays as it is.
		if(title.indexOf("-") <= 0)
			setTitle(title + "-" + com.c4.app.indiancode.MainActivity.ServiceDescription);

        RuleIPC rule = new RuleIPC(com.c4.app.indiancode.MainActivity.ServiceID);
        Bundle bundle = getIntent().getExtras();
        // This key must match the one RuleIPCChapterActivity puts in the bundle.
        String chapterCode = bundle.getString( "ChapterCode" );
        items = rule.getIPCCodes(chapterCode);

        // The entries are copied rather than shared, so clearing itemsToDisplay during a search
        // leaves items intact.
        for (RuleIPC item : items) itemsToDisplay.add(item);

		ListView lsv_list = (ListView) findViewById(R.id.lsv_common_list);
		searchAdapter = new RuleIPCSearchAdapter(this,
                android.R.layout.simple_dropdown_item_1line, itemsToDisplay);
		lsv_list.setAdapter(searchAdapter);
        lsv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {	// 클릭 이벤트
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

		TextView txt_search = (TextView) findViewById(R.id.txt_common_search);
		txt_search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Filtering is a case-insensitive substring match on each item's toString text. An
                // empty box matches every item, which restores the full list.
                itemsToDisplay.clear();
                for (RuleIPC item : items) {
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
}
