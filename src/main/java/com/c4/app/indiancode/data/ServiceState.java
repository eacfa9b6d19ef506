package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

/**
 * The Class ServiceState.
 */
public class ServiceState {

	/** The Constant TAG. */
	private static final String TAG = "ServiceState";

	/**
	 * Columns read from the SERVICE_STATE table.
	 */
	private String[] ALL_COLUMNS = new String[] { "_id",
			"STATE_NAME", "STATE_CODE", "SERVICE_ID" };

	/** The Name. */
	public String Name = "";

	/** The Code. */
	public String Code = "";

	/**
	 * The Serviceid.
	 */
	String Serviceid = "";

	/**
	 * The State id.
	 */
	public String StateID = "";

	/**
	 * Instantiates a new service state.
	 * @param serviceID the service id
	 */
	public ServiceState(String serviceID) {
		
		// Builds a query-side instance: only the service id is set, and it filters every lookup
		// below by SERVICE_ID.
		this.Serviceid = serviceID;
	}

	/**
	 * Instantiates a new service state.
	 * @param name the name
	 * @param code the code
	 * @param stateID the state id
	 */
	public ServiceState(String name, String code, String stateID) {
		
		// Builds a row-side instance from one SERVICE_STATE row. Serviceid stays "", so a lookup
		// called on it matches only rows whose SERVICE_ID is empty.
		this.Name = name;
		this.Code = code;
		this.StateID = stateID;

	}

	/**
	 * Gets the states for bank codes.
	 * @return the states for bank codes
	 */
	public List<ServiceState> getStatesForBankCodes() {

		// Starts empty and is returned as is when nothing matches, so callers get an empty list,
		// never null.
		List<ServiceState> lstBankStates = new Vector<ServiceState>(0);

		// The id is bound as a parameter, not concatenated. Rows come back sorted by STATE_NAME
		// ascending. The other getStatesFor methods run this same statement.
		Cursor myCursor = MainActivity.getDatabase().rawQuery(
				"SELECT _id,STATE_NAME,STATE_CODE FROM SERVICE_STATE"
						+ " WHERE SERVICE_ID=? ORDER BY STATE_NAME",
				new String[] { Serviceid });

		try {

			// moveToFirst is false on an empty result, so the do-while is skipped. Without this
			// check the loop would read from a cursor with no current row.
			if (myCursor != null && myCursor.moveToFirst()) {

				do {
					// Argument order is name, code, id. All are Strings, so a swap still compiles
					// and silently mislabels fields.
					ServiceState state = new ServiceState(
							myCursor.getString(myCursor
									.getColumnIndex("STATE_NAME")),
							myCursor.getString(myCursor
									.getColumnIndex("STATE_CODE")),
							myCursor.getString(myCursor
									.getColumnIndex("_id")));
					lstBankStates.add(state);
				} while (myCursor.moveToNext());

			}

		} finally {

			// Sits in finally so the cursor is released even when a getString call throws.
			if (myCursor != null)

				myCursor.close();

		}

		return lstBankStates;
	}

	/**
	 * Gets the states for post codes.
	 * @return the states for post codes
	 */
	public List<ServiceState> getStatesForPostCodes() {

		List<ServiceState> lstPostCodeStates = new Vector<ServiceState>(0);

		Cursor myCursor = MainActivity.getDatabase().rawQuery(
				"SELECT _id,STATE_NAME,STATE_CODE FROM SERVICE_STATE"
						+ " WHERE SERVICE_ID=? ORDER BY STATE_NAME",
				new String[] { Serviceid });

		try {

			if (myCursor != null && myCursor.moveToFirst()) {

				do {
					ServiceState state = new ServiceState(
							myCursor.getString(myCursor
									.getColumnIndex("STATE_NAME")),
							myCursor.getString(myCursor
									.getColumnIndex("STATE_CODE")),
							myCursor.getString(myCursor
									.getColumnIndex("_id")));
					lstPostCodeStates.add(state);
				} while (myCursor.moveToNext());

			}

		} finally {

			if (myCursor != null)

				myCursor.close();

		}

		return lstPostCodeStates;
	}

	/**
	 * Gets the states for rto codes.
	 * @return the states for rto codes
	 */
	public List<ServiceState> getStatesForRTOCodes() {

		List<ServiceState> lstStates = new Vector<ServiceState>(0);

		Cursor myCursor = MainActivity.getDatabase().rawQuery(
				"SELECT _id,STATE_NAME,STATE_CODE FROM SERVICE_STATE"
						+ " WHERE SERVICE_ID=? ORDER BY STATE_NAME",
				new String[] { Serviceid });

		try {

			if (myCursor != null && myCursor.moveToFirst()) {

				do {
					ServiceState state = new ServiceState(
							myCursor.getString(myCursor
									.getColumnIndex("STATE_NAME")),
							myCursor.getString(myCursor
									.getColumnIndex("STATE_CODE")),
							myCursor.getString(myCursor
									.getColumnIndex("_id")));
					lstStates.add(state);
				} while (myCursor.moveToNext());

			}

		} finally {

			if (myCursor != null)

				myCursor.close();

		}

		return lstStates;
	}

	/**
	 * Gets the states for std codes.
	 * @return the states for std codes
	 */
	public List<ServiceState> getStatesForSTDCodes() {

		List<ServiceState> lstStates = new Vector<ServiceState>(0);

		Cursor myCursor = MainActivity.getDatabase().rawQuery(
				"SELECT _id,STATE_NAME,STATE_CODE FROM SERVICE_STATE"
						+ " WHERE SERVICE_ID=? ORDER BY STATE_NAME",
				new String[] { Serviceid });

		try {

			if (myCursor != null && myCursor.moveToFirst()) {

				do {
					ServiceState state = new ServiceState(
							myCursor.getString(myCursor
									.getColumnIndex("STATE_NAME")),
							myCursor.getString(myCursor
									.getColumnIndex("STATE_CODE")),
							myCursor.getString(myCursor
									.getColumnIndex("_id")));
					lstStates.add(state);
				} while (myCursor.moveToNext());

			}

		} finally {

			if (myCursor != null)

				myCursor.close();

		}

		return lstStates;
	}

	/**
	 * Gets all states.
	 * @return the states
	 */
	public List<ServiceState> getStates() {

		List<ServiceState> lstStates = new Vector<ServiceState>(0);

		// Uses the same filter and order as the raw queries, but through query() with ALL_COLUMNS.
		// SERVICE_ID is fetched yet never read.
		Cursor myCursor = MainActivity.getDatabase().query(
				"SERVICE_STATE", ALL_COLUMNS,
				"SERVICE_ID=?", new String[] { Serviceid }, null,
				null, "STATE_NAME");

		try {
			if (myCursor != null && myCursor.moveToFirst()) {

				do {

					ServiceState state = new ServiceState(
							myCursor.getString(myCursor
									.getColumnIndex("STATE_NAME")),
							myCursor.getString(myCursor
									.getColumnIndex("STATE_CODE")),
							myCursor.getString(myCursor
									.getColumnIndex("_id")));

					lstStates.add(state);
				} while (myCursor.moveToNext());
			}
		} finally {
			if (myCursor != null)
				myCursor.close();
		}

		return lstStates;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// Only the name is shown when an instance is rendered as text.
		return this.Name;
	}

}
