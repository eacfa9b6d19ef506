/*
 * Renders ServiceState entries as rows with the state's name and code. It is backed directly by
 * the caller's list, so the state fragment's filtering shows up once notifyDataSetChanged is
 * called.
 */
package com.c4.app.indiancode.rto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.ServiceState;

import java.util.List;

public class RtoStateSearchAdapter extends ArrayAdapter<ServiceState> {
    private static final String TAG = "RtoStateSearchAdapter";
    private final Context context;
    private final List<ServiceState> values;
    @Override
    public ServiceState getItem(int position) {
            // Position indexes the live filtered list. AdapterView.getItemAtPosition calls this,
            // which is how the state fragment's click handler gets the tapped state.
            return values.get(position);
    }
    public RtoStateSearchAdapter(Context context, int resourceID, List<ServiceState> itemlist) {
            super(context, resourceID, itemlist);
            this.context = context;
            this.values = itemlist;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            View viewHolder = convertView;
            // Recycled rows are reused as they are. Both texts are rewritten below, so no earlier
            // state's values are left showing.
            if (viewHolder == null){
                    LayoutInflater  inflater = (LayoutInflater) context
                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    viewHolder = inflater.inflate(R.layout.call_state_list, parent, false);
            }
            ServiceState serviceState = values.get(position);
            TextView txtStateName = (TextView) viewHolder.findViewById(R.id.txt_state_name);
            txtStateName.setText(serviceState.Name);
    		TextView txtStateCode = (TextView) viewHolder.findViewById(R.id.txt_state_code);
    		txtStateCode.setText(serviceState.Code);
            return viewHolder;
    }
}
