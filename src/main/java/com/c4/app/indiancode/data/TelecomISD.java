package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

/**
 * The Class TelecomISD.
 */
public class TelecomISD {

	/** The Constant TAG. */
	private static final String TAG = "TelecomISD";

	/** 
	 * The ALL_COLUMNS.
	 * Columns read from the TELECOME_ISD table.
	 */
	private String[] ALL_COLUMNS = new String[] { "_id",
			"Country", "Capital",
			"Country_Code" };

	/**
	 * The Serviceid.
	 */
	String Serviceid = "";

	/**
	 * The Country.
	 */
	public String Country = "";

	/**
	 * The Capital.
	 */
	public String Capital = "";

	/**
	 * The Code.
	 */
	public String Code = "";

	/**
	 * Instantiates a new telecom isd.
	 * @param ServiceId the service id
	 */
	public TelecomISD(String ServiceId) {

		// Query-side instance whose id filters TELECOME_ISD by SERVICE_ID.
		this.Serviceid = ServiceId;
	}

	/**
	 * Instantiates a new telecom isd.
	 * @param Country the country
	 * @param Capital the capital
	 * @param Code the code
	 */
	public TelecomISD(String Country, String Capital, String Code) {

		this.Country = Country;
		this.Capital = Capital;
		this.Code = Code;

	}

	/**
	 * Returns one entry per matching row, sorted by Country ascending, or an empty list when none
	 * match. The _id column is fetched but not kept.
	 */
	public List<TelecomISD> getISDCodes() {

		List<TelecomISD> lsttelservice = new Vector<TelecomISD>(0);

		Cursor myCursor = MainActivity.getDatabase().query(
				"TELECOME_ISD", ALL_COLUMNS,
				"SERVICE_ID=?", new String[] { Serviceid }, null,
				null, "Country");

		try {
			if (myCursor != null && myCursor.moveToFirst()) {

				do {

					// Country_Code goes into Code. The argument order Country, Capital, Code must
					// match the constructor.
					TelecomISD ISDCode = new TelecomISD(
							myCursor.getString(myCursor
									.getColumnIndex("Country")),
							myCursor.getString(myCursor
									.getColumnIndex("Capital")),
							myCursor.getString(myCursor
									.getColumnIndex("Country_Code")));

					lsttelservice.add(ISDCode);

				} while (myCursor.moveToNext());
			}
		} finally {
			if (myCursor != null)
				myCursor.close();
		}

		return lsttelservice;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// For example, Country "India" and Code "91" give "India - 91".
		return this.Country + " - " + this.Code;
	}

}
