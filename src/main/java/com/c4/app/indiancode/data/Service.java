/*
 * Looks up one row of the service table by its id and copies ten text columns into a new Service
 * value. The instance built with an id is the query object; getService returns the filled value,
 * or null when no row has that id. The cursor is closed in a finally block.
 */
package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

public class Service {
	private static final String TAG = "Service";
	
	/**
	 * Projection for the query; each column read by name in getService must appear here.
	 */
	private String[] ALL_COLUMNS = {
			DatabaseHelper.FIELD_COMMON_ID, 
			DatabaseHelper.FIELD_SERVICE_NAME, 
			DatabaseHelper.FIELD_SERVICE_COUNTRY, 
			DatabaseHelper.FIELD_SERVICE_STATE, 
			DatabaseHelper.FIELD_SERVICE_CITY, 
			DatabaseHelper.FIELD_SERVICE_TYPE, 
			DatabaseHelper.FIELD_SERVICE_CAP, 
			DatabaseHelper.FIELD_SERVICE_DESC, 
			DatabaseHelper.FIELD_SERVICE_ROAM, 
			DatabaseHelper.FIELD_SERVICE_OPEAR, 
			DatabaseHelper.FIELD_SERVICE_CALLLOG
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

	/**
	 * Compared with the common id column of the service table, not a service-id column as in the
	 * other lookups.
	 */
	String Serviceid = "";
	
	public Service(String serviceid) {
		Serviceid = serviceid;
	}

	/**
	 * The parameters put description before capital, unlike the field order; getService passes the
	 * description column sixth and the capital column seventh to match, so both places must change
	 * together.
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
	 * Returns null when no row matches, so callers must check the result; if several rows matched,
	 * only the first is read.
	 */
	public Service getService() {
		Service data = null;
		
		Cursor cursor = MainActivity.getDatabase().query(DatabaseHelper.TABLE_SERVICE,
				ALL_COLUMNS, 
				DatabaseHelper.FIELD_COMMON_ID + 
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
									cursor.getColumnIndex(DatabaseHelper.FIELD_SERVICE_NAME)),
							cursor.getString(
									cursor.getColumnIndex(DatabaseHelper.FIELD_SERVICE_COUNTRY)),
							cursor.getString(
									cursor.getColumnIndex(DatabaseHelper.FIELD_SERVICE_STATE)),
							cursor.getString(
									cursor.getColumnIndex(DatabaseHelper.FIELD_SERVICE_CITY)),
							cursor.getString(
									cursor.getColumnIndex(DatabaseHelper.FIELD_SERVICE_TYPE)),
							cursor.getString(
									cursor.getColumnIndex(DatabaseHelper.FIELD_SERVICE_DESC)),
							cursor.getString(
									cursor.getColumnIndex(DatabaseHelper.FIELD_SERVICE_CAP)),
							cursor.getString(
									cursor.getColumnIndex(DatabaseHelper.FIELD_SERVICE_ROAM)),
							cursor.getString(
									cursor.getColumnIndex(DatabaseHelper.FIELD_SERVICE_OPEAR)),
							cursor.getString(
									cursor.getColumnIndex(DatabaseHelper.FIELD_SERVICE_CALLLOG))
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
		// Gives only the name, with no other fields.
		return Name;
	}
}
