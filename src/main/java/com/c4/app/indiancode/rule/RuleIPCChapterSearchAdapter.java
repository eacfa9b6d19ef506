/*
 * Draws each chapter as a row of the call_city_list layout, showing its Section and RomanCode. It
 * reads positions straight from the list it was given, the activity's itemsToDisplay, so getItem
 * and getView follow the filtered contents.
 */
package com.c4.app.indiancode.rule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.RuleIPCChapter;

import java.util.List;

public class RuleIPCChapterSearchAdapter extends ArrayAdapter<RuleIPCChapter> {
    private static final String TAG = "IPCChapterSearchAdapter";
	private final Context context;				 // App Context
	private final List<RuleIPCChapter> values;   // List for Item class

	@Override
    public RuleIPCChapter getItem(int position) {
        // Reads from the shared list, so the position must be below its current size.
        return values.get(position);
    }

    public RuleIPCChapterSearchAdapter(Context context, int resourceID, List<RuleIPCChapter> itemlist) {
		super(context, resourceID, itemlist);
		this.context = context;
		this.values = itemlist;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		// A recycled row already has the layout, so only a new row is inflated; its texts are
		// still reset below.
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.call_city_list,
					parent, false);
		}

		RuleIPCChapter item = values.get(position);
		TextView txt_chapter_code = (TextView) rowView.findViewById(R.id.txt_city_name);
		// The layout's view ids stand as named: Section goes into txt_city_name and RomanCode into
		// txt_phone_code.
		txt_chapter_code.setText(item.Section);
		TextView txt_description = (TextView) rowView.findViewById(R.id.txt_phone_code);
		txt_description.setText(item.RomanCode);

		return rowView;
	}
}
