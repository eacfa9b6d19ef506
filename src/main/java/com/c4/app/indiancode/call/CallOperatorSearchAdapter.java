/*
 * Renders TelecomOperator rows from the call_city_list layout. The name field shows Operator when
 * it is non-empty and Circle otherwise. The code field shows Series, or is hidden when Series is
 * empty. The list passed in is read directly, so screens that refill it and notify see the new
 * rows.
 */
package com.c4.app.indiancode.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.TelecomOperator;

import java.util.List;

public class CallOperatorSearchAdapter extends ArrayAdapter<TelecomOperator> {

	private final Context context;
    private final List<TelecomOperator> values;
	private static final String TAG = "CallOperatorSearchAdapter";

	@Override
	public TelecomOperator getItem(int position) {
		// Indexes the same list the superclass holds, so it agrees with the inherited count.
		return this.values.get(position);
	}

	public CallOperatorSearchAdapter(Context context, int resourceID, List<TelecomOperator> itemlist) {
		super(context, resourceID, itemlist);
		this.context = context;
        this.values = itemlist;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	      View viewHolder = convertView;
	      if (viewHolder == null) {
	        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // The resource id passed to the constructor is not used for rows; getView always
	        // inflates call_city_list.
	        viewHolder = inflater.inflate(R.layout.call_city_list, parent, false);
	      }
	      
	      TelecomOperator telecomOperator = values.get(position);
	      
	      //Operator, or the circle when no operator is set
	      if (telecomOperator.Operator != null && telecomOperator.Operator.length() > 0)	      
	      {
	          // A null or empty Operator falls through to the else branch, so circle-only entries
	          // from the circle lists still get a label.
	          TextView lblCityName = (TextView)viewHolder.findViewById(R.id.txt_city_name);
	          lblCityName.setText(telecomOperator.Operator);
	      } else {
	          TextView lblCityName = (TextView)viewHolder.findViewById(R.id.txt_city_name);
	          lblCityName.setText(telecomOperator.Circle);
	      }

	      //Phone Series
	      if (telecomOperator.Series != null && telecomOperator.Series.length() > 0)	      
	      {
	          // With a non-empty Series, the code is written and the field is made visible.
	          TextView lblCityCode = (TextView)viewHolder.findViewById(R.id.txt_phone_code);
	          lblCityCode.setText(telecomOperator.Series);
	          lblCityCode.setVisibility(View.VISIBLE);
	      } else {
	          TextView lblCityCode = (TextView)viewHolder.findViewById(R.id.txt_phone_code);
	          // The code field is hidden when Series is empty; the branch above shows it again
	          // when a recycled row that hid it is reused for an entry with a series.
	          lblCityCode.setVisibility(View.GONE);
	      }

	      return viewHolder;
	  }
}
