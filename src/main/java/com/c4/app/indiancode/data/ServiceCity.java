/*
 * Lists the distinct bank city names in the bank-codes view, sorted by name, as ServiceCity values
 * whose toString gives the name. The stored service id plays no part in the query. The cursor is
 * closed in a finally block.
 */
package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

public class ServiceCity {
	private static final String TAG = "ServiceCity";
	
	public String Name = "";	

	String Serviceid = "";
	
	public ServiceCity(String serviceid) {
		Serviceid = serviceid;
	}

	// the second argument is not stored
	public ServiceCity(
			String name, 
			String id
		) {
		Name = name;		
	}

	/**
	 * DISTINCT collapses repeated city names into one entry; the selection arguments are null
	 * because nothing is bound.
	 */
	public List<ServiceCity> getCitiesForBanks() {
		List<ServiceCity> dataset = new Vector<ServiceCity>(0);

		Cursor cursor = MainActivity.getDatabase().rawQuery("SELECT DISTINCT " + 
				DatabaseHelper.FIELD_BANK_CITY + 
				" FROM " + 
				DatabaseHelper.VIEW_BANK_CODES +
				" ORDER BY " + 
				DatabaseHelper.FIELD_BANK_CITY, null);
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						// An empty string fills the second argument, since the constructor keeps
						// only the name.
						ServiceCity data = new ServiceCity(
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_BANK_CITY)),
								""							);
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
		return Name;
	}
}
