/*
 * Form for searching IFSC codes by any mix of state, city, bank, branch and IFSC code. The state
 * and bank fields offer suggestions drawn from the service's state and bank lists, and each field
 * has a button that clears it. The search button passes the non-empty fields to BankCityActivity,
 * which finds no "StateID" or "BankID" extra and so runs its combined criteria query. When every
 * field is empty, a short toast appears instead.
 */
package com.c4.app.indiancode.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.c4.app.indiancode.MainActivity;
import com.c4.app.indiancode.R;
import com.c4.app.indiancode.data.Bank;
import com.c4.app.indiancode.data.ServiceState;

import java.util.List;

public class BankSearchFragment extends Fragment {
	public static final String TAG = "BankSearchFragment";

	public BankSearchFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bank_search, container, false);
		ServiceState serviceState = new ServiceState(MainActivity.ServiceID);
		List<ServiceState> states = serviceState.getStates();
		Bank bank = new Bank(MainActivity.ServiceID);
		List<Bank> banks = bank.getBanks();
		// ArrayAdapter filters suggestions by each element's toString text. Only the state and
		// bank fields are given adapters.
		ArrayAdapter<ServiceState> stateAdapter = new ArrayAdapter<ServiceState>(getActivity(), android.R.layout.simple_dropdown_item_1line, states);
		ArrayAdapter<Bank> bankAdapter = new ArrayAdapter<Bank>(getActivity(), android.R.layout.simple_dropdown_item_1line, banks);
		AutoCompleteTextView stateText = (AutoCompleteTextView) view.findViewById(R.id.txt_state_name);
		AutoCompleteTextView bankText = (AutoCompleteTextView) view.findViewById(R.id.txt_bank_name);
		stateText.setAdapter(stateAdapter);
		bankText.setAdapter(bankAdapter);
		ImageButton img_state_del = (ImageButton) view.findViewById(R.id.img_state_del);
		img_state_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each clear handler looks up its own field in the view inflated by onCreateView.
				AutoCompleteTextView actv = (AutoCompleteTextView) view.findViewById(R.id.txt_state_name);
				actv.setText("");
			}
		});

		ImageButton img_city_del = (ImageButton) view.findViewById(R.id.img_city_del);
		img_city_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AutoCompleteTextView actv = (AutoCompleteTextView) view.findViewById(R.id.txt_city_name);
				actv.setText("");
			}
		});

		ImageButton img_bank_del = (ImageButton) view.findViewById(R.id.img_bank_del);
		img_bank_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AutoCompleteTextView actv = (AutoCompleteTextView) view.findViewById(R.id.txt_bank_name);
				actv.setText("");
			}
		});

		ImageButton img_branch_del = (ImageButton) view.findViewById(R.id.img_branch_del);
		img_branch_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AutoCompleteTextView actv = (AutoCompleteTextView) view.findViewById(R.id.txt_bank_branch);
				actv.setText("");
			}
		});

		ImageButton img_ifsc_del = (ImageButton) view.findViewById(R.id.img_ifsc_del);
		img_ifsc_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AutoCompleteTextView actv = (AutoCompleteTextView) view.findViewById(R.id.txt_bank_ifsc);
				actv.setText("");
			}
		});

		Button searchButton = (Button) view.findViewById(R.id.btn_common_search);
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchIFSCCodes();
			}
		});
		return view;
	}

	protected void searchIFSCCodes() {
		// This needs the fragment's view to exist. It is reached from the search button, which
		// lives in that view.
		View view = getView();
		String state = ((AutoCompleteTextView) view.findViewById(R.id.txt_state_name)).getText().toString();
		String city = ((AutoCompleteTextView) view.findViewById(R.id.txt_city_name)).getText().toString();
		String bank = ((AutoCompleteTextView) view.findViewById(R.id.txt_bank_name)).getText().toString();
		String branch = ((AutoCompleteTextView) view.findViewById(R.id.txt_bank_branch)).getText().toString();
		String ifsc = ((AutoCompleteTextView) view.findViewById(R.id.txt_bank_ifsc)).getText().toString();
		// && binds tighter than ||, so the test passes when any one field has text.
		if ((state != null) && (state.length() > 0) || (city != null) && (city.length() > 0) || (bank != null) && (bank.length() > 0)
				|| (branch != null) && (branch.length() > 0) || (ifsc != null) && (ifsc.length() > 0)) {

			// Only filled fields become extras. For example, with only the city filled, the bundle
			// holds one "City" entry, and BankCityActivity reads null for State, Bank, Branch and
			// IFSC.
			Bundle bundle = new Bundle();
			if ((state != null) && (state.length() > 0)) {
				bundle.putString("State", state);
			}
			if ((city != null) && (city.length() > 0)) {
				bundle.putString("City", city);
			}
			if ((bank != null) && (bank.length() > 0)) {
				bundle.putString("Bank", bank);
			}
			if ((branch != null) && (branch.length() > 0)) {
				bundle.putString("Branch", branch);
			}
			if ((ifsc != null) && (ifsc.length() > 0)) {
				bundle.putString("IFSC", ifsc);
			}
			Intent intent = new Intent(this.getActivity().getApplicationContext(), BankCityActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		} else
			Toast.makeText(this.getActivity(), "Empty criteria", Toast.LENGTH_SHORT).show();
	}
}
