/*
 * Draws STD entries as call_city_list rows, with ShortDistance in the name field and Code in the
 * phone field. Rows are read from the same list given to ArrayAdapter, so changes a caller makes
 * to that list in place appear after notifyDataSetChanged.
 */
package com.c4.app.indiancode.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.TelecomSTD;

import java.util.List;

public class CallCitySearchAdapter   extends ArrayAdapter<TelecomSTD>
{
	private static final String TAG = "CallCitySearchAdapter";
	private final Context context;
	private final List<TelecomSTD> values;
	/**
	 * Reads the stored list directly; position must be below its size or get throws
	 * IndexOutOfBoundsException.
	 */
	public TelecomSTD getItem(int position)
	{
		return values.get(position);
	}
	
	public CallCitySearchAdapter(Context context,int resourceID, List<TelecomSTD> itemlist) 
	{
		super(context,resourceID, itemlist);
		this.context = context;
		this.values = itemlist;
	}
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// Create inflater 
		 View viewHolder = convertView;
		    // A recycled row is reused; inflation happens only when none is offered, with
		    // attachToRoot false because the ListView attaches the row itself.
		    if (viewHolder == null) {		    	
		        LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        viewHolder = vi.inflate(R.layout.call_city_list, parent, false);
		    }
		    TelecomSTD item = values.get(position);
            // set item data in TextView
            TextView txtCName = (TextView) viewHolder.findViewById(R.id.txt_city_name);
            // Both text fields are written on every call, so a recycled row never keeps the
            // previous entry's text.
            txtCName.setText(item.ShortDistance);
            
            TextView txtPCode = (TextView) viewHolder.findViewById(R.id.txt_phone_code);
            txtPCode.setText(item.Code); 	         
		    return viewHolder;
	}
}
