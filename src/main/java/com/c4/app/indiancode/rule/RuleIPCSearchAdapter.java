/*
 * Draws each IPC entry as a row of the rule_ipc_list layout, with the joined description text and
 * the section. Like the chapter adapter, it reads positions straight from the list it was given,
 * the activity's itemsToDisplay, so rows follow the current filter.
 */
package com.c4.app.indiancode.rule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.RuleIPC;

import java.util.List;

public class RuleIPCSearchAdapter extends ArrayAdapter<RuleIPC> {
    private static final String TAG = "RuleIPCSearchAdapter";
	private final Context context;				 // App Context
	private final List<RuleIPC> values;   // List for Item class

	@Override
    public RuleIPC getItem(int position) {
        return values.get(position);
    }

    public RuleIPCSearchAdapter(Context context, int resourceID, List<RuleIPC> itemlist) {
		super(context, resourceID, itemlist);
		this.context = context;
		this.values = itemlist;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		// Only a row with no recycled view is inflated; reused rows get their texts overwritten
		// below.
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.rule_ipc_list,
					parent, false);
		}

		RuleIPC item = values.get(position);
        String description = item.Description1;
        // Description2 and Description3 are appended only when they are non-null, with no
        // separator. For example, "A", "B" and null yield "AB".
        if(item.Description2 != null)
            description += item.Description2;
        if(item.Description3 != null)
            description += item.Description3;
        TextView txt_description = (TextView) rowView.findViewById(R.id.txt_city_name);
		txt_description.setText(description);
		TextView txt_ipc_act = (TextView) rowView.findViewById(R.id.txt_phone_code);
		// The section goes into the view with id txt_phone_code, and the description into
		// txt_city_name.
		txt_ipc_act.setText(item.Section);

		return rowView;
	}
}
