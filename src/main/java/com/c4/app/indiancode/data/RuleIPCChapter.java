/*
 * Loads the IPC chapter rows of one service into RuleIPCChapter values carrying Roman code,
 * chapter code, section and title. The instance built with a service id runs the query and returns
 * new instances that keep an empty service id. The cursor is closed in a finally block.
 */
package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

public class RuleIPCChapter {
	private static final String TAG = "RuleIPCChapter";
	
	/**
	 * Projection for the query; it must contain each column read by name in getChapters.
	 */
	private String[] ALL_COLUMNS = {
			DatabaseHelper.FIELD_COMMON_ID, 
			DatabaseHelper.FIELD_CHAPTER_ROMCODE,
			DatabaseHelper.FIELD_CHAPTER_CHPCODE,
			DatabaseHelper.FIELD_CHAPTER_SECTION,
			DatabaseHelper.FIELD_CHAPTER_TITLE
		};

	String Serviceid = "";

	public String RomanCode = "";	
	public String ChapterCode = "";	
	public String Section = "";	
	public String Title = "";	
	
	public RuleIPCChapter(String serviceid) {
		Serviceid = serviceid;
	}

	public RuleIPCChapter(String romancode, 
			String chaptercode,
			String section,
			String title) {
		RomanCode = romancode;		
		ChapterCode = chaptercode;		
		Section = section;
		Title = title;
	}

	/**
	 * Returns all chapters of this service with no ordering and no row cap, or an empty list when
	 * none exist.
	 */
	public List<RuleIPCChapter> getChapters() {
		List<RuleIPCChapter> dataset = new Vector<RuleIPCChapter>(0);

		Cursor cursor = MainActivity.getDatabase().query(DatabaseHelper.TABLE_IPC_CHAPTER,
				ALL_COLUMNS, 
				DatabaseHelper.FIELD_SERVICE_ID + 
					"=?",
				new String[]{ Serviceid }, 
				null, 
				null, 
				null
			);
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						RuleIPCChapter data = new RuleIPCChapter(
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_CHAPTER_ROMCODE)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_CHAPTER_CHPCODE)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_CHAPTER_SECTION)),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_CHAPTER_TITLE))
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
		// For example Section "1" and Title "text" give "1 - text".
		return Section + " - " + Title;
	}
}
