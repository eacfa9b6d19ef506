package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

/**
 * One row of VIEW_POST_CODES, or, when built from a service id, the query helper that reads rows
 * for that service.
 */
public class PostPIN {
	private static final String TAG = "PostPIN";
	
	private String[] ALL_COLUMNS = {
			"_id", 
			"POST_OFFICE",
			"PIN_CODE",
			"DISTRICT",
			"DISTRICT_ID",
			"STATE_NAME"
	};

	/**
	 * Bound as the first query argument in every lookup below; instances built with the four-field
	 * constructor leave it empty, so their queries only match rows whose SERVICE_ID is the empty
	 * string.
	 */
	String Serviceid = "";

	public String Office = "";	
	public String District = "";	
	public String Code = "";	
	public String State = "";	
	
	public PostPIN(String serviceid) {
		Serviceid = serviceid;
	}

	public PostPIN(String office, String district, String code, String state) {
		Office = office;		
		District = district;		
		Code = code;		
		State = state;
	}

	public List<PostPIN> getPinCodesForState(String stateid) {
		List<PostPIN> dataset = new Vector<PostPIN>(0);
		
		// Both filters are bound as arguments, and at most 1000 rows come back, sorted by office
		// name.
		Cursor cursor = MainActivity.getDatabase().rawQuery("SELECT * FROM " + 
				"VIEW_POST_CODES" + 
				" WHERE " + "SERVICE_ID" + 
				"=?" + 
				" AND " + "STATE_ID" + 
				"=?" + 
				" order by " + 
				"POST_OFFICE" +
				" limit 1000", new String[]{ String.valueOf(Serviceid), String.valueOf(stateid) });
		
   		// The cursor is closed in finally even if reading a row throws; a null cursor or no rows
   		// gives an empty list.
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						PostPIN data = new PostPIN(
								cursor.getString(
										cursor.getColumnIndex("POST_OFFICE")),
								cursor.getString(
										cursor.getColumnIndex("DISTRICT")),
								cursor.getString(
										cursor.getColumnIndex("PIN_CODE")),
								cursor.getString(
										cursor.getColumnIndex("STATE_NAME"))							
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

	public List<PostPIN> getPinCodesForDistrict(String districtid) {
		List<PostPIN> dataset = new Vector<PostPIN>(0);
		
		Cursor cursor = MainActivity.getDatabase().rawQuery("SELECT * FROM " + 
				"VIEW_POST_CODES" + 
				" WHERE " + "SERVICE_ID" + 
				"=?" + 
				" AND " + "DISTRICT_ID" + 
				"=?" + 
				" order by " + 
				"POST_OFFICE" +
				" limit 1000", new String[]{ String.valueOf(Serviceid), String.valueOf(districtid) });
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						PostPIN data = new PostPIN(
								cursor.getString(
										cursor.getColumnIndex("POST_OFFICE")),
								cursor.getString(
										cursor.getColumnIndex("DISTRICT")),
								cursor.getString(
										cursor.getColumnIndex("PIN_CODE")),
								cursor.getString(
										cursor.getColumnIndex("STATE_NAME"))							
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
	 * Each filter is added only when it is non-null and not blank after trimming; with all four
	 * blank this matches every row of the service, capped at 1000.
	 */
	public List<PostPIN> getPinCodes(String state, String district, String office, String pin) {
		List<PostPIN> dataset = new Vector<PostPIN>(0);
		
		String postquery = 
				"SELECT " + 
						"_id" + "," +
						"STATE_NAME" + "," +
						"DISTRICT" + "," +
						"POST_OFFICE" + "," +
						"PIN_CODE" +
						" FROM " + 
						"VIEW_POST_CODES" + 
						" WHERE " + "SERVICE_ID" + 
						"=?";

		if((state != null) && (state.trim().length() > 0)) {
			// Doubling single quotes keeps the value inside its SQL string literal, for example
			// O'Neil becomes 'O''Neil'.
			postquery += " AND " + "STATE_NAME" + "='" + state.replace("'", "''") + "'" ;
		}
		
		if((district != null) && (district.trim().length() > 0)) {
			postquery += " AND " + "DISTRICT" + "='" + district.replace("'", "''") + "'" ;
		}

		if((office != null) && (office.trim().length() > 0)) {
			// Office and PIN are prefix matches: pin "110" matches 110001 and 110092, and any % or
			// _ typed by the user also acts as a wildcard.
			postquery += " AND " + "POST_OFFICE" + " LIKE '" + office.replace("'", "''") + "%'" ;
		}

		if((pin != null) && (pin.trim().length() > 0)) {
			postquery += " AND " + "PIN_CODE" + " LIKE '" + pin.replace("'", "''") + "%'" ;
		}

		postquery += " order by " + 
			"POST_OFFICE" +
			" limit 1000";

		Cursor cursor = MainActivity.getDatabase()
				.rawQuery(postquery, new String[]{ String.valueOf(Serviceid) });
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						PostPIN data = new PostPIN(
								cursor.getString(
										cursor.getColumnIndex("POST_OFFICE")),
								cursor.getString(
										cursor.getColumnIndex("DISTRICT")),
								cursor.getString(
										cursor.getColumnIndex("PIN_CODE")),
								cursor.getString(
										cursor.getColumnIndex("STATE_NAME"))							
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
	 * The state is left empty in each result, so callers get office, district and PIN only.
	 */
	public List<PostPIN> getPinCodes() {
		List<PostPIN> dataset = new Vector<PostPIN>(0);
		
		Cursor cursor = MainActivity.getDatabase().rawQuery("SELECT * FROM " + 
				"VIEW_POST_CODES" + 
				" WHERE " + "SERVICE_ID" + 
				"=?" + 
				" order by " + 
				"POST_OFFICE" +
				" limit 1000", new String[]{ String.valueOf(Serviceid) });
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						PostPIN data = new PostPIN(
								cursor.getString(
										cursor.getColumnIndex("POST_OFFICE")),
								cursor.getString(
										cursor.getColumnIndex("DISTRICT")),
								cursor.getString(
										cursor.getColumnIndex("PIN_CODE")),
								""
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
		// Shown in lists as office then PIN, for example "Main Office - 110001".
		return Office + " - " + Code;
	}
}
