/*
 * Renders each state as a row showing its name and code, reading rows by position from the list
 * given to the constructor. PostStateFragment passes its filtered list and changes it in place, so
 * getItem and getView follow the current filter.
 */
package com.c4.app.indiancode.post;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.ServiceState;

import java.util.List;

public class PostStateSearchAdapter extends ArrayAdapter<ServiceState> {
	  private static final String TAG = "PostStateSearchAdapter";
	  private final Context context;
	  private final List<ServiceState> values;
	  
	  /**
	   * Reads values directly, so clicks resolve against the same filtered list that is drawn.
	   */
	  @Override
	  public ServiceState getItem(int position) {
	    return values.get(position);
	  }
	  
	  public PostStateSearchAdapter(Context context, int resourceID, 
			List<ServiceState> values) {
		 
		super(context, resourceID, values);
		this.context = context;
		this.values = values;
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	   View rowView = convertView;
	   // Reuses convertView when one is given and inflates call_state_list only for new rows;
	   // these rows do not use the resource ID passed to the constructor.
	   if (rowView == null) {
	      LayoutInflater inflater = (LayoutInflater) context
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	      rowView = inflater.inflate(R.layout.call_state_list, parent, false);
	   }
	   
        ServiceState itemValue = values.get(position);

        TextView textView = (TextView) rowView.findViewById(R.id.txt_state_name);
        textView.setText(itemValue.Name);
        textView = (TextView) rowView.findViewById(R.id.txt_state_code);
        textView.setText(itemValue.Code);
        
	    return rowView;
	  }
	}
