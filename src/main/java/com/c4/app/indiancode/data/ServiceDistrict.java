/*
 * Reads district rows from the district table, sorted by the district-name column, into
 * ServiceDistrict values holding name, id and state id. Neither lookup filters by the stored
 * service id, so both return every district. getDistrictsForPostCodes runs a raw SELECT of three
 * columns, and getDistricts asks for the same three columns through the query helper. Each cursor
 * is closed in a finally block.
 */
package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

public class ServiceDistrict {
	private static final String TAG = "ServiceDistrict";
	
	private String[] ALL_COLUMNS = {
			DatabaseHelper.FIELD_COMMON_ID, 
			DatabaseHelper.FIELD_POST_DIST, 
			DatabaseHelper.FIELD_STATE_ID
		};
	
	/**
	 * Name comes from the district-name column, Code from the common id column and StateID from
	 * the state-id column.
	 */
	public String Name = "";	
	public String Code = "";	
	public String StateID = "";	

	String Serviceid = "";
	
	public ServiceDistrict(String serviceid) {
		Serviceid = serviceid;
	}

	/**
	 * The third parameter is stored as StateID.
	 */
	public ServiceDistrict(
			String name, 
			String code,
			String id
		) {
		Name = name;		
		Code = code;		
		StateID = id;		
	}

	/**
	 * Returns all districts sorted by name; the three selected columns must include every column
	 * read by name below.
	 */
	public List<ServiceDistrict> getDistrictsForPostCodes() {
		List<ServiceDistrict> dataset = new Vector<ServiceDistrict>(0);

		Cursor cursor = MainActivity.getDatabase().rawQuery("SELECT " +
				DatabaseHelper.FIELD_COMMON_ID + "," +
				DatabaseHelper.FIELD_STATE_ID + "," +
				DatabaseHelper.FIELD_POST_DIST + 
				" FROM " + 
				DatabaseHelper.TABLE_DISTRICT +
				" ORDER BY " + 
				DatabaseHelper.FIELD_POST_DIST, null);
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						ServiceDistrict data = new ServiceDistrict(
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_POST_DIST)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_COMMON_ID)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_STATE_ID))							
								);
						dataset.add(data);
					} while (cursor.moveToNext());
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();        		
			}
		}

		return dataset;
	}

	public List<ServiceDistrict> getDistricts() {
		List<ServiceDistrict> dataset = new Vector<ServiceDistrict>(0);

		// The last argument is the ordering column; the selection and grouping arguments are null,
		// so every row is returned.
		Cursor cursor = MainActivity.getDatabase().query(DatabaseHelper.TABLE_DISTRICT,
				ALL_COLUMNS, 
				null, 
				null,
				null, 
				null, 
				DatabaseHelper.FIELD_POST_DIST
			);
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						ServiceDistrict data = new ServiceDistrict(
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_POST_DIST)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_COMMON_ID)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_STATE_ID))							
								);
						dataset.add(data);
					} while (cursor.moveToNext());
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();        		
			}
		}

		return dataset;
	}

	@Override
	public String toString() {
		// Only the district name is shown.
		return Name;
	}
}
