/*
 * Shows each ServiceDistrict by name in a row of the call_state_list layout, backed by the
 * fragment's shared itemsToDisplay list.
 */
package com.c4.app.indiancode.post;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.ServiceDistrict;

import java.util.List;

public class PostDistrictSearchAdapter extends ArrayAdapter<ServiceDistrict> {

	private static final String TAG = "PostDistrictSearchAdapter";

	private final Context context;
	private final List<ServiceDistrict> values;

	@Override
	public ServiceDistrict getItem(int position) {
		// Indexes the shared list, which the fragment's filter edits in place.
		return this.values.get(position);
	}

	public PostDistrictSearchAdapter(Context context, int resourceID,
			List<ServiceDistrict> itemlist) {
		super(context, resourceID, itemlist);
		this.context = context;
		this.values = itemlist;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View viewHolder = convertView;
		if (viewHolder == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			viewHolder = inflater.inflate(R.layout.call_state_list, parent,
					false);
		}

		ServiceDistrict serviceDistrict = this.values.get(position);
		TextView control = (TextView) viewHolder
				.findViewById(R.id.txt_state_name);
		control.setText(serviceDistrict.Name);

		// The layout's code field is hidden on every bind, recycled rows included, so only the
		// district name appears.
		control = (TextView) viewHolder.findViewById(R.id.txt_state_code);

		// Hide it
		control.setVisibility(View.GONE);

		return viewHolder;
	}
}
