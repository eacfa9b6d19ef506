/*
 * Draws one state per row in the call_state_list layout, showing the state's name and code. It
 * indexes the list passed to the constructor directly; the state fragment refills that same list
 * and then calls notifyDataSetChanged.
 */
package com.c4.app.indiancode.bank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.ServiceState;

import java.util.List;

public class BankStateSearchAdapter extends ArrayAdapter<ServiceState> {
	private static final String TAG = "BankStateSearchAdapter";
	private final Context context;
	private final List<ServiceState> values;

	@Override
	public ServiceState getItem(int position) {
		return values.get(position);
	}

	public BankStateSearchAdapter(Context context, int resourceID, List<ServiceState> itemlist) {
		super(context, resourceID, itemlist);
		this.context = context;
		values = itemlist;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when one is offered; otherwise the layout is inflated without
		// attaching it, and the ListView adds it.
		View viewHolder = convertView;
		if (viewHolder == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			viewHolder = inflater.inflate(R.layout.call_state_list, parent, false);
		}
		ServiceState item = values.get(position);

		// Both fields are set on every call, so a reused row shows the current state rather than
		// the one it last held.
		TextView name = (TextView) viewHolder.findViewById(R.id.txt_state_name);
		name.setText(item.Name);

		TextView stateCode = (TextView) viewHolder.findViewById(R.id.txt_state_code);
		stateCode.setText(item.Code);

		return viewHolder;
	}

}
