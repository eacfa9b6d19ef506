/*
 * Holds one bank's name and id, and loads every row of the BANK table as Bank objects sorted by
 * name. The one-argument constructor only stores a service id, while getBanks builds fresh
 * two-argument instances with the row's _id kept in Code.
 */
package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

public class Bank {
	private static final String TAG = "Bank";
	private String[] ALL_COLUMNS = { "_id", "BANK_NAME"};
	String Serviceid = "";

	public Bank(String sid) {
		Serviceid = sid;
	}

	public String Name = "";
	public String Code = "";

	/**
	 * Arguments are name then code, matching BANK_NAME then _id in getBanks.
	 */
	public Bank(String name, String code) {
		Name = name;
		Code = code;
	}

	public List<Bank> getBanks() {
		// A null or empty cursor leaves this list empty, and it is returned as is.
		List<Bank> dataset = new Vector<Bank>(0);
		Cursor cursor = MainActivity.getDatabase().query(
				"BANK", ALL_COLUMNS,
				null, null, null, null, "BANK_NAME");

		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						Bank data = new Bank(
								cursor.getString(cursor.getColumnIndex("BANK_NAME")),
								cursor.getString(cursor.getColumnIndex("_id"))
								);
						dataset.add(data);
					} while (cursor.moveToNext());
				}
			}
		} finally {
			// Closing in finally releases the cursor even if reading a row throws.
			if (cursor != null) {
				cursor.close();
			}
		}
		return dataset;
	}

	/**
	 * The name alone is returned, so a list or spinner of Banks shows just bank names.
	 */
	public String toString() {
		return Name;

	}
}
