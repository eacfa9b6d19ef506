/*
 * Reads the device call log through a content resolver and turns each row into one TelecomLog,
 * newest call first. An instance made with the no-argument constructor is used only to call
 * getCallLogs, which builds the entries through the eight-argument constructor. toString supplies
 * the "Name - Number" text that a list shows.
 */
package com.c4.app.indiancode.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;
import java.util.Vector;

public class TelecomLog {

	private static final String TAG = "TelecomLog";

	final Uri CONTENT_URI = Uri.parse("content://call_log/calls");
	final Uri CONTENT_FILTER_URI = Uri.parse("content://call_log/calls/filter");

	// The default sort order for this table
	final String DEFAULT_SORT_ORDER = "date DESC";

	final String CONTENT_TYPE = "vnd.android.cursor.dir/calls";
	final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/calls";

	public String Type = "";
	final int INCOMING_TYPE = 1;
	final int OUTGOING_TYPE = 2;
	final int MISSED_TYPE = 3;

	public String Number = "";

	public String Date = "";

	public String Duration = "duration";

	public String New = "";

	public String Name = "";

	public String NumberType = "";

	public String NumberLabel = "";

	/**
	 * Copies one call-log row into the fields; every value is kept as a string, including the date
	 * and duration.
	 */
	public TelecomLog(String Number, String Name, String Date, String Type,
			String New, String Duration, String NumberType, String NumberLabel) {

		this.Number = Number;
		
		if (this.Number.startsWith("0091")||this.Number.startsWith("+91")) {
		}

		// A row with no cached contact name, null or empty, gets the name "Unsaved".
		if (Name != null && Name.length() > 0) {
			this.Name = Name;
		} else {
			this.Name = "Unsaved";
		}
		this.Date = Date;
		this.Type = Type;
		this.New = New;
		this.Duration = Duration;
		this.NumberType = NumberType;
		this.NumberLabel = NumberLabel;

	}

	public TelecomLog() {

	}

	public List<TelecomLog> getCallLogs(Context context) {

		List<TelecomLog> lstCallLogs = new Vector<TelecomLog>(0);

		ContentResolver resolver = context.getContentResolver();

		// No selection or arguments are given, so every call in the log is read.
		Cursor cursor = resolver.query(CONTENT_URI, new String[] {android.provider.CallLog.Calls.NUMBER,
						android.provider.CallLog.Calls.CACHED_NAME,
						android.provider.CallLog.Calls.DATE,
						android.provider.CallLog.Calls.TYPE,
						android.provider.CallLog.Calls.NEW,
						android.provider.CallLog.Calls.DURATION,
						android.provider.CallLog.Calls.CACHED_NUMBER_TYPE,
						android.provider.CallLog.Calls.CACHED_NUMBER_LABEL }, null,
						null, DEFAULT_SORT_ORDER);

		try {
			if (cursor != null && cursor.moveToFirst()) {

				do {

					// Columns are looked up by name, so their order in the projection does not
					// matter.
					TelecomLog tCall = new TelecomLog(
							cursor.getString(cursor
									.getColumnIndex(android.provider.CallLog.Calls.NUMBER)),
							cursor.getString(cursor
									.getColumnIndex(android.provider.CallLog.Calls.CACHED_NAME)),
							cursor.getString(cursor
									.getColumnIndex(android.provider.CallLog.Calls.DATE)),
							cursor.getString(cursor.getColumnIndex(android.provider.CallLog.Calls.TYPE)),
							cursor.getString(cursor.getColumnIndex(android.provider.CallLog.Calls.NEW)),
							cursor.getString(cursor
									.getColumnIndex(android.provider.CallLog.Calls.DURATION)),
							cursor.getString(cursor
									.getColumnIndex(android.provider.CallLog.Calls.CACHED_NUMBER_TYPE)),
							cursor.getString(cursor
									.getColumnIndex(android.provider.CallLog.Calls.CACHED_NUMBER_LABEL)));
					lstCallLogs.add(tCall);
				} while (cursor.moveToNext());

			}
		} finally {
			// The cursor is closed here even if building an entry throws.
			if (cursor != null)

				cursor.close();
		}

		// Empty when the cursor is null or has no rows.
		return lstCallLogs;
	}

	@Override
	public String toString() {

		// For example, an unsaved caller shows as "Unsaved - 12345".
		return this.Name + " - " + this.Number;
	}
}
