package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

/**
 * One SERVICE_DISTRICT row, or, when built from a service id, the query helper for districts.
 */
public class ServiceDistrict {
	private static final String TAG = "ServiceDistrict";
	
	private String[] ALL_COLUMNS = {
			"_id", 
			"DISTRICT", 
			"STATE_ID"
		};
	
	public String Name = "";	
	/**
	 * Holds the row's _id, which the loaders pass as the second constructor argument.
	 */
	public String Code = "";	
	public String StateID = "";	

	String Serviceid = "";
	
	public ServiceDistrict(String serviceid) {
		Serviceid = serviceid;
	}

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
	 * Reads every district sorted by name; neither this nor getDistricts filters by the service
	 * id.
	 */
	public List<ServiceDistrict> getDistrictsForPostCodes() {
		List<ServiceDistrict> dataset = new Vector<ServiceDistrict>(0);

		Cursor cursor = MainActivity.getDatabase().rawQuery("SELECT " +
				"_id" + "," +
				"STATE_ID" + "," +
				"DISTRICT" + 
				" FROM " + 
				"SERVICE_DISTRICT" +
				" ORDER BY " + 
				"DISTRICT", null);
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						ServiceDistrict data = new ServiceDistrict(
								cursor.getString(
										cursor.getColumnIndex("DISTRICT")),
								cursor.getString(
										cursor.getColumnIndex("_id")),
								cursor.getString(
										cursor.getColumnIndex("STATE_ID"))							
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

		// Same rows and order as getDistrictsForPostCodes, built with query() instead of raw SQL.
		Cursor cursor = MainActivity.getDatabase().query("SERVICE_DISTRICT",
				ALL_COLUMNS, 
				null, 
				null,
				null, 
				null, 
				"DISTRICT"
			);
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						ServiceDistrict data = new ServiceDistrict(
								cursor.getString(
										cursor.getColumnIndex("DISTRICT")),
								cursor.getString(
										cursor.getColumnIndex("_id")),
								cursor.getString(
										cursor.getColumnIndex("STATE_ID"))							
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
		return Name;
	}
}
