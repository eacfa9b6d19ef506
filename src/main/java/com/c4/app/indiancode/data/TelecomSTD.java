/*
 * Loads STD code rows from the VIEW_STD_CODES view and maps each to a TelecomSTD value. An
 * instance built with a service id runs the queries, filtered by SERVICE_ID and optionally
 * STATE_ID, with results ordered by SDCA_NAME. Each row found becomes a new instance from the
 * six-field constructor. Cursors are closed in finally, and a null or empty cursor yields an empty
 * list.
 */
package com.c4.app.indiancode.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

public class TelecomSTD {

	private static final String TAG = "TelecomSTD";

	/**
	 * STATE_ID is selected but not copied into any field; only STATE_NAME reaches State.
	 */
	private String[] ALL_COLUMNS = { "_id", "SERVICE_AREA", "LDCA_NAME",
			"SDCA_NAME", "SDCA_CODE", "STATE_NAME", "STATE_ID" };

	String Serviceid = "";

	public String RowID = "";
	public String Area = "";
	public String LongDistance = "";
	public String ShortDistance = "";
	public String Code = "";
	public String State = "";

	public TelecomSTD(String serviceid) {
		Serviceid = serviceid;
	}

	/**
	 * Row constructor: Serviceid stays empty, so query methods called on such an instance filter
	 * by an empty SERVICE_ID.
	 */
	public TelecomSTD(String id, String area, String ldca, 
			String sdca, String code, String state) {
		RowID = id;
		Area = area;
		LongDistance = ldca;
		ShortDistance = sdca;
		Code = code;
		State = state;
	}

	/**
	 * The parameter is compared with STATE_ID, so it must be a state id rather than a state name.
	 */
	public List<TelecomSTD> getSTDCodes(String code) {
		List<TelecomSTD> dataset = new Vector<TelecomSTD>(0);
		Cursor cursor = null;

		SQLiteDatabase db = MainActivity.getDatabase();

		cursor = db.query("VIEW_STD_CODES", ALL_COLUMNS,
				"SERVICE_ID=? AND STATE_ID=?",
				new String[] { Serviceid, code }, null, null, "SDCA_NAME");

		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						TelecomSTD data = new TelecomSTD(
								cursor.getString(cursor
										.getColumnIndex("_id")),
								cursor.getString(cursor
										.getColumnIndex("SERVICE_AREA")),
								cursor.getString(cursor
										.getColumnIndex("LDCA_NAME")), 
								cursor.getString(cursor
										.getColumnIndex("SDCA_NAME")),
								cursor.getString(cursor
										.getColumnIndex("SDCA_CODE")),
								cursor.getString(cursor
										.getColumnIndex("STATE_NAME")));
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
	 * All rows for Serviceid across every state.
	 */
	public List<TelecomSTD> getSTDCodes() {
		List<TelecomSTD> dataset = new Vector<TelecomSTD>(0);
		Cursor cursor = null;
		SQLiteDatabase db = MainActivity.getDatabase();

		cursor = db.query("VIEW_STD_CODES",
				ALL_COLUMNS, "SERVICE_ID=?",
				new String[] { Serviceid }, null, null,
				"SDCA_NAME");

		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						TelecomSTD data = new TelecomSTD(
								cursor.getString(cursor
										.getColumnIndex("_id")),
								cursor.getString(cursor
										.getColumnIndex("SERVICE_AREA")),
								cursor.getString(cursor
										.getColumnIndex("LDCA_NAME")), 
								cursor.getString(cursor
										.getColumnIndex("SDCA_NAME")),
								cursor.getString(cursor
										.getColumnIndex("SDCA_CODE")),
								cursor.getString(cursor
										.getColumnIndex("STATE_NAME")));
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
		// Example: ShortDistance "S1" and Code "C1" give "S1 - C1".
		return ShortDistance + " - " + Code;
	}
}
