/*
 * Supplies list rows for ServiceState entries, showing each state's Name and Code in a
 * call_state_list row. Items are read by position from the list given to the constructor.
 */
package com.c4.app.indiancode.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.ServiceState;

import java.util.List;

public class CallStateSearchAdapter extends ArrayAdapter<ServiceState> {
	private final static String TAG = "CallStateSearchAdapter";
	private final Context context;
	private final List<ServiceState> values;

	public CallStateSearchAdapter(Context context, int resourceID, List<ServiceState> itemlist) {
		super(context, resourceID, itemlist);
		this.context = context;		
		this.values = itemlist;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when available. Both fields are set on every call, so no text
		// from a previously shown state remains.
		View rowView = convertView;
		if(rowView == null){
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.call_state_list,parent,false);
		}
		ServiceState serviceState = values.get(position);

		TextView serviceName = (TextView) rowView.findViewById(R.id.txt_state_name);
		serviceName.setText(serviceState.Name);
		
		TextView serviceDesc = (TextView) rowView.findViewById(R.id.txt_state_code);
		serviceDesc.setText(serviceState.Code);

		return rowView;
	}
	
	/**
	 * Returns from the same list as getView; CallStateFragment's click handler reaches it through
	 * getItemAtPosition.
	 */
	@Override
	public ServiceState getItem(int position) {
		return values.get(position);
	}
}
