/*
 * Keeps a prebuilt SQLite database on the device and hands out one shared connection to it. The
 * file lives at DB_PATH with DATABASE_VERSION put before DB_NAME, so version 6 reads
 * 6indiancode.db. When that file is missing, construction runs createDatabase. createDatabase lets
 * SQLiteOpenHelper create its own unprefixed file, then extracts the zipped asset to the versioned
 * path. getDatabase opens that versioned file directly and caches it in the static mDatabase,
 * which close and upgradeDatabase also reset. The remaining constants name the tables, views and
 * columns that queries elsewhere use.
 */
package com.c4.app.indiancode.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

	
	/**
	 * Serves both as the SQLiteOpenHelper version and as the file name prefix; raising it to 7
	 * makes checkDatabase look for 7indiancode.db, so the asset is extracted again on the next
	 * construction.
	 */
	public final static int DATABASE_VERSION = 6;
	/**
	 * Prefixes that upgradeDatabase removes; the leading comma makes split return an empty first
	 * element, so the unprefixed indiancode.db is among the names checked as well.
	 */
	private static String OLD_DATABASE_VERSIONS = ",1,2,3,4,5";
	public final static String FIELD_COMMON_ID = "_id";
	public final static int DEFAULT_UPDATE_INTERVAL = 6;
	@SuppressLint("SdCardPath")
	private static String DB_PATH = "/data/data/com.c4.app.indiancode/databases/";
	private static String DB_NAME = "indiancode.db";
	private static String ZIP_NAME = "indiancode.zip";
	private static DatabaseHelper mInstance = null;
	/**
	 * Shared across the process; getDatabase opens it lazily, while close and upgradeDatabase
	 * close it and set it to null, so the next getDatabase call reopens the file.
	 */
	public static SQLiteDatabase mDatabase = null;
	private static final String TAG="DatabaseHelper";

 	private Context context;
	private final static String DATABASE_NAME = DB_NAME;
	
	/**
	 * Returns the cached connection, reopening the versioned file read-write when it was never
	 * opened or has been closed. It does not check that the file exists, so the constructor must
	 * have extracted it first, otherwise openDatabase throws an SQLiteException.
	 */
	public SQLiteDatabase getDatabase(){
		if(mDatabase==null || !mDatabase.isOpen()){
			mDatabase=SQLiteDatabase.openDatabase(DB_PATH+DATABASE_VERSION+DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
		}
		return mDatabase;
	}
	
	/**
	 * Keeps a single helper for the process; the application context is stored because the
	 * instance sits in a static field and outlives any one Activity. Only the first call runs the
	 * constructor and its extraction check.
	 */
	public static DatabaseHelper getInstance(Context ctx) {
		if(mInstance==null){
			mInstance=new DatabaseHelper(ctx.getApplicationContext());
		}
		return mInstance;
	}
	
    private DatabaseHelper(Context ctx) {
        super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = ctx;
        // Schema and data come from the bundled archive rather than onCreate, so a missing
        // versioned file is filled before anything opens it.
        boolean dbexist = checkDatabase();
        if(!dbexist){
     	   	   createDatabase();
        }
    }
	
    /**
     * Acts only when the current versioned file is absent, as after DATABASE_VERSION is raised: it
     * closes the shared connection and deletes each older file listed in OLD_DATABASE_VERSIONS
     * through Context.deleteDatabase. It creates nothing; the new file appears when the
     * constructor or createDatabase runs.
     */
    public static void upgradeDatabase(Context ctx){
    	 boolean dbexist = checkDatabase();
         if(!dbexist){
	        	if(mDatabase!=null){
	        		mDatabase.close();
	        		mDatabase=null;
	        	}
	        	String[] versions = OLD_DATABASE_VERSIONS.split(",");
	        	for(String version : versions) {
	        		try {
		        		String myPath = DB_PATH + version + DB_NAME;
		        		File dbfile = new File(myPath);
		        		// Only names whose file exists are passed on, so versions that were never
		        		// installed are skipped.
		        		if(dbfile.exists()) {
		        			ctx.deleteDatabase(version + DB_NAME);
		        			Log.i(TAG, "Database deleted:" + version + DB_NAME);
		        		}
	        		}
	        		catch(SQLiteException e) {
	    	    	          	   
	    	    	       }
	        	}
         }
    
    }
    
    /**
     * Reads the column names from a one-row query, so it works even on an empty table. Returns
     * false when the column is absent or when the query fails, for example on an unknown table,
     * after logging the error with the table name as tag.
     */
    public Boolean isColumnExist(SQLiteDatabase db, String tableName, String columnName){
        Cursor c = null;
        Boolean columnExists = false;
        try{
            c = db.rawQuery("select * from "+tableName+" limit 1", null);
            if (c != null) {
                List<String> ar = new ArrayList<String>(
                        Arrays.asList(c.getColumnNames()));
                if (ar.contains(columnName)){
                    columnExists=true;
                }
            }
        }catch(Exception e){
            Log.v(tableName, e.getMessage(), e);
            e.printStackTrace();
        } finally {
            if (c != null)
            c.close();
        }
        return columnExists;
            
    }
    
    
	/**
	 * getReadableDatabase makes SQLiteOpenHelper create its unprefixed database file, which also
	 * creates the databases directory that the FileOutputStream in copyDataBaseFromZipFile writes
	 * into; close then releases that file and the shared connection before extraction.
	 */
	public void createDatabase(){
	       boolean dbexist = checkDatabase();
	       if(!dbexist){
	    	   getReadableDatabase();
	           close();
	    	   copyDataBaseFromZipFile();
	       }
	}
	
	
	/**
	* Check if the database already exist to avoid re-copying the file each time you open the application.
	* @return true if it exists, false if it doesn't
	*/
		public static boolean checkDatabase(){
		   boolean checkdb = false;
		   try{ 
		    // Only the file's presence is tested, not its size or contents, which is why
		    // copyDataBaseFromZipFile deletes a failed copy.
		    String myPath = DB_PATH+DATABASE_VERSION+DB_NAME;
		    File dbfile = new File(myPath);
		    checkdb = dbfile.exists();
		   }catch(SQLiteException e){
			   System.out.println("Database doesn't exist");
		   }
		   return checkdb;
		}

		/**
		 * Copies the uncompressed asset named DB_NAME to the versioned path in 1024-byte chunks;
		 * an IOException is only printed, leaving whatever was already written.
		 */
		private void copyDatabase(){
		    try {
		 
		    	InputStream myinput = context.getAssets().open(DB_NAME);
		 
		    	String outfilename = DB_PATH + DatabaseHelper.DATABASE_VERSION + DB_NAME;
		 
		    	OutputStream myoutput = new FileOutputStream(outfilename);

		    	byte[] buffer = new byte[1024];
		    	int length;
		    	while ((length = myinput.read(buffer))>0){
		    		myoutput.write(buffer, 0, length);
		    	}
		 
		    	myoutput.flush();
		    	myoutput.close();
		    	myinput.close();
		    	
		    } catch (IOException e) {
		    	e.printStackTrace();
		 
		    }
		}

		@Override
		public synchronized void close() {
			if(mDatabase!=null){
				mDatabase.close();
				mDatabase=null;
			}
           super.close();

    	}

		// Extracts the bundled database file from the zipped asset into the versioned database path
		private void copyDataBaseFromZipFile(){
			try {
				InputStream inputStream = context.getAssets().open(ZIP_NAME);
				ZipInputStream zipStream = new ZipInputStream(inputStream);
				// Used both as the BufferedOutputStream size and as the read chunk length.
				int BUFFER = 8096;
				// FileOutputStream creates the versioned file, or truncates an existing one,
				// before the archive is scanned; if no entry is named DB_NAME the file stays
				// empty.
				OutputStream outputStream = new FileOutputStream(DB_PATH + DATABASE_VERSION + DB_NAME);
				BufferedOutputStream dest = new BufferedOutputStream(outputStream, BUFFER);
				ZipEntry entry;
				// Entries are scanned in order and only those named exactly DB_NAME are written;
				// read returns -1 at the end of the current entry, so the inner loop copies just
				// that entry's decompressed bytes.
				while ((entry = zipStream.getNextEntry()) != null) {
					if (entry.getName().equals(DB_NAME)) {
						byte[] data = new byte[BUFFER];
						int count;
						while ((count = zipStream.read(data, 0, BUFFER)) != -1) {
							dest.write(data, 0, count);
						}
					}
				}
				outputStream.flush();
				// dest may still hold up to BUFFER bytes here; flushing and closing it pushes them
				// through to the file.
				dest.flush();
				dest.close();
				outputStream.close();
				zipStream.close();
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				// A partial copy would pass checkDatabase, so it is removed and copied again next time.
				new File(DB_PATH + DATABASE_VERSION + DB_NAME).delete();
			}
		}
	
    /**
     * Empty because the tables come from the extracted file; this hook would only touch the
     * helper's unprefixed database, not the versioned one getDatabase opens.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Version changes are handled by the new file prefix and upgradeDatabase rather than here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldId, int newId) {
	}
    
	/**
	 * Table, view and column names used to build queries; several constants map to the same column
	 * name, such as DESCRIPTION for fare, service and contact rows.
	 */
	public final static String TABLE_BUS_LOCATION = "BUS_LOCATION";
	public final static String TABLE_BUS_SCHEDULE = "BUS_SCHEDULE";
	public final static String FIELD_BUS_STATECDE = "STATE_CODE";
	public final static String FIELD_BUS_NUM = "ROUTE";
	public final static String FIELD_BUS_LOCATION = "LOCATION_NAME";
	public final static String FIELD_BUS_DEPOT = "DEPOT";
	
	public final static String TABLE_STD = "TELECOME_STD";
	public final static String TABLE_ISD = "TELECOME_ISD";
	public final static String TABLE_OPERATOR = "TELECOME_OPERATOR";
	public final static String TABLE_ROAMING = "TELECOME_ROAMING";
	
	public final static String VIEW_STD_CODES = "VIEW_STD_CODES";
	public final static String VIEW_POST_CODES = "VIEW_POST_CODES";
	public final static String VIEW_RTO_CODES = "VIEW_RTO_CODES";
	public final static String VIEW_BANK_CODES = "VIEW_BANK_CODES";
	
	public final static String FIELD_ISD_COUNTRY = "Country";
	public final static String FIELD_ISD_CODE = "Country_Code";
	public final static String FIELD_ISD_CAPITAL = "Capital";
	
	
	public final static String FIELD_ROAMING_CODE = "CODE";
	public final static String FIELD_ROAMING_CIR = "CIRCLE";
	public final static String FIELD_ROAMING_OPT = "OPERATOR";
	public final static String FIELD_ROAMING_MCC = "MCC_MNC";
	
	public final static String FIELD_OPERATOR_GSM = "GSM_CDMA";
	public final static String FIELD_OPERATOR_CIR = "TELECOM_CIRCLE";
	public final static String FIELD_OPERATOR_OPT = "OPERATORS";
	public final static String FIELD_OPERATOR_SER = "SERIES";
	public final static String FIELD_OPERATOR_ACC = "ACCESS_CODE";
	public final static String FIELD_OPERATOR_F1 = "F1";
	public final static String FIELD_OPERATOR_F2 = "F2";
	public final static String FIELD_OPERATOR_F3 = "F3";
	public final static String FIELD_OPERATOR_F4 = "F4";
	public final static String FIELD_OPERATOR_F5 = "F5";
	public final static String FIELD_OPERATOR_F6 = "F6";
	public final static String FIELD_OPERATOR_F7 = "F7";
	public final static String FIELD_OPERATOR_F8 = "F8";
	public final static String FIELD_OPERATOR_F9 = "F9";
	public final static String FIELD_OPERATOR_F10 = "F10";

	
	
	public final static String TABLE_SERVICE = "SERVICE";
	public final static String TABLE_STATE = "SERVICE_STATE";
	public final static String TABLE_CONTACT = "SERVICE_CONTACT";
	public final static String TABLE_DISTRICT = "SERVICE_DISTRICT";
	public final static String TABLE_FARE = "SERVICE_FARE";

	/**
	 * Favorite rows also carry the SERVICE_ID column, which Favorite writes and filters on through
	 * FIELD_SERVICE_ID.
	 */
	public final static String TABLE_FAVORITE = "SERVICE_FAVORITE";
	public final static String FIELD_FAVORITE_SCREEN = "FAVORITE_SCREEN";
	public final static String FIELD_FAVORITE_PARAM1 = "FAVORITE_PARAM1";
	public final static String FIELD_FAVORITE_VALUE1 = "FAVORITE_VALUE1";
	public final static String FIELD_FAVORITE_PARAM2 = "FAVORITE_PARAM2";
	public final static String FIELD_FAVORITE_VALUE2 = "FAVORITE_VALUE2";
	
	
	public final static String FIELD_FARE_FROM = "DISTANCE_FROM";
	public final static String FIELD_FARE_TO = "DISTANCE_TO";
	public final static String FIELD_FARE_PRICE = "PRICE";
	public final static String FIELD_FARE_ROUTE = "PER_ROUTE";
	public final static String FIELD_FARE_TYPE = "FARE_TYPE";
	public final static String FIELD_FARE_CURR = "CURRENCY";
	public final static String FIELD_FARE_DESC = "DESCRIPTION";
	public final static String FIELD_FARE_COND = "CONDITION";
	public final static String FIELD_FARE_URL = "FARE_URL";
	
	public final static String FIELD_DISTRICT_ID = "DISTRICT_ID";
	
	public final static String FIELD_SERVICE_ID = "SERVICE_ID";
	public final static String FIELD_SERVICE_NAME = "SERVICE_NAME";
	public final static String FIELD_SERVICE_TYPE = "SERVICE_TYPE";
	public final static String FIELD_SERVICE_DESC = "DESCRIPTION";
	public final static String FIELD_SERVICE_CITY = "IS_CITY_EXIST";
	public final static String FIELD_SERVICE_STATE = "IS_STATE_EXIST";
	public final static String FIELD_SERVICE_COUNTRY = "IS_COUNTRY_EXIST";
	public final static String FIELD_SERVICE_CAP = "IS_CAPITAL_EXIST";
	public final static String FIELD_SERVICE_CALLLOG = "IS_CALLLOG_EXIST";
	public final static String FIELD_SERVICE_OPEAR = "IS_OPERATOR_EXIST";
	public final static String FIELD_SERVICE_ROAM = "IS_ROAMING_EXIST";

	public final static String FIELD_STATE_ID = "STATE_ID";
	public final static String FIELD_STATE_NAME = "STATE_NAME";
	public final static String FIELD_STATE_CODE = "STATE_CODE";
	
	public final static String FIELD_POST_OFFICE = "POST_OFFICE";
	public final static String FIELD_POST_DIST = "DISTRICT";
	public final static String FIELD_POST_CODE = "PIN_CODE";
	public final static String FIELD_STD_SDCA = "SDCA_NAME";
	public final static String FIELD_STD_LCDA = "LDCA_NAME";
	public final static String FIELD_STD_AREA = "SERVICE_AREA";
	public final static String FIELD_STD_CODE = "SDCA_CODE";
	public final static String FIELD_STD_SLNUM = "SLNUM";
	
	public final static String FIELD_RTO_CODE = "RTO_CODE";
	public final static String FIELD_RTO_NAME = "RTO_NAME";
	public final static String FIELD_RTO_ADDRESS = "ADDRESS";
	
	public final static String FIELD_BANK_ID = "BANK_ID";
	public final static String FIELD_BANK_NAME = "BANK_NAME";
	public final static String FIELD_BANK_BRANCH = "BRANCH_NAME";
	public final static String FIELD_BANK_CITY = "CITY";
	public final static String FIELD_BANK_STATE = "STATE_NAME";
	public final static String FIELD_BANK_MICCODE = "MICR_CODE";
	public final static String FIELD_BANK_IFCCODE = "IFSC_CODE";
	
	
	public final static String TABLE_AIRPORT = "FLIGHT_AIRPORT";
	public final static String TABLE_AIRLINE = "FLIGHT_AIRLINE";
	public final static String TABLE_FLIGHT = "FLIGHT";
	public final static String TABLE_FLIGHT_SCHEDULE = "FLIGHT_SCHEDULE";
	public final static String VIEW_FLIGHT = "VIEW_FLIGHT_AIRLINE";
	public final static String VIEW_FLIGHT_SCHEDULE = "VIEW_FLIGHT_SCHEDULE";
	
	public final static String FIELD_AIRPORT_NAME = "AIRPORT_NAME";
	public final static String FIELD_AIRPORT_CODE = "AIRPORT_CODE";
	public final static String FIELD_AIRLINE_NAME = "AIRLINE_NAME";
	public final static String FIELD_AIRLINE_CODE = "AIRLINE_CODE";
	public final static String FIELD_FLIGHT_NUM = "FLIGHT_NUM";
	public final static String FIELD_FLIGHT_DURATION = "DURATION";
	
	public final static String TABLE_CAB_SCHEDULE = "CAB_SCHEDULE";
	public final static String FIELD_CAB_NAME = "CAB_NAME";
	public final static String FIELD_CAB_FAREURL = "FARE_URL";
	public final static String FIELD_CAB_URL = "CAB_URL";
	public final static String FIELD_CAB_ORDER = "DISPLAY_ORDER";
	
	public final static String TABLE_STATION = "TRAIN_STATION";
	public final static String TABLE_TRAIN = "TRAIN";
	public final static String TABLE_FREQUENCY = "TRAIN_FREQUENCY";
	public final static String TABLE_TRAIN_SCHEDULE = "TRAIN_SCHEDULE";
	public final static String VIEW_TRAIN_SCHEDULE_BY_TRAIN = "VIEW_TRAIN_BY_TRAIN";
	
	public final static String FIELD_CONTACT_ID = "SUB_SERVICE_ID";
	public final static String FIELD_CONTACT_DESC = "DESCRIPTION";
	public final static String FIELD_CONTACT_NUM = "CONTACT_NUM";
	public final static String FIELD_CONTACT_TYPE = "CONTACT_TYPE";
	public final static String FIELD_CONTACT_TIME = "CALL_TIME";
	
	public final static String FIELD_STATION_CODE = "STATION_CODE";
	public final static String FIELD_STATION_NAME = "STATION_NAME";
	
	public final static String FIELD_TRAIN_FROM = "LOCATION_FROM";
	public final static String FIELD_TRAIN_TO = "LOCATION_TO";
	public final static String FIELD_TRAIN_FROMNAME = "LOCATION_FROMNAME";
	public final static String FIELD_TRAIN_TONAME = "LOCATION_TONAME";
	public final static String FIELD_TRAIN_NUM = "TRAIN_NUM";
	public final static String FIELD_TRAIN_NAME = "TRAIN_NAME";
	public final static String FIELD_TRAIN_DAY = "DAY";
	public final static String FIELD_TRAIN_DEPARTURE = "DEPARTURE";
	public final static String FIELD_TRAIN_ARRIVAL = "ARRIVAL";
	public final static String FIELD_TRAIN_HALT = "HALT";
	public final static String FIELD_TRAIN_DISTANCE = "DISTANCE";
	public final static String FIELD_TRAIN_STOP = "STOP_NUM";
	public final static String FIELD_TRAIN_SLNUM = "SL_NUM";
	public final static String FIELD_TRAIN_LADIES = "LADIES_SPECIAL";
	
	public final static String FIELD_FREQUENCY_SUNDAY = "SUNDAY";
	public final static String FIELD_FREQUENCY_MONDAY = "MONDAY";
	/**
	 * Used verbatim as a column name, so changing the string changes which column queries select.
	 */
	public final static String FIELD_FREQUENCY_TUESDAY = "TUESDAYE";
	public final static String FIELD_FREQUENCY_WEDNESDAY = "WEDNESDAY";
	public final static String FIELD_FREQUENCY_THURSDAY = "THURSDAY";
	public final static String FIELD_FREQUENCY_FRIDAY = "FRIDAY";
	public final static String FIELD_FREQUENCY_SATURDAY = "SATURDAY";

	public final static String TABLE_IPC = "IPC";
	public final static String TABLE_IPC_CHAPTER = "IPC_CHAPTER";
	public final static String FIELD_IPC_CHPCODE = "CHAPTER_CODE";
	public final static String FIELD_IPC_SECCODE = "SECTION_CODE";
	public final static String FIELD_IPC_SECTION = "SECTION";
	public final static String FIELD_IPC_DESC1 = "SECTION_DESC1";
	public final static String FIELD_IPC_DESC2 = "SECTION_DESC2";
	public final static String FIELD_IPC_DESC3 = "SECTION_DESC3";
	
	public final static String FIELD_CHAPTER_CHPCODE = "CHAPTER_CODE";
	public final static String FIELD_CHAPTER_TITLE = "TITLE";
	public final static String FIELD_CHAPTER_SECTION = "SECTIONS";
	public final static String FIELD_CHAPTER_ROMCODE = "ROMAN_CODE";
	
	
}
