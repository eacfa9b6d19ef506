/*
 * Builds the Pin search form: the state and district fields autocomplete from lists loaded for
 * MainActivity.ServiceID, each of the four fields has an image button that empties it, and the
 * search button passes every non-empty field to PostCityActivity. onCreateView wires the widgets
 * once per created view. When the search button is pressed, searchPinCodes reads the current field
 * text back through getView(), so it relies on that view already existing. When all four fields
 * are empty no activity starts, and a short toast reports the empty criteria instead.
 */
package com.c4.app.indiancode.post;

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
import com.c4.app.indiancode.data.ServiceDistrict;
import com.c4.app.indiancode.data.ServiceState;

import java.util.List;

public class PostSearchFragment extends Fragment {

	public static final String TAG = "PostSearchFragment";	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
									 Bundle savedInstanceState) {
		
       View view = inflater.inflate(R.layout.post_search, container, false);
        
       // Both suggestion lists are loaded here, once per created view: states come from getStates,
       // while districts come from getDistrictsForPostCodes.
       ServiceState stateService = new ServiceState(MainActivity.ServiceID);
       List<ServiceState> states = stateService.getStates(); 

       ServiceDistrict districtService = new ServiceDistrict(MainActivity.ServiceID);
       List<ServiceDistrict> districts = districtService.getDistrictsForPostCodes(); 
        
       // ArrayAdapter filters these lists against the typed text using each item's toString, so
       // that string is what the user sees and picks.
       ArrayAdapter<ServiceState> stateAdapter = 
    		   new ArrayAdapter<ServiceState>(getActivity(), 
					android.R.layout.simple_dropdown_item_1line, 
					states);
       ArrayAdapter<ServiceDistrict> districtAdapter = 
		   new ArrayAdapter<ServiceDistrict>(getActivity(), 
					android.R.layout.simple_dropdown_item_1line, 
					districts);
       AutoCompleteTextView stateText = (AutoCompleteTextView)view.findViewById(R.id.txt_state_name);
       AutoCompleteTextView distText = (AutoCompleteTextView)view.findViewById(R.id.txt_district_name);						
	   stateText.setAdapter(stateAdapter);
	   distText.setAdapter(districtAdapter);
	   
       ImageButton statedeltButton = (ImageButton)view.findViewById(R.id.img_post_statedel);
       // Each clear button looks its field up again through the captured root view and sets empty
       // text. The office and PIN fields get no adapter, so clearing them only changes what
       // searchPinCodes reads.
       statedeltButton.setOnClickListener(new ImageButton.OnClickListener() {
	        public void onClick(View v) {
	            AutoCompleteTextView stateText = (AutoCompleteTextView)
	            		view.findViewById(R.id.txt_state_name);
	            stateText.setText("");
	        }
       });
       ImageButton distdeltButton = (ImageButton)view.findViewById(R.id.img_post_distdel);
       distdeltButton.setOnClickListener(new ImageButton.OnClickListener() {
	        public void onClick(View v) {
	            AutoCompleteTextView distText = (AutoCompleteTextView)
	            		view.findViewById(R.id.txt_district_name);
	            distText.setText("");
	        }
       });
       ImageButton offdeltButton = (ImageButton)view.findViewById(R.id.img_post_offdel);
       offdeltButton.setOnClickListener(new ImageButton.OnClickListener() {
	        public void onClick(View v) {
	            AutoCompleteTextView offText = (AutoCompleteTextView)
	            		view.findViewById(R.id.txt_post_office);
	            offText.setText("");
	        }
       });
       ImageButton pindeltButton = (ImageButton)view.findViewById(R.id.img_post_pindel);
       pindeltButton.setOnClickListener(new ImageButton.OnClickListener() {
	        public void onClick(View v) {
	            AutoCompleteTextView pinText = (AutoCompleteTextView)
	            		view.findViewById(R.id.txt_post_pin);
	            pinText.setText("");
	        }
       });
       Button searchButton = (Button)view.findViewById(R.id.btn_common_search);
       searchButton.setOnClickListener(new Button.OnClickListener() {
	        public void onClick(View v) {
	        	searchPinCodes();
	        }
       });
       
       return view;
	}
	
	/**
	 * Reads all four fields fresh on every press rather than caching them, so edited or cleared
	 * text is what gets sent.
	 */
	protected void searchPinCodes() {

		
		View view = getView();
		String stateName = 
				((AutoCompleteTextView)view.findViewById(R.id.txt_state_name)).getText().toString(); 
		String districtName = 
				((AutoCompleteTextView)view.findViewById(R.id.txt_district_name)).getText().toString();
		String officeName = 
				((AutoCompleteTextView)view.findViewById(R.id.txt_post_office)).getText().toString();
		String pinCode = 
				((AutoCompleteTextView)view.findViewById(R.id.txt_post_pin)).getText().toString();
		
		// A field counts as given when its text has at least one character, so whitespace alone
		// still qualifies; the search goes ahead if any one of the four fields is given.
		if ((stateName != null && stateName.length() > 0) ||
			(districtName != null && districtName.length() > 0) ||
			(officeName != null && officeName.length() > 0) ||
			(pinCode != null && pinCode.length() > 0)) {
			// Only given fields become extras, under the keys State, District, Office and Pin, so
			// PostCityActivity finds a blank field's key absent rather than holding an empty
			// string. For example, with only the PIN filled, the bundle holds just Pin.
			Bundle inputBundle = new Bundle();
			if (stateName != null && stateName.length() > 0) { 
				inputBundle.putString("State", stateName); 
			}
			if (districtName != null && districtName.length() > 0) { 
				inputBundle.putString("District", districtName); 
			}
			if (officeName != null && officeName.length() > 0) { 
				inputBundle.putString("Office", officeName); 
			}
			if (pinCode != null && pinCode.length() > 0) { 
				inputBundle.putString("Pin", pinCode); 
			}
			// The intent is built with the application context, but it is launched through the
			// fragment's startActivity, which goes through the host activity.
			Intent intent = new Intent(getActivity().getApplicationContext(), 
					                                  PostCityActivity.class);
			intent.putExtras(inputBundle);
			startActivity(intent);
		}
		else {
			// Reached only when all four fields are empty.
			CharSequence text = "Empty criteria";
			int duration = Toast.LENGTH_SHORT;

			Toast toast = Toast.makeText(getActivity(), text, duration);
			toast.show();
		}
	}
}
