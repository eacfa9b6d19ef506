package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

/**
 * One IPC section row, or, when built from a service id, the query helper for that service's
 * sections.
 */
public class RuleIPC {
	private static final String TAG = "RuleIPC";
	
	private String[] ALL_COLUMNS = {
			"_id", 
			"SECTION_CODE",
			"CHAPTER_CODE",
			"SECTION",
			"SECTION_DESC1",
			"SECTION_DESC2",
			"SECTION_DESC3"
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
	 * Returns the sections of one chapter for this service, in the order the database yields them,
	 * since no sort is given; no match gives an empty list.
	 */
	public List<RuleIPC> getIPCCodes(String chaptercode) {
		List<RuleIPC> dataset = new Vector<RuleIPC>(0);

		Cursor cursor = MainActivity.getDatabase().query("IPC",
				ALL_COLUMNS, 
				"SERVICE_ID" + 
					"=? AND " + 
					"CHAPTER_CODE" + 
					"=?",
				new String[]{ Serviceid, chaptercode }, 
				null, 
				null, 
				null
			);
		
   		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						RuleIPC data = new RuleIPC(
								cursor.getString(
										cursor.getColumnIndex("SECTION_CODE")),
								cursor.getString(
										cursor.getColumnIndex("CHAPTER_CODE")),
								cursor.getString(
										cursor.getColumnIndex("SECTION")),
								cursor.getString(
										cursor.getColumnIndex("SECTION_DESC1")),
								cursor.getString(
										cursor.getColumnIndex("SECTION_DESC2")),
								cursor.getString(
										cursor.getColumnIndex("SECTION_DESC3"))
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
		// The list label joins the section with the first description only; the second and third
		// are not shown here.
		return Section + " - " + Description1;
	}
}
