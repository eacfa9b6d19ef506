/*
 * Turns a list of service contacts into list rows, each with a text label and a call button whose
 * tag carries the contact's number. getView inflates a row only when no recycled view is supplied,
 * and caches the row's two child views in a ViewHolder kept as the row's tag, so reused rows skip
 * the lookups.
 */
package com.c4.app.indiancode.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.ServiceContact;

import java.util.List;

public class ServiceContactAdapter extends ArrayAdapter<ServiceContact> {
	public static final String TAG = "ServiceContactAdapter";
	private final Context context;
	/**
	 * This is the same list handed to the superclass, so a position indexes both and getView reads
	 * rows from here.
	 */
	private final List<ServiceContact> values;

	public ServiceContactAdapter(Context context, int resourceId,	List<ServiceContact> mobs) {
		super(context, resourceId,mobs);
		this.context = context;
		this.values=mobs;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.app_call_list, parent,
					false);
			holder = new ViewHolder();

			holder.Description = (TextView) convertView
.findViewById(R.id.txt_call_desc);
			holder.Contact = (ImageButton) convertView
					.findViewById(R.id.img_call_num);

			convertView.setTag(holder);
		} else {
			// A recycled row already carries its ViewHolder from the first inflate, so only the
			// text and tag need resetting below.
			holder = (ViewHolder) convertView.getTag();
		}

		ServiceContact calldet = values.get(position);
		// With a description the label reads "description-number", e.g. "Police-100"; without one
		// it is just the number.
		if (calldet.Description != null) {
			holder.Description.setText(calldet.Description + "-" + calldet.Num);
		} else {
			holder.Description.setText(calldet.Num);
		}
		// The number rides on the button itself, so whatever handles the button's click can read
		// it from the view without looking up the position.
		holder.Contact.setTag(calldet.Num);
		return convertView;
	}

	static class ViewHolder {
		TextView Description;
		ImageButton Contact;
	}
}
