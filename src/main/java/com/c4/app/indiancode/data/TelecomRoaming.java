/*
 * Reads roaming rows from the TELECOME_ROAMING table in the database returned by
 * MainActivity.getDatabase and turns each row into a TelecomRoaming value. An instance built with
 * a service id runs the queries: its list methods filter by that id, while the two distinct-value
 * methods read the whole table. Each row found becomes a new instance from the four-field
 * constructor, whose Serviceid stays empty. Every method walks its cursor from the first row,
 * closes it in a finally block, and returns an empty list when the cursor is null or has no rows.
 */
package com.c4.app.indiancode.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

public class TelecomRoaming {

	private static final String TAG = "TelecomRoaming";

	/**
	 * Rows are read back by column name, so the order here does not affect results; _id is fetched
	 * but never stored in a field.
	 */
	private String[] ALL_COLUMNS = { "_id", "CODE", "MCC_MNC",
			"OPERATOR", "CIRCLE" };

	/**
	 * Set only by the one-argument constructor and used as the SERVICE_ID filter, so the list
	 * queries on an instance built from a row filter by an empty string.
	 */
	String Serviceid = "";

	public String Code = "";
	public String MccMnc = "";
	public String Operator = "";
	public String Circle = "";

	public TelecomRoaming(String serviceid) {
		Serviceid = serviceid;
	}

	public TelecomRoaming(String code, String mccmnc, 
			String operator, String circle) {
		Code = code;
		MccMnc = mccmnc;
		Operator = operator;
		Circle = circle;
	}
	
	/**
	 * One entry per distinct CIRCLE, sorted, with only Circle filled and the other fields empty,
	 * so circle Y prints as " - Y - ". No SERVICE_ID filter applies here.
	 */
	public List<TelecomRoaming> getDistinctCircles() {
		List<TelecomRoaming> dataset = new Vector<TelecomRoaming>(0);

		SQLiteDatabase db = MainActivity.getDatabase();
		Cursor cursor = db
				.rawQuery(
						"SELECT DISTINCT CIRCLE FROM TELECOME_ROAMING ORDER BY CIRCLE",
						null);

		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						TelecomRoaming data = new TelecomRoaming(
								"", "", "",
								cursor.getString(cursor
										.getColumnIndex("CIRCLE")));
						dataset.add(data);
					} while (cursor.moveToNext());
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return dataset;
	}
	
	/**
	 * Same shape as getDistinctCircles but for OPERATOR; only Operator is set, so operator X
	 * prints as "X -  - ".
	 */
	public List<TelecomRoaming> getDistinctOperators() {
		List<TelecomRoaming> dataset = new Vector<TelecomRoaming>(0);

		SQLiteDatabase db = MainActivity.getDatabase();
		Cursor cursor = db
				.rawQuery(
						"SELECT DISTINCT OPERATOR FROM TELECOME_ROAMING ORDER BY OPERATOR",
						null);

		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						TelecomRoaming data = new TelecomRoaming(
								"", "",
								cursor.getString(cursor
										.getColumnIndex("OPERATOR")),
								"");
						dataset.add(data);
					} while (cursor.moveToNext());
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return dataset;
	}
	
	/**
	 * The parameter is matched against OPERATOR together with Serviceid. Matching rows come back
	 * ordered by CODE with all four fields filled.
	 */
	public List<TelecomRoaming> getRoamingCodesForOperator(String code) {
		List<TelecomRoaming> dataset = new Vector<TelecomRoaming>(0);
		Cursor cursor = null;

		SQLiteDatabase db = MainActivity.getDatabase();

		cursor = db.query("TELECOME_ROAMING", ALL_COLUMNS,
				"SERVICE_ID=? AND OPERATOR=?", new String[] { Serviceid,
						code }, null, null, "CODE");

		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						TelecomRoaming data = new TelecomRoaming(
								cursor.getString(cursor
										.getColumnIndex("CODE")),
								cursor.getString(cursor
										.getColumnIndex("MCC_MNC")), 
								cursor.getString(cursor
										.getColumnIndex("OPERATOR")),
								cursor.getString(cursor
										.getColumnIndex("CIRCLE")));
						dataset.add(data);
					} while (cursor.moveToNext());
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return dataset;
	}


	/**
	 * Like getRoamingCodesForOperator, but the parameter is matched against CIRCLE instead of
	 * OPERATOR.
	 */
	public List<TelecomRoaming> getRoamingCodesForCircle(String code) {
		List<TelecomRoaming> dataset = new Vector<TelecomRoaming>(0);
		Cursor cursor = null;

		SQLiteDatabase db = MainActivity.getDatabase();

		cursor = db.query("TELECOME_ROAMING", ALL_COLUMNS,
				"SERVICE_ID=? AND CIRCLE=?", new String[] { Serviceid,
						code }, null, null, "CODE");

		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						TelecomRoaming data = new TelecomRoaming(
								cursor.getString(cursor
										.getColumnIndex("CODE")),
								cursor.getString(cursor
										.getColumnIndex("MCC_MNC")), 
								cursor.getString(cursor
										.getColumnIndex("OPERATOR")),
								cursor.getString(cursor
										.getColumnIndex("CIRCLE")));
						dataset.add(data);
					} while (cursor.moveToNext());
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return dataset;
	}

	/**
	 * Every row for Serviceid, ordered by CODE, with no operator or circle filter.
	 */
	public List<TelecomRoaming> getRoamingCodes() {
		List<TelecomRoaming> dataset = new Vector<TelecomRoaming>(0);
		Cursor cursor = null;
		SQLiteDatabase db = MainActivity.getDatabase();

		cursor = db.query("TELECOME_ROAMING",
				ALL_COLUMNS, "SERVICE_ID=?",
				new String[] { Serviceid }, null, null,
				"CODE");

		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						TelecomRoaming data = new TelecomRoaming(
								cursor.getString(cursor
										.getColumnIndex("CODE")),
								cursor.getString(cursor
										.getColumnIndex("MCC_MNC")), 
								cursor.getString(cursor
										.getColumnIndex("OPERATOR")),
								cursor.getString(cursor
										.getColumnIndex("CIRCLE")));
						dataset.add(data);
					} while (cursor.moveToNext());
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return dataset;
	}

	@Override
	public String toString() {
		// Example: Operator "A", Circle "B", Code "C1" gives "A - B - C1".
		return Operator + " - " + Circle + " - " + Code;
	}
}
