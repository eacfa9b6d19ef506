package com.c4.app.indiancode.data;

import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

/**
 * The Class TelecomOperator.
 */
public class TelecomOperator {

	/**
	 * The Constant TAG.
	 */
	private static final String TAG = "TelecomOperator";

	/**
	 * The ALL_COLUMNS.
	 * Columns read from the TELECOME_OPERATOR table; F1 to F10 hold the MSC codes.
	 */
	private String[] ALL_COLUMNS = new String[] {
			"_id",
			"GSM_CDMA",
			"ACCESS_CODE",
			"SERIES",
			"OPERATORS",
			"TELECOM_CIRCLE",
			"F1",
			"F2",
			"F3",
			"F4",
			"F5",
			"F6",
			"F7",
			"F8",
			"F9",
			"F10"};

	/**
	 * The Serviceid.
	 */
	String Serviceid = "";

	/** 
	 * The GsmCdma.
	 */
	public String GsmCdma = "";

	/**
	 * The AccessCode.
	 */
	public String AccessCode = "";

	/** 
	 * The Series.
	 */
	public String Series = "";

	/** 
	 * The Operator.
	 */
	public String Operator = "";

	/**
	 * The Circle.
	 */
	public String Circle = "";

	/**
	 * The MscCode1.
	 */
	public String MscCode1 = "";

	/** 
	 * The MscCode2.
	 */
	public String MscCode2 = "";

	/** 
	 * The MscCode3.
	 */
	public String MscCode3 = "";

	/** 
	 * The MscCode4.
	 */
	public String MscCode4 = "";

	/** 
	 * The MscCode5.
	 */
	public String MscCode5 = "";

	/**
	 * The MscCode6.
	 */
	public String MscCode6 = "";

	/** 
	 * The MscCode7.
	 */
	public String MscCode7 = "";

	/**
	 * The MscCode8.
	 */
	public String MscCode8 = "";

	/** 
	 * The MscCode9.
	 */
	public String MscCode9 = "";

	/** 
	 * The MscCode10.
	 */
	public String MscCode10 = "";

	/**
	 * Instantiates a new telecom operator.
	 * @param ServiceId the service id
	 */
	public TelecomOperator(String ServiceId) {

		// Query-side instance whose id filters the SERVICE_ID-based lookups; getDistinctCircles
		// and getDistinctOperators ignore it.
		this.Serviceid = ServiceId;
	}

	/**
	 * Instantiates a new telecom operator.
	 * @param GsmCdma the gsm cdma
	 * @param AccessCode the access code
	 * @param Series the series
	 * @param Operator the operator
	 * @param Circle the circle
	 * @param MscCode1 the msc code1
	 * @param MscCode2 the msc code2
	 * @param MscCode3 the msc code3
	 * @param MscCode4 the msc code4
	 * @param MscCode5 the msc code5
	 * @param MscCode6 the msc code6
	 * @param MscCode7 the msc code7
	 * @param MscCode8 the msc code8
	 * @param MscCode9 the msc code9
	 * @param MscCode10 the msc code10
	 */
	public TelecomOperator(String GsmCdma, String AccessCode, String Series,
			String Operator, String Circle, String MscCode1, String MscCode2,
			String MscCode3, String MscCode4, String MscCode5, String MscCode6,
			String MscCode7, String MscCode8, String MscCode9, String MscCode10) {

		// Arguments are positional: GSM_CDMA, ACCESS_CODE, SERIES, OPERATORS, TELECOM_CIRCLE, then
		// F1 to F10 into MscCode1 to MscCode10. All are Strings, so a reordering still compiles
		// and silently shifts every value.
		this.GsmCdma = GsmCdma;
		this.AccessCode = AccessCode;
		this.Series = Series;
		this.Operator = Operator;
		this.Circle = Circle;
		this.MscCode1 = MscCode1;
		this.MscCode2 = MscCode2;
		this.MscCode3 = MscCode3;
		this.MscCode4 = MscCode4;
		this.MscCode5 = MscCode5;
		this.MscCode6 = MscCode6;
		this.MscCode7 = MscCode7;
		this.MscCode8 = MscCode8;
		this.MscCode9 = MscCode9;
		this.MscCode10 = MscCode10;
	}

