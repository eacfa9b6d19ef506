/*
 * Reads and writes rows of the SERVICE_FAVORITE table through the connection returned by
 * MainActivity.getDatabase(). An instance made with a service id does the work: its add, delete
 * and lookup methods scope rows by that id and a screen name, and each row stores one or two
 * parameter/value pairs. The five-argument constructor builds the value objects those lookups
 * return, and toString turns one into its label text.
 */
package com.c4.app.indiancode.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.c4.app.indiancode.MainActivity;

import java.util.List;
import java.util.Vector;

public class Favorite {
	private static final String TAG="Favorite";
    /**
     * Columns read back by the lookups; SERVICE_ID and FAVORITE_SCREEN are filtered on but not
     * read.
     */
    private String[] ALL_COLUMNS={
		DatabaseHelper.FIELD_COMMON_ID,
		DatabaseHelper.FIELD_FAVORITE_SCREEN,
		DatabaseHelper.FIELD_FAVORITE_PARAM1,
		DatabaseHelper.FIELD_FAVORITE_VALUE1,
		DatabaseHelper.FIELD_FAVORITE_PARAM2,
		DatabaseHelper.FIELD_FAVORITE_VALUE2
    };
    /**
     * Filter for every query except the _id-based ones; only the one-argument constructor sets it.
     */
    String Serviceid="";
    
    public String ID="";
    public String Param1="";
    public String Value1="";
    public String Param2="";
    public String Value2="";
    
    public Favorite(String serviceid){
    	Serviceid=serviceid;
    }
    
    /**
     * Serviceid is not set here, so the service-scoped methods belong on an instance from the
     * one-argument constructor.
     */
    public Favorite(String id,
    		String param1, String value1,
    		String param2, String value2){
    	ID=id;
    	Param1=param1;
    	Value1=value1;
    	Param2=param2;
    	Value2=value2;
    }
    
	/**
	 * Deletes by primary key alone, whatever the service or screen; returns the number of rows
	 * removed, 0 when the id is unknown.
	 */
	public  long deleteFavorite(String favId){
		return MainActivity.getDatabase().delete(DatabaseHelper.TABLE_FAVORITE, 
				DatabaseHelper.FIELD_COMMON_ID + "=?",
				new String[]{favId});
	}
	
	/**
	 * Matches only the first pair, so rows saved with a second pair but the same first pair are
	 * removed too.
	 */
	public  long deleteFavorite(String screenName, String param1, String value1){
		return MainActivity.getDatabase().delete(DatabaseHelper.TABLE_FAVORITE, 
				DatabaseHelper.FIELD_SERVICE_ID + "=? AND "+
				DatabaseHelper.FIELD_FAVORITE_SCREEN + "=? AND "+
				DatabaseHelper.FIELD_FAVORITE_PARAM1 + "=? AND "+
				DatabaseHelper.FIELD_FAVORITE_VALUE1 + "=?", 
				new String[]{Serviceid, screenName, param1, value1});
	}
	
	/**
	 * PARAM2 and VALUE2 are left out of the insert; insert returns the new row id, or -1 on
	 * failure.
	 */
	public  long addFavorite(String screenName, String param1, String value1){
		ContentValues values = new ContentValues();
		values.put(DatabaseHelper.FIELD_SERVICE_ID, Serviceid);
		values.put(DatabaseHelper.FIELD_FAVORITE_SCREEN, screenName);
		values.put(DatabaseHelper.FIELD_FAVORITE_PARAM1, param1);
		values.put(DatabaseHelper.FIELD_FAVORITE_VALUE1, value1);
		long insertId=MainActivity.getDatabase().insert(DatabaseHelper.TABLE_FAVORITE, null,
				values);
		return insertId;
	}
	
