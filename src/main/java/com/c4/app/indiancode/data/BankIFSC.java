/*
 * Holds one IFSC record (IFSC and MICR codes, branch, city, bank and state names) and runs lookups
 * on VIEW_BANK_CODES for the service id given to the one-argument constructor. Each lookup keeps
 * only that SERVICE_ID, sorts by BANK_NAME, caps the result at 1000 rows and maps every cursor row
 * through the six-argument constructor into a new list. The five-argument getIFSCCodes adds one
 * clause per non-blank filter; the others filter by a state id, a bank id or nothing more.
 */
package com.c4.app.indiancode.data;

import android.database.Cursor;
import android.util.Log;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

public class BankIFSC {
	private static final String TAG = "BankIFSC";
	private String[] ALL_COLUMNS = { "_id", "IFSC_CODE", "MICR_CODE",
			"BRANCH_NAME", "CITY", "BANK_NAME", "STATE_NAME","STATE_ID","BANK_ID" };
	/**
	 * Concatenated without quotes into every WHERE clause, so it is expected to be numeric
	 * SERVICE_ID text.
	 */
	String Serviceid = "";

	public BankIFSC(String sid) {
		Serviceid = sid;
	}

	public String IFSCCode = "";
	public String MICRCode = "";
	public String Branch = "";
	public String City = "";
	public String Name = "";
	public String State = "";

	/**
	 * Argument order matches the column order read in each lookup loop.
	 */
	public BankIFSC(String ifscCode, String micrCode, String branch, String city,
			String name, String state) {
		IFSCCode = ifscCode;
		MICRCode = micrCode;
		Branch = branch;
		City = city;
		Name = name;
		State = state;
	}

