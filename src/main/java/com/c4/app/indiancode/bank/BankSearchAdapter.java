/*
 * Draws one bank name per row. It borrows the call_city_list row layout and hides that layout's
 * phone code view. Rows come from the list given to the constructor, which the owning fragment
 * refills before it notifies the adapter.
 */
package com.c4.app.indiancode.bank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.Bank;

import java.util.List;

public class BankSearchAdapter extends ArrayAdapter<Bank> {
	private static final String TAG = "BankSearchAdapter";
	private final Context context;
	private final List<Bank> values;

	@Override
	public Bank getItem(int position) {
		return values.get(position);
	}

	public BankSearchAdapter(Context context, int resourceID, List<Bank> itemlist) {
		super(context, resourceID, itemlist);
		this.context = context;
		values = itemlist;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View viewHolder = convertView;
		// A recycled row is reused when one is offered; otherwise the layout is inflated without
		// attaching it to the parent.
		if (viewHolder == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			viewHolder = inflater.inflate(R.layout.call_city_list, parent, false);
		}
		Bank item = values.get(position);

		TextView name = (TextView) viewHolder.findViewById(R.id.txt_city_name);
		name.setText(item.Name);

		TextView phoneCode = (TextView) viewHolder.findViewById(R.id.txt_phone_code);
		// GONE drops the unused field from the layout instead of leaving blank space. It is
		// applied on every call because reused rows pass through here too.
		phoneCode.setVisibility(View.GONE);

		return viewHolder;
	}
}
