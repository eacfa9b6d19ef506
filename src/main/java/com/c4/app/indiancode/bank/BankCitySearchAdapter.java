/*
 * Draws one IFSC record per row, with the state, city, bank name, branch, IFSC and MICR code each
 * in its own TextView. It reads rows from the same list object handed to the constructor, so the
 * owning screen can refill that list and call notifyDataSetChanged to update the rows.
 */
package com.c4.app.indiancode.bank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.BankIFSC;

import java.util.List;

public class BankCitySearchAdapter extends ArrayAdapter<BankIFSC> {
	private static final String TAG = "BankCitySearchAdapter";
	private final Context context;
	/**
	 * Stored so that getItem and getView index the caller's list directly.
	 */
	private final List<BankIFSC> values;

	@Override
	public BankIFSC getItem(int position) {
		return values.get(position);
	}

	public BankCitySearchAdapter(Context context, int resourceID, List<BankIFSC> itemlist) {
		super(context, resourceID, itemlist);
		this.context = context;
		values = itemlist;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when one is offered; otherwise bank_ifsc_list is inflated
		// without attaching it, since the ListView adds the row itself. The layout passed to the
		// constructor is not used here.
		View viewHolder = convertView;
		if (viewHolder == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			viewHolder = inflater.inflate(R.layout.bank_ifsc_list, parent, false);
		}

		// All six fields are set on every call, so a reused row never keeps text from an earlier
		// record.
		BankIFSC bankIFSC = values.get(position);
		TextView txt_state_name = (TextView) viewHolder.findViewById(R.id.txt_state_name);
		txt_state_name.setText(bankIFSC.State);

		TextView txt_city_name = (TextView) viewHolder.findViewById(R.id.txt_city_name);
		txt_city_name.setText(bankIFSC.City);

		TextView txt_bank_name = (TextView) viewHolder.findViewById(R.id.txt_bank_name);
		txt_bank_name.setText(bankIFSC.Name);

		TextView txt_bank_branch = (TextView) viewHolder.findViewById(R.id.txt_bank_branch);
		txt_bank_branch.setText(bankIFSC.Branch);

		TextView txt_bank_ifsc = (TextView) viewHolder.findViewById(R.id.txt_bank_ifsc);
		txt_bank_ifsc.setText(bankIFSC.IFSCCode);

		TextView txt_bank_micr = (TextView) viewHolder.findViewById(R.id.txt_bank_micr);
		txt_bank_micr.setText(bankIFSC.MICRCode);

		return viewHolder;
	}
}