	public List<BankIFSC> getIFSCCodes(String state, String city, String bank,
			String branch, String ifsc) {
		List<BankIFSC> dataset = new Vector<BankIFSC>(0);
		String query = "SELECT _id,IFSC_CODE,MICR_CODE,BRANCH_NAME,CITY,BANK_NAME,STATE_NAME FROM VIEW_BANK_CODES WHERE SERVICE_ID="
				+ Serviceid;
		// A filter is added only when its argument is non-null and not blank after trimming, but
		// the untrimmed text is used. Single quotes are doubled, so "St. Mary's" becomes 'St.
		// Mary''s' and stays one SQL string literal.
		if (state != null && state.trim().length() > 0)
			query = query + " AND STATE_NAME='" + state.replace("'", "''")
					+ "'";
		// City is a prefix match: "Pun" gives CITY LIKE 'Pun%'. State and bank names must match
		// exactly.
		if (city != null && city.trim().length() > 0)
			query = query + " AND CITY LIKE '" + city.replace("'", "''") + "%'";
		if (bank != null && bank.trim().length() > 0)
			query = query + " AND BANK_NAME='" + bank.replace("'", "''") + "'";
		// Branch and IFSC are prefix matches too, e.g. ifsc "ABC" gives IFSC_CODE LIKE 'ABC%'.
		if (branch != null && branch.trim().length() > 0)
			query = query + " AND BRANCH_NAME LIKE '"
					+ branch.replace("'", "''") + "%'";
		if (ifsc != null && ifsc.trim().length() > 0)
			query = query + " AND IFSC_CODE LIKE '" + ifsc.replace("'", "''")
					+ "%'";
		// Ordering and the limit must follow every WHERE condition; past 1000 matches, the rows
		// after the first 1000 by bank name are dropped.
		query = query + " order by BANK_NAME limit 1000";
		// No selection arguments are passed, since every value is already written into the SQL
		// text.
		Cursor cursor = MainActivity.getDatabase().rawQuery(query, null);

		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						BankIFSC data = new BankIFSC(cursor.getString(cursor
								.getColumnIndex("IFSC_CODE")),
								cursor.getString(cursor
										.getColumnIndex("MICR_CODE")),
								cursor.getString(cursor
										.getColumnIndex("BRANCH_NAME")),
								cursor.getString(cursor.getColumnIndex("CITY")),
								cursor.getString(cursor
										.getColumnIndex("BANK_NAME")),
								cursor.getString(cursor
										.getColumnIndex("STATE_NAME")));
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
	 * The code is inserted unquoted, e.g. "7" yields AND STATE_ID=7; SELECT * returns every view
	 * column but only six are read.
	 */
	public List<BankIFSC> getIFSCCodesForState(String code) {
		List<BankIFSC> dataset = new Vector<BankIFSC>(0);
		Cursor cursor = MainActivity.getDatabase().rawQuery(
				"SELECT * FROM VIEW_BANK_CODES WHERE SERVICE_ID=" + Serviceid
						+ " AND STATE_ID=" + code
						+ " order by BANK_NAME limit 1000", null);
		// The SQL is rebuilt here rather than shared, so a change to the query must be made in
		// both places.
		Log.i(TAG,
				"SELECT * FROM VIEW_BANK_CODES WHERE SERVICE_ID=" + Serviceid
						+ " AND STATE_ID=" + code
						+ " order by BANK_NAME limit 1000");
		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						BankIFSC data = new BankIFSC(cursor.getString(cursor
								.getColumnIndex("IFSC_CODE")),
								cursor.getString(cursor
										.getColumnIndex("MICR_CODE")),
								cursor.getString(cursor
										.getColumnIndex("BRANCH_NAME")),
								cursor.getString(cursor.getColumnIndex("CITY")),
								cursor.getString(cursor
										.getColumnIndex("BANK_NAME")),
								cursor.getString(cursor
										.getColumnIndex("STATE_NAME")));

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
	 * Same as the state lookup but compares BANK_ID against the unquoted code.
	 */
	public List<BankIFSC> getIFSCCodesForBank(String code) {
		List<BankIFSC> dataset = new Vector<BankIFSC>(0);
		Cursor cursor = MainActivity.getDatabase().rawQuery(
				"SELECT * FROM VIEW_BANK_CODES WHERE SERVICE_ID=" + Serviceid
						+ " AND BANK_ID=" + code
						+ " order by BANK_NAME limit 1000", null);

		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						BankIFSC data = new BankIFSC(cursor.getString(cursor
								.getColumnIndex("IFSC_CODE")),
								cursor.getString(cursor
										.getColumnIndex("MICR_CODE")),
								cursor.getString(cursor
										.getColumnIndex("BRANCH_NAME")),
								cursor.getString(cursor.getColumnIndex("CITY")),
								cursor.getString(cursor
										.getColumnIndex("BANK_NAME")),
								cursor.getString(cursor
										.getColumnIndex("STATE_NAME")));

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
	 * No filter beyond the service id: returns the first 1000 records by bank name.
	 */
	public List<BankIFSC> getIFSCCodes() {
		List<BankIFSC> dataset = new Vector<BankIFSC>(0);
		Cursor cursor = MainActivity.getDatabase().rawQuery(
				"SELECT * FROM VIEW_BANK_CODES WHERE SERVICE_ID=" + Serviceid
						+ " order by BANK_NAME limit 1000", null);

		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						BankIFSC data = new BankIFSC(cursor.getString(cursor
								.getColumnIndex("IFSC_CODE")),
								cursor.getString(cursor
										.getColumnIndex("MICR_CODE")),
								cursor.getString(cursor
										.getColumnIndex("BRANCH_NAME")),
								cursor.getString(cursor.getColumnIndex("CITY")),
								cursor.getString(cursor
										.getColumnIndex("BANK_NAME")),
								cursor.getString(cursor
										.getColumnIndex("STATE_NAME")));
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
	 * Gives "IFSC - bank - branch", e.g. "ABCD0001234 - Some Bank - Main Road".
	 */
	public String toString() {
		return IFSCCode + " - " + Name + " - " + Branch;

	}
}