	/**
	 * Gets the distinct circles.
	 * @return the distinct circles
	 */
	public List<TelecomOperator> getDistinctCircles() {

		List<TelecomOperator> lsttelservice = new Vector<TelecomOperator>(0);

		// No SERVICE_ID filter and no arguments, so circles are gathered across the whole table.
		Cursor myCursor = MainActivity
				.getDatabase()
				.rawQuery(
						"SELECT DISTINCT TELECOM_CIRCLE"
								+ " FROM TELECOME_OPERATOR"
								+ " ORDER BY TELECOM_CIRCLE", null);
		try {
			// An empty result or a null cursor leaves the list empty; the cursor is closed in
			// finally either way.
			if (myCursor != null && myCursor.moveToFirst()) {

				do {

					// Only TELECOM_CIRCLE is selected, so it is the only column getColumnIndex can
					// find here; every other field is filled with "". toString on such an entry
					// gives " - " followed by the circle.
					TelecomOperator telOperator = new TelecomOperator(
							"", "", "", "",
							myCursor.getString(myCursor.getColumnIndex("TELECOM_CIRCLE")),
							"", "", "", "", "", "", "", "", "", "");

					lsttelservice.add(telOperator);

				} while (myCursor.moveToNext());
			}
		} finally {
			if (myCursor != null)
				myCursor.close();
		}

		return lsttelservice;
	}

	/**
	 * Gets the distinct operators.
	 * @return the distinct operators
	 */
	public List<TelecomOperator> getDistinctOperators() {

		List<TelecomOperator> lsttelservice = new Vector<TelecomOperator>(0);

		// Like getDistinctCircles, this spans all services, and only OPERATORS is selected.
		Cursor myCursor = MainActivity
				.getDatabase()
				.rawQuery(
						"SELECT DISTINCT OPERATORS"
								+ " FROM TELECOME_OPERATOR"
								+ " ORDER BY OPERATORS", null);
		try {
			if (myCursor != null && myCursor.moveToFirst()) {

				do {

					// The fourth argument is the operator and the rest are placeholders, so
					// toString yields the operator followed by " - ".
					TelecomOperator telOperator = new TelecomOperator("",
							"", "", myCursor.getString(myCursor.getColumnIndex("OPERATORS")),
							"", "", "", "", "", "", "", "", "", "", "");

					lsttelservice.add(telOperator);

				} while (myCursor.moveToNext());
			}
		} finally {
			if (myCursor != null)
				myCursor.close();
		}

		return lsttelservice;
	}

	/**
	 * Gets the operators for operator.
	 * @param operator the operator
	 * @return the operators for operator
	 */
	public List<TelecomOperator> getOperatorsForOperator(String operator) {

		List<TelecomOperator> lsttelservice = new Vector<TelecomOperator>(0);
		// Both values are bound as parameters. OPERATORS is constant within this filter, so
		// ordering by it leaves the order among matching rows to SQLite.
		Cursor myCursor = MainActivity.getDatabase().query(
				"TELECOME_OPERATOR", ALL_COLUMNS,
				"SERVICE_ID=? AND OPERATORS=?",
				new String[] { Serviceid, operator }, null, null,
				"OPERATORS");

		try {
			if (myCursor != null && myCursor.moveToFirst()) {

				do {

					// Column names read here must stay in ALL_COLUMNS. A name missing from the
					// projection makes getColumnIndex return -1, and getString then fails.
					TelecomOperator telOperator = new TelecomOperator(
							myCursor.getString(myCursor.getColumnIndex("GSM_CDMA")),
							myCursor.getString(myCursor.getColumnIndex("ACCESS_CODE")),
							myCursor.getString(myCursor.getColumnIndex("SERIES")),
							myCursor.getString(myCursor.getColumnIndex("OPERATORS")),
							myCursor.getString(myCursor
									.getColumnIndex("TELECOM_CIRCLE")),

							myCursor.getString(myCursor.getColumnIndex("F1")),
							myCursor.getString(myCursor.getColumnIndex("F2")),
							myCursor.getString(myCursor.getColumnIndex("F3")),
							myCursor.getString(myCursor.getColumnIndex("F4")),
							myCursor.getString(myCursor.getColumnIndex("F5")),
							myCursor.getString(myCursor.getColumnIndex("F6")),
							myCursor.getString(myCursor.getColumnIndex("F7")),
							myCursor.getString(myCursor.getColumnIndex("F8")),
							myCursor.getString(myCursor.getColumnIndex("F9")),
							myCursor.getString(myCursor.getColumnIndex("F10")));

					lsttelservice.add(telOperator);

				} while (myCursor.moveToNext());
			}
		} finally {
			if (myCursor != null)
				myCursor.close();
		}

		return lsttelservice;
	}