	/**
	 * All six columns must match, so only rows whose both pairs agree are removed, unlike the
	 * three-pair-argument overload.
	 */
	public  long deleteFavorite(String screenName, String param1, String value1,
			String param2, String value2){
		return MainActivity.getDatabase().delete(DatabaseHelper.TABLE_FAVORITE, 
				DatabaseHelper.FIELD_SERVICE_ID + "=? AND "+
				DatabaseHelper.FIELD_FAVORITE_SCREEN + "=? AND "+
				DatabaseHelper.FIELD_FAVORITE_PARAM1 + "=? AND "+
				DatabaseHelper.FIELD_FAVORITE_VALUE1 + "=? AND "+
				DatabaseHelper.FIELD_FAVORITE_PARAM2 + "=? AND "+
				DatabaseHelper.FIELD_FAVORITE_VALUE2 + "=?", 
				new String[]{Serviceid, screenName, param1, value1, param2, value2});
	}
	
	public  long addFavorite(String screenName, String param1, String value1,
			String param2, String value2){
		ContentValues values = new ContentValues();
		values.put(DatabaseHelper.FIELD_SERVICE_ID, Serviceid);
		values.put(DatabaseHelper.FIELD_FAVORITE_SCREEN, screenName);
		values.put(DatabaseHelper.FIELD_FAVORITE_PARAM1, param1);
		values.put(DatabaseHelper.FIELD_FAVORITE_VALUE1, value1);
		values.put(DatabaseHelper.FIELD_FAVORITE_PARAM2, param2);
		values.put(DatabaseHelper.FIELD_FAVORITE_VALUE2, value2);
		long insertId=MainActivity.getDatabase().insert(DatabaseHelper.TABLE_FAVORITE, null,
				values);
		return insertId;
	}
	   
	/**
	 * Returns null when no row has that _id; otherwise only the first row is read.
	 */
	public Favorite getFavorite(String id){
		Favorite favorite=null;
		Cursor cursor=MainActivity.getDatabase().query(DatabaseHelper.TABLE_FAVORITE,
		    ALL_COLUMNS,
		    DatabaseHelper.FIELD_COMMON_ID + "=?",
		    new String[]{id},
		    null,null,null);
		try{
			if(cursor != null){
				if(cursor.moveToFirst()){
					favorite=new Favorite(
							cursor.getString(
									cursor.getColumnIndex(DatabaseHelper.FIELD_COMMON_ID)
									),
							cursor.getString(
									cursor.getColumnIndex(DatabaseHelper.FIELD_FAVORITE_PARAM1)
									),
							cursor.getString(
									cursor.getColumnIndex(DatabaseHelper.FIELD_FAVORITE_VALUE1)
									),
							cursor.getString(
									cursor.getColumnIndex(DatabaseHelper.FIELD_FAVORITE_PARAM2)
									),
							cursor.getString(
									cursor.getColumnIndex(DatabaseHelper.FIELD_FAVORITE_VALUE2)
									)
							);
				}
			}
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return favorite;
	}

	/**
	 * Collects every favorite of this service on the given screen in cursor order; the list is
	 * empty, never null, when none match.
	 */
	public List<Favorite> getFavorites(String screenName){
		List<Favorite> favorites=new Vector<Favorite>(0);
		Cursor cursor=MainActivity.getDatabase().query(DatabaseHelper.TABLE_FAVORITE,
		    ALL_COLUMNS,
		    DatabaseHelper.FIELD_SERVICE_ID + "=? AND " +
		    DatabaseHelper.FIELD_FAVORITE_SCREEN + "=?",
		    new String[]{Serviceid, screenName},
		    null,null,null);
		try{
			if(cursor != null){
				if(cursor.moveToFirst()){
					do{
						Favorite favorite=new Favorite(
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_COMMON_ID)
										),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_FAVORITE_PARAM1)
										),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_FAVORITE_VALUE1)
										),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_FAVORITE_PARAM2)
										),
								cursor.getString(
										cursor.getColumnIndex(DatabaseHelper.FIELD_FAVORITE_VALUE2)
										)
								);
						favorites.add(favorite);
					}while(cursor.moveToNext());
				}
			}
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return favorites;
	}
 
    @Override
	public String toString() {
		// getString returns null for a NULL column, so one-pair rows show just Value1, while a
		// two-pair row with Delhi and Mumbai shows Delhi - Mumbai.
		return ((Value2!=null)?
	    		Value1+" - "+Value2:
	    		Value1
				);
	}
}
