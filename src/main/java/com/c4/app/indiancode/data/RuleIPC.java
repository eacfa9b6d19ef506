/*
 * Loads rows of the IPC table for one service and one chapter code, wrapping each in a RuleIPC
 * with section code, chapter code, section, and three description texts. An instance made with a
 * service id runs the query; the instances it returns come from the six-argument constructor and
 * keep an empty service id. The cursor is closed in a finally block.
 */
package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

public class RuleIPC {
	private static final String TAG = "RuleIPC";
	
	/**
	 * Projection for the query; it must contain every column read by name in getIPCCodes.
	 */
	private String[] ALL_COLUMNS = {
			DatabaseHelper.FIELD_COMMON_ID, 
			DatabaseHelper.FIELD_IPC_SECCODE,
			DatabaseHelper.FIELD_IPC_CHPCODE,
			DatabaseHelper.FIELD_IPC_SECTION,
			DatabaseHelper.FIELD_IPC_DESC1,
			DatabaseHelper.FIELD_IPC_DESC2,
			DatabaseHelper.FIELD_IPC_DESC3
		};

	String Serviceid = "";

	public String SectionCode = "";	
	public String ChapterCode = "";	
	public String Section = "";	
	public String Description1 = "";	
	public String Description2 = "";	
	public String Description3 = "";	
	
	public RuleIPC(String serviceid) {
		Serviceid = serviceid;
	}

	public RuleIPC(String sectioncode, 
			String chaptercode,
			String section,
			String description1,
			String description2,
			String description3) {
		SectionCode = sectioncode;		
		ChapterCode = chaptercode;		
		Section = section;
		Description1 = description1;
		Description2 = description2;
		Description3 = description3;
	}

	/**
	 * Returns every section of the given chapter for this service, in whatever order the database
	 * yields since no ordering is given, with no row cap; an empty list when none match. The
	 * service id and chapter code are bound in the same order as the two placeholders.
	 */
	public List<RuleIPC> getIPCCodes(String chaptercode) {
		List<RuleIPC> dataset = new Vector<RuleIPC>(0);

		Cursor cursor = MainActivity.getDatabase().query(DatabaseHelper.TABLE_IPC,
				ALL_COLUMNS, 
				DatabaseHelper.FIELD_SERVICE_ID + 
					"=? AND " + 
					DatabaseHelper.FIELD_IPC_CHPCODE + 
					"=?",
				new String[]{ Serviceid, chaptercode }, 
				null, 
				null, 
				null
			);
		
   		// Closing in finally releases the cursor even if a column read throws.
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						RuleIPC data = new RuleIPC(
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_IPC_SECCODE)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_IPC_CHPCODE)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_IPC_SECTION)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_IPC_DESC1)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_IPC_DESC2)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_IPC_DESC3))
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
		// For example Section "12" and Description1 "text" give "12 - text".
		return Section + " - " + Description1;
	}
}