	/**
	 * Gets the operators for circle.
	 * @param circle the circle
	 * @return the operators for circle
	 */
	public List<TelecomOperator> getOperatorsForCircle(String circle) {

		List<TelecomOperator> lsttelservice = new Vector<TelecomOperator>(0);
		// Filters by service and exact circle text; results are sorted by operator name.
		Cursor myCursor = MainActivity.getDatabase().query(
				"TELECOME_OPERATOR", ALL_COLUMNS,
				"SERVICE_ID=? AND TELECOM_CIRCLE=?",
				new String[] { Serviceid, circle }, null, null,
				"OPERATORS");

		try {
			if (myCursor != null && myCursor.moveToFirst()) {

				do {

					TelecomOperator telOperator = new TelecomOperator(
							myCursor.getString(myCursor.getColumnIndex("GSM_CDMA")),
							myCursor.getString(myCursor.getColumnIndex("ACCESS_CODE")),
							myCursor.getString(myCursor.getColumnIndex("SERIES")),
							myCursor.getString(myCursor.getColumnIndex("OPERATORS")),
							myCursor.getString(myCursor
									.getColumnIndex("TELECOM_CIRCLE")),

							myCursor.getString(myCursor.getColumnIndex("F1")),
							myCursor.getString(myCursor.getColumnIndex("F2")),
							myCursor.getString(myCursor.getColumnIndex("F3")),
							myCursor.getString(myCursor.getColumnIndex("F4")),
							myCursor.getString(myCursor.getColumnIndex("F5")),
							myCursor.getString(myCursor.getColumnIndex("F6")),
							myCursor.getString(myCursor.getColumnIndex("F7")),
							myCursor.getString(myCursor.getColumnIndex("F8")),
							myCursor.getString(myCursor.getColumnIndex("F9")),
							myCursor.getString(myCursor.getColumnIndex("F10")));

					lsttelservice.add(telOperator);

				} while (myCursor.moveToNext());
			}
		} finally {
			if (myCursor != null)
				myCursor.close();
		}

		return lsttelservice;
	}

	/**
	 * Gets the operators.
	 * @return the operators
	 */
	public List<TelecomOperator> getOperators() {

		List<TelecomOperator> lsttelservice = new Vector<TelecomOperator>(0);
		// Returns all rows for the service, ordered by operator name, using the same row-to-object
		// mapping as the two filtered lookups.
		Cursor myCursor = MainActivity.getDatabase().query(
				"TELECOME_OPERATOR", ALL_COLUMNS,
				"SERVICE_ID=?", new String[] { Serviceid }, null,
				null, "OPERATORS");

		try {
			if (myCursor != null && myCursor.moveToFirst()) {

				do {

					TelecomOperator telOperator = new TelecomOperator(
							myCursor.getString(myCursor.getColumnIndex("GSM_CDMA")),
							myCursor.getString(myCursor.getColumnIndex("ACCESS_CODE")),
							myCursor.getString(myCursor.getColumnIndex("SERIES")),
							myCursor.getString(myCursor.getColumnIndex("OPERATORS")),
							myCursor.getString(myCursor
									.getColumnIndex("TELECOM_CIRCLE")),

							myCursor.getString(myCursor.getColumnIndex("F1")),
							myCursor.getString(myCursor.getColumnIndex("F2")),
							myCursor.getString(myCursor.getColumnIndex("F3")),
							myCursor.getString(myCursor.getColumnIndex("F4")),
							myCursor.getString(myCursor.getColumnIndex("F5")),
							myCursor.getString(myCursor.getColumnIndex("F6")),
							myCursor.getString(myCursor.getColumnIndex("F7")),
							myCursor.getString(myCursor.getColumnIndex("F8")),
							myCursor.getString(myCursor.getColumnIndex("F9")),
							myCursor.getString(myCursor.getColumnIndex("F10")));

					lsttelservice.add(telOperator);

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

		// For example, Operator "X" and Circle "Y" show "X - Y".
		return this.Operator + " - " + this.Circle;
	}

}
