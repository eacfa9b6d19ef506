/*
 * Loads rows from the VIEW_RTO_CODES view, filtered by the Serviceid given to the one-argument
 * constructor and optionally by STATE_ID, ordered by RTO_NAME. Each row becomes a TransportRTO
 * holding code, name and address. Cursors are closed in finally, and a null or empty cursor gives
 * an empty list.
 */
package com.c4.app.indiancode.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

public class TransportRTO {

	private static final String TAG = "TransportRTO";

	/**
	 * _id and STATE_ID are fetched but not kept in the returned objects.
	 */
	private String[] ALL_COLUMNS = { "_id", "RTO_CODE", "RTO_NAME",
			"ADDRESS", "STATE_ID" };

	String Serviceid = "";

	public String Address = "";
	public String Name = "";
	public String Code = "";

	public TransportRTO(String serviceid) {
		Serviceid = serviceid;
	}

	public TransportRTO(String code, String name, 
			String address) {
		Code = code;
		Name = name;
		Address = address;
	}

	/**
	 * The parameter is matched against STATE_ID, not RTO_CODE.
	 */
	public List<TransportRTO> getRTOCodes(String code) {
		List<TransportRTO> dataset = new Vector<TransportRTO>(0);
		Cursor cursor = null;

		SQLiteDatabase db = MainActivity.getDatabase();

		cursor = db.query("VIEW_RTO_CODES", ALL_COLUMNS,
				"SERVICE_ID=? AND STATE_ID=?", new String[] { Serviceid,
						code }, null, null, "RTO_NAME");

		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						TransportRTO data = new TransportRTO(
								cursor.getString(cursor
										.getColumnIndex("RTO_CODE")),
								cursor.getString(cursor
										.getColumnIndex("RTO_NAME")), 
								cursor.getString(cursor
										.getColumnIndex("ADDRESS")));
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
	 * Same mapping as the state-filtered overload, but over every row for Serviceid.
	 */
	public List<TransportRTO> getRTOCodes() {
		List<TransportRTO> dataset = new Vector<TransportRTO>(0);
		Cursor cursor = null;
		SQLiteDatabase db = MainActivity.getDatabase();

		cursor = db.query("VIEW_RTO_CODES",
				ALL_COLUMNS, "SERVICE_ID=?",
				new String[] { Serviceid }, null, null,
				"RTO_NAME");

		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						TransportRTO data = new TransportRTO(
								cursor.getString(cursor
										.getColumnIndex("RTO_CODE")),
								cursor.getString(cursor
										.getColumnIndex("RTO_NAME")), 
								cursor.getString(cursor
										.getColumnIndex("ADDRESS")));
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
		// Example: Name "N" and Code "C1" give "N - C1".
		return Name + " - " + Code;
	}
}
