/*
 * Renders each TelecomLog as a row from the call_log_list layout, with its Name and Number fields.
 * The list given to the constructor is kept and read directly by getItem and getView. A caller
 * that changes that list and then notifies the adapter sees the change on the next redraw.
 */
package com.c4.app.indiancode.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.TelecomLog;

import java.util.List;

public class CallLogSearchAdapter extends ArrayAdapter<TelecomLog> {
	private final Context context;
    private final List<TelecomLog> values;
	private static final String TAG = "CallLogSearchAdapter";
	
	@Override
	public TelecomLog getItem(int position) {
		// Reads the same list the superclass was built on, so positions line up with the inherited
		// getCount.
		return this.values.get(position);
	}

	public CallLogSearchAdapter(Context context, int resourceID, List<TelecomLog> itemlist) {
		super(context, resourceID, itemlist);
		this.context = context;
        this.values = itemlist;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View viewHolder = convertView;
	      // A recycled row is reused as it is, so only a null convertView costs an inflation; both
	      // text fields are set on every call, so no values from the row's earlier entry remain.
	      if (viewHolder == null) {
	        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        viewHolder = inflater.inflate(R.layout.call_log_list, parent, false);
	      }
	      
	      TelecomLog telecomLog = values.get(position);	      
	      TextView lblCallerName = (TextView)viewHolder.findViewById(R.id.txt_caller_name);
	      lblCallerName.setText(telecomLog.Name);
	      
	      TextView lblPhoneNumber = (TextView)viewHolder.findViewById(R.id.txt_phone_number);
	      lblPhoneNumber.setText(telecomLog.Number);
	      
	      return viewHolder;
	}

}
