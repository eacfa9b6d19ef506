/*
 * Reads contact rows with number, type, time and description for one service from the contact
 * table. The one-argument lookup returns rows whose contact-id column equals the given sub-service
 * id, and the no-argument lookup returns rows where that column is NULL, so each row of the
 * service is reached by at most one of them. Results are new ServiceContact values with empty
 * service ids, and the cursor is closed in a finally block.
 */
package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

public class ServiceContact {
	private static final String TAG = "ServiceContact";
	
	/**
	 * Projection for both lookups; every column read by name in them must appear here.
	 */
	private String[] ALL_COLUMNS = {
			DatabaseHelper.FIELD_COMMON_ID, 
			DatabaseHelper.FIELD_CONTACT_TYPE, 
			DatabaseHelper.FIELD_CONTACT_NUM, 
			DatabaseHelper.FIELD_CONTACT_TIME, 
			DatabaseHelper.FIELD_CONTACT_DESC
		};

	public String Num = "";	
	public String Type = "";	
	public String Time = "";	
	public String Description = "";	

	String Serviceid = "";
	
	public ServiceContact(String serviceid) {
		Serviceid = serviceid;
	}

	public ServiceContact(
			String num, 
			String type, 
			String time, 
			String desc
		) {
		Num = num;		
		Type = type;		
		Time = time;		
		Description = desc;		
	}

	/**
	 * Binds the sub-service id first and this service id second, matching the order of the two
	 * placeholders; no ordering is given.
	 */
	public List<ServiceContact> getContacts(String subserviceid) {
		List<ServiceContact> dataset = new Vector<ServiceContact>(0);

		Cursor cursor = MainActivity.getDatabase().query(DatabaseHelper.TABLE_CONTACT,
				ALL_COLUMNS, 
				DatabaseHelper.FIELD_CONTACT_ID + 
					"=? AND " + 
					DatabaseHelper.FIELD_SERVICE_ID + 
					"=?",
				new String[]{ subserviceid, Serviceid }, 
				null, 
				null, 
				null
			);
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						// Arguments follow the constructor order (number, type, time,
						// description), not the projection order.
						ServiceContact data = new ServiceContact(
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_CONTACT_NUM)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_CONTACT_TYPE)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_CONTACT_TIME)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_CONTACT_DESC))							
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

	/**
	 * Uses IS NULL rather than a bound =? because in SQL a comparison with NULL is never true.
	 */
	public List<ServiceContact> getContacts() {
		List<ServiceContact> dataset = new Vector<ServiceContact>(0);

		Cursor cursor = MainActivity.getDatabase().query(DatabaseHelper.TABLE_CONTACT,
				ALL_COLUMNS, 
				DatabaseHelper.FIELD_CONTACT_ID + 
					" IS NULL AND " + 
					DatabaseHelper.FIELD_SERVICE_ID + 
					"=?",
				new String[]{ Serviceid }, 
				null, 
				null, 
				null
			);
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						ServiceContact data = new ServiceContact(
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_CONTACT_NUM)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_CONTACT_TYPE)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_CONTACT_TIME)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_CONTACT_DESC))							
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
		// Only the number is shown.
		return Num;
	}
}
