/*
 * Supplies one prebuilt SQLite file, copied from the APK assets into the app's database directory,
 * and runs raw queries on it. A caller creates the helper, which sets the static dbPath, then
 * calls copyFromAssets so the file exists, then openDatabase to fill db. After that it may call
 * queryFirst or queryAll, and finally close; the activities repeat this sequence for every lookup.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

public class DatabaseHelper extends SQLiteOpenHelper{

	public SQLiteDatabase db;
	public final Context context;
	@SuppressWarnings("unused")
	private static final Logger LOGGER = Logger.getLogger(DatabaseHelper.class.getName());
	
	public static final String dbName = "agathiyar2.db";
	public static final String tableName = "cures";
	public static String dbPath;

	/**
	 * The file counts as present if it opens read-only; any SQLiteException leaves tempDB null,
	 * and a fresh copy is written over dbPath.
	 */
	public void copyFromAssets() throws IOException{
		SQLiteDatabase tempDB = null;
		try{
			tempDB = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		}catch(SQLiteException e){
			
		}
		
		if(tempDB!=null) tempDB.close();
		boolean exist = (tempDB == null) ? false : true;
		if(!exist){
			try{
				InputStream externalDBStream = context.getAssets().open(dbName);
				OutputStream localDBStream = new FileOutputStream(dbPath);
			
				byte[] buffer = new byte[1024];
				int bytesRead;
			
				while((bytesRead=externalDBStream.read(buffer))>0){
					localDBStream.write(buffer, 0, bytesRead);
				}
			
				localDBStream.flush();
				localDBStream.close();
				externalDBStream.close();
			}catch(IOException ioe){
				// An IOException during the copy becomes an unchecked Error, so callers'
				// IOException handlers do not receive it.
				throw new Error("Error copying database from system assets");
			}
		}
	}
	
	public DatabaseHelper(Context context) {
		super(context, dbName, null, 2);
		this.context = context;
		DatabaseHelper.dbPath = this.context.getDatabasePath(DatabaseHelper.dbName).getAbsolutePath();
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{	
	}
	
    @SuppressWarnings("unused")
	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        if (oldVersion<newVersion) {
           Log.v("Test", "Within onUpgrade. Old is: " + oldVersion + " New is: " + newVersion);
   		
           // Deleting first makes the read-only probe in copyFromAssets fail, so it writes a fresh
           // copy of the asset.
           context.deleteDatabase(dbName);
   		
	       try
	       {
	          copyFromAssets();
	       }
	       catch (IOException e)
	       {
	          e.printStackTrace();
	       }
        }
    }

    /**
     * Returns column 0 of the first row, or an empty string when there are no rows; db must
     * already be set by openDatabase.
     */
    public String queryFirst(String sql){		
		Cursor c = db.rawQuery(sql, null);
		try{
			if(c.moveToFirst()){
				return c.getString(0);
			} else {
				return "";
			}
		}finally{
			c.close();
		}
    }
    
    public String[] queryAll(String sql){
		
		Cursor c = db.rawQuery(sql, null);
		String[] result;
		
		try{
			int num_records = c.getCount();
			// Zero rows yield null rather than an empty array; otherwise there is one entry per
			// row, column 0 only, so 3 rows give a 3-element array.
			if(num_records==0) return null;
			
			result = new String[num_records];
			
			if(c.moveToFirst()){
				int i = 0;
				while(!c.isAfterLast()){
					result[i] = c.getString(0);
					i++;
					c.moveToNext();
				}
			}
		}finally{
			c.close();
		}
    	return result;
    }
    
    public void openDatabase(){
    	// Opens the file directly rather than through getWritableDatabase, so this call does not
    	// run onCreate or onUpgrade.
    	db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);	
    }
    
	@Override
    public synchronized void close()
    {
		if(db!=null) db.close();
        super.close();    
    }	
}
