package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

/**
 * One SERVICE row with its IS_*_EXIST flags kept as the raw strings read from the database.
 */
public class Service {
	private static final String TAG = "Service";
	
	private String[] ALL_COLUMNS = {
			"_id", 
			"SERVICE_NAME", 
			"IS_COUNTRY_EXIST", 
			"IS_STATE_EXIST", 
			"IS_CITY_EXIST", 
			"SERVICE_TYPE", 
			"IS_CAPITAL_EXIST", 
			"DESCRIPTION", 
			"IS_ROAMING_EXIST", 
			"IS_OPERATOR_EXIST", 
			"IS_CALLLOG_EXIST"
		};
	
	public String Name = "";	
	public String Country = "";	
	public String State = "";	
	public String City = "";	
	public String Type = "";	
	public String Capital = "";	
	public String Description = "";	
	public String Roaming = "";	
	public String Operator = "";	
	public String CallLog = "";	

	String Serviceid = "";
	
	public Service(String serviceid) {
		Serviceid = serviceid;
	}

	/**
	 * Description comes before capital here, unlike the field order, and getService passes its
	 * columns in this same order.
	 */
	public Service(
			String name, 
			String country, 
			String state, 
			String city, 
			String type, 
			String description, 
			String capital, 
			String roaming, 
			String operator, 
			String calllog
		) {
		Name = name;
		Country = country;
		State = state;
		City = city;
		Type = type;
        Capital = capital;
        Description = description;
        Roaming = roaming;
        Operator = operator;
        CallLog = calllog;
	}

	/**
	 * Looks up by _id rather than SERVICE_ID; returns null when no row matches, and only the first
	 * row when several do.
	 */
	public Service getService() {
		Service data = null;
		
		Cursor cursor = MainActivity.getDatabase().query("SERVICE",
				ALL_COLUMNS, 
				"_id" + 
					"=?",
				new String[]{ Serviceid }, 
				null, 
				null, 
				null
			);
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					data = new Service(
							cursor.getString(
									cursor.getColumnIndex("SERVICE_NAME")),
							cursor.getString(
									cursor.getColumnIndex("IS_COUNTRY_EXIST")),
							cursor.getString(
									cursor.getColumnIndex("IS_STATE_EXIST")),
							cursor.getString(
									cursor.getColumnIndex("IS_CITY_EXIST")),
							cursor.getString(
									cursor.getColumnIndex("SERVICE_TYPE")),
							cursor.getString(
									cursor.getColumnIndex("DESCRIPTION")),
							cursor.getString(
									cursor.getColumnIndex("IS_CAPITAL_EXIST")),
							cursor.getString(
									cursor.getColumnIndex("IS_ROAMING_EXIST")),
							cursor.getString(
									cursor.getColumnIndex("IS_OPERATOR_EXIST")),
							cursor.getString(
									cursor.getColumnIndex("IS_CALLLOG_EXIST"))
						);
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();        		
			}
		}

		return data;
	}

	@Override
	public String toString() {
		return Name;
	}
}
