/*
 * Draws ISD entries as call_city_list rows, showing either the Capital or the Country field, as
 * picked by a constructor flag, next to the Code. The list passed in is kept both here and in
 * ArrayAdapter, so callers filter it in place and then call notifyDataSetChanged.
 */
package com.c4.app.indiancode.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.TelecomISD;

import java.util.List;

public class CallCountrySearchAdapter   extends ArrayAdapter<TelecomISD> 
{
	private static final String TAG = "CallCountrySearchAdapter";
	private final Context context;
	private final List<TelecomISD> values;
	/**
	 * Chosen once in the constructor; because it is a boxed Boolean, passing null makes getView
	 * throw NullPointerException when it is unboxed.
	 */
	private Boolean IsCapital=false;

	public CallCountrySearchAdapter(Context context,int resourceID, List<TelecomISD> itemlist,Boolean isCapital) 
	{
		super(context,resourceID, itemlist);
		this.context = context;
		this.values = itemlist;
		IsCapital = isCapital;
	}
	
	public TelecomISD getItem(int position)
	{
		// Reads the stored list directly; an out-of-range position throws
		// IndexOutOfBoundsException.
		return values.get(position);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// Create inflater 
		 View viewHolder = convertView;
		    // Reuses a recycled row when given one and inflates only otherwise, with attachToRoot
		    // false since the ListView adds the row.
		    if (viewHolder == null) 
		    {		    	
		        LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        viewHolder = vi.inflate(R.layout.call_city_list, parent, false);
		    }
		    
		    TelecomISD item = values.get(position);
		    
		    // true shows Capital and false shows Country, in the same name field.
		    if(IsCapital)
		    {
		        TextView txtCName = (TextView) viewHolder.findViewById(R.id.txt_city_name);
		        txtCName.setText(item.Capital);
		    }
		    else
		    {
		        TextView txtCName = (TextView) viewHolder.findViewById(R.id.txt_city_name);
		        txtCName.setText(item.Country);
		    }
		    
            // Written on every call so a recycled row shows this entry's code.
            TextView txtPCode = (TextView) viewHolder.findViewById(R.id.txt_phone_code);
            txtPCode.setText(item.Code);
            
		    return viewHolder;
	}
}
