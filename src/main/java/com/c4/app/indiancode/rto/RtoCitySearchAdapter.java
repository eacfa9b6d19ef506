/*
 * Renders TransportRTO entries as rows showing name and code. It reads from the very list it was
 * given, so callers filter by editing that list and then calling notifyDataSetChanged.
 */
package com.c4.app.indiancode.rto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.TransportRTO;

import java.util.List;

public class RtoCitySearchAdapter extends ArrayAdapter<TransportRTO> {
    private static final String TAG = "RtoCitySearchAdapter";
    private final Context context;
    private final List<TransportRTO> values;
    @Override
    public TransportRTO getItem(int position) {
            // Reads the caller's live list, so a position refers to the currently filtered
            // entries. An out-of-range position throws, as List.get does.
            return values.get(position);
    }
    public RtoCitySearchAdapter(Context context, int resourceID, List<TransportRTO> itemlist) {
            super(context, resourceID, itemlist);
            this.context = context;
            this.values = itemlist;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            View viewHolder = convertView;
            // A row is inflated only when no recycled view is offered. A reused row has both of
            // its texts overwritten below, so nothing from its old position remains on screen.
            if (viewHolder == null){
                    LayoutInflater  inflater = (LayoutInflater) context
                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    viewHolder = inflater.inflate(R.layout.call_city_list, parent, false);
            }
            TransportRTO transportRTO = values.get(position);
            TextView txtCityName = (TextView) viewHolder.findViewById(R.id.txt_city_name);
            txtCityName.setText(transportRTO.Name);
    		TextView txtPhoneCode = (TextView) viewHolder.findViewById(R.id.txt_phone_code);
    		txtPhoneCode.setText(transportRTO.Code);
    		
            return viewHolder;
    }
}
