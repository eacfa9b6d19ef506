/*
 * Binds PostPIN entries into rows of the post_pin_list layout, showing state, district, office and
 * PIN code. The list passed in is the activity's itemsToDisplay, so the filter edits that list and
 * notifyDataSetChanged makes getView read the new contents.
 */
package com.c4.app.indiancode.post;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.PostPIN;

import java.util.List;

public class PostCitySearchAdapter extends ArrayAdapter<PostPIN> {

	private static final String TAG = "PostCitySearchAdapter";

	private final Context context;
	private final List<PostPIN> values;

	@Override
	public PostPIN getItem(int position) {
		// Reads the shared list directly, so positions line up with what getView shows after each
		// filter pass.
		return this.values.get(position);
	}

	public PostCitySearchAdapter(Context context, int resourceID,
			List<PostPIN> itemlist) {
		super(context, resourceID, itemlist);
		this.context = context;
		this.values = itemlist;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View viewHolder = convertView;
		// A recycled row is reused as is; all four text fields are set on every call, so no values
		// from the previous entry remain.
		if (viewHolder == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			viewHolder = inflater.inflate(R.layout.post_pin_list, parent,
					false);
		}

		PostPIN postPIN = this.values.get(position);
		TextView control = (TextView) viewHolder
				.findViewById(R.id.txt_post_state);
		control.setText(postPIN.State);

		control = (TextView) viewHolder.findViewById(R.id.txt_post_district);
		control.setText(postPIN.District);

		control = (TextView) viewHolder.findViewById(R.id.txt_post_office);
		control.setText(postPIN.Office);

		control = (TextView) viewHolder.findViewById(R.id.txt_post_pin);
		control.setText(postPIN.Code);

		return viewHolder;
	}
}
