/*
 * Supplies list rows for TelecomRoaming entries, each showing the operator name (or the circle
 * when the operator is empty) and a code that is hidden when empty. Rows are read by position from
 * the list passed to the constructor, so whoever owns that list decides what is shown.
 */
package com.c4.app.indiancode.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.TelecomRoaming;

import java.util.List;

public class CallRoamingSearchAdapter extends ArrayAdapter<TelecomRoaming>{
	
	private final static String TAG = "CallRoamingSearchAdapter";
	private final Context context;
	private final List<TelecomRoaming> values;
	
	public CallRoamingSearchAdapter(Context context, int resourceID, List<TelecomRoaming> itemlist) {
		super(context, resourceID, itemlist);
		this.context = context;		
		this.values = itemlist;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when the list offers one, and call_city_list is inflated only
		// otherwise. Every field below must therefore be set on every call, or values from the
		// row's previous entry would remain.
		View rowView = convertView;
		if(rowView == null){
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.call_city_list,parent,false);
		}
		TelecomRoaming telecomRoaming = values.get(position);
		
		// A null or empty Operator both fall back to Circle. For example, Operator "" with Circle
		// "X" shows "X".
		if(telecomRoaming.Operator != null && telecomRoaming.Operator.length() > 0){
			TextView txtCityName = (TextView) rowView.findViewById(R.id.txt_city_name);
			txtCityName.setText(telecomRoaming.Operator);
		}else{
			TextView txtCityName = (TextView) rowView.findViewById(R.id.txt_city_name);
			txtCityName.setText(telecomRoaming.Circle);
		}
		
		if(telecomRoaming.Code != null && telecomRoaming.Code.length() > 0){
			TextView txtCityCode = (TextView) rowView.findViewById(R.id.txt_phone_code);
			txtCityCode.setText(telecomRoaming.Code);
			// Visibility is restored explicitly because a recycled row may still be GONE from an
			// earlier entry that had no code.
			txtCityCode.setVisibility(View.VISIBLE);
		}else{
			TextView txtCityCode = (TextView) rowView.findViewById(R.id.txt_phone_code);
			txtCityCode.setVisibility(View.GONE);
		}
		
		return rowView;
	}

	/**
	 * Reads the same list as getView, which is what AdapterView.getItemAtPosition returns for this
	 * adapter.
	 */
	@Override
	public TelecomRoaming getItem(int position) {
		return values.get(position);
	}
	
}
