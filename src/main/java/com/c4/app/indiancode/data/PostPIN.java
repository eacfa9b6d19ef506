/*
 * Reads post office entries from the post-codes view of the database returned by
 * MainActivity.getDatabase() and turns each row into a PostPIN holding office, district, code and
 * state. An instance built with a service id acts as the query object: every lookup filters on
 * that id, orders by post office name, caps the result at 1000 rows and returns a new list of
 * value instances built with the four-field constructor. Those value instances keep an empty
 * service id, so their own lookups would filter on an empty id; call the lookups on an instance
 * from the one-argument constructor. Each cursor is closed in a finally block before the list is
 * returned.
 */
package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

public class PostPIN {
	private static final String TAG = "PostPIN";
	
	private String[] ALL_COLUMNS = {
			DatabaseHelper.FIELD_COMMON_ID, 
			DatabaseHelper.FIELD_POST_OFFICE,
			DatabaseHelper.FIELD_POST_CODE,
			DatabaseHelper.FIELD_POST_DIST,
			DatabaseHelper.FIELD_DISTRICT_ID,
			DatabaseHelper.FIELD_STATE_NAME
	};

	/**
	 * Bound to the service-id column by every lookup below; only the one-argument constructor sets
	 * it.
	 */
	String Serviceid = "";

	/**
	 * Filled from a view row by the four-field constructor; toString joins Office and Code.
	 */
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

	/**
	 * Returns up to 1000 offices of this service in the given state id, sorted by office name, or
	 * an empty list when none match. Both ids are bound arguments; String.valueOf turns a null id
	 * into the text "null" instead of passing null.
	 */
	public List<PostPIN> getPinCodesForState(String stateid) {
		List<PostPIN> dataset = new Vector<PostPIN>(0);
		
		Cursor cursor = MainActivity.getDatabase().rawQuery("SELECT * FROM " + 
				DatabaseHelper.VIEW_POST_CODES + 
				" WHERE " + DatabaseHelper.FIELD_SERVICE_ID + 
				"=?" + 
				" AND " + DatabaseHelper.FIELD_STATE_ID + 
				"=?" + 
				" order by " + 
				DatabaseHelper.FIELD_POST_OFFICE +
				" limit 1000", new String[]{ String.valueOf(Serviceid), String.valueOf(stateid) });
		
   		// The finally block closes the cursor even if reading a row throws; on an empty result
   		// moveToFirst returns false and the loop is skipped.
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						PostPIN data = new PostPIN(
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_POST_OFFICE)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_POST_DIST)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_POST_CODE)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_STATE_NAME))							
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
	 * Same as the state lookup, but the second bound value is compared with the district-id
	 * column.
	 */
	public List<PostPIN> getPinCodesForDistrict(String districtid) {
		List<PostPIN> dataset = new Vector<PostPIN>(0);
		
		Cursor cursor = MainActivity.getDatabase().rawQuery("SELECT * FROM " + 
				DatabaseHelper.VIEW_POST_CODES + 
				" WHERE " + DatabaseHelper.FIELD_SERVICE_ID + 
				"=?" + 
				" AND " + DatabaseHelper.FIELD_DISTRICT_ID + 
				"=?" + 
				" order by " + 
				DatabaseHelper.FIELD_POST_OFFICE +
				" limit 1000", new String[]{ String.valueOf(Serviceid), String.valueOf(districtid) });
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						PostPIN data = new PostPIN(
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_POST_OFFICE)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_POST_DIST)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_POST_CODE)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_STATE_NAME))							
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
	 * Each non-blank argument adds one filter: state and district must match exactly, office and
	 * pin match as prefixes through LIKE with a trailing %, so pin "11" becomes LIKE '11%'. With
	 * all four blank the result is every office of the service. Only the service id is bound; the
	 * other values are spliced into the SQL with each single quote doubled, so a'b becomes 'a''b'.
	 * The characters % and _ inside office or pin still act as LIKE wildcards.
	 */
	public List<PostPIN> getPinCodes(String state, String district, String office, String pin) {
		List<PostPIN> dataset = new Vector<PostPIN>(0);
		
		// Columns are read by name in the loop below, so every column read there must stay in this
		// select list.
		String postquery = 
				"SELECT " + 
						DatabaseHelper.FIELD_COMMON_ID + "," +
						DatabaseHelper.FIELD_STATE_NAME + "," +
						DatabaseHelper.FIELD_POST_DIST + "," +
						DatabaseHelper.FIELD_POST_OFFICE + "," +
						DatabaseHelper.FIELD_POST_CODE +
						" FROM " + 
						DatabaseHelper.VIEW_POST_CODES + 
						" WHERE " + DatabaseHelper.FIELD_SERVICE_ID + 
						"=?";

		// trim is used only to test for blank input; the untrimmed value goes into the filter, so
		// leading or trailing spaces are compared as given.
		if((state != null) && (state.trim().length() > 0)) {
			postquery += " AND " + DatabaseHelper.FIELD_STATE_NAME + "='" + state.replace("'", "''") + "'" ;
		}
		
		if((district != null) && (district.trim().length() > 0)) {
			postquery += " AND " + DatabaseHelper.FIELD_POST_DIST + "='" + district.replace("'", "''") + "'" ;
		}

		if((office != null) && (office.trim().length() > 0)) {
			postquery += " AND " + DatabaseHelper.FIELD_POST_OFFICE + " LIKE '" + office.replace("'", "''") + "%'" ;
		}

		if((pin != null) && (pin.trim().length() > 0)) {
			postquery += " AND " + DatabaseHelper.FIELD_POST_CODE + " LIKE '" + pin.replace("'", "''") + "%'" ;
		}

		// Ordering and the 1000-row cap are appended last because they must follow the whole WHERE
		// clause.
		postquery += " order by " + 
			DatabaseHelper.FIELD_POST_OFFICE +
			" limit 1000";

		Cursor cursor = MainActivity.getDatabase()
				.rawQuery(postquery, new String[]{ String.valueOf(Serviceid) });
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						PostPIN data = new PostPIN(
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_POST_OFFICE)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_POST_DIST)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_POST_CODE)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_STATE_NAME))							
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
	 * Returns up to 1000 offices of this service across all states, sorted by office name.
	 */
	public List<PostPIN> getPinCodes() {
		List<PostPIN> dataset = new Vector<PostPIN>(0);
		
		Cursor cursor = MainActivity.getDatabase().rawQuery("SELECT * FROM " + 
				DatabaseHelper.VIEW_POST_CODES + 
				" WHERE " + DatabaseHelper.FIELD_SERVICE_ID + 
				"=?" + 
				" order by " + 
				DatabaseHelper.FIELD_POST_OFFICE +
				" limit 1000", new String[]{ String.valueOf(Serviceid) });
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						// State is passed as an empty string rather than read from the row, so
						// these entries carry no state.
						PostPIN data = new PostPIN(
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_POST_OFFICE)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_POST_DIST)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_POST_CODE)),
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
		// For example Office "Central" and Code "123456" give "Central - 123456".
		return Office + " - " + Code;
	}
}
