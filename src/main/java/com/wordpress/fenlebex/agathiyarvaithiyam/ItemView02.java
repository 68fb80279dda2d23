/*
 * Runs a text search on the cures table when the keyboard's search action fires. A new helper is
 * opened, matching _id and name pairs fill the parallel ids array and names list, and the helper
 * is closed. A fresh single-choice adapter then replaces the list's contents. From the context
 * menu, a position is resolved through ids, that row's description is fetched, and ItemView01
 * starts with "Result" as its title.
 */
package com.wordpress.fenlebex.agathiyarvaithiyam;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.database.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Searches descriptions and lists matching names. The context menu opens the long-pressed result
 * in ItemView01.
 */
public class ItemView02 extends ListActivity {
  
	public DatabaseHelper dbHelper;
    public ListView listView;
    public ArrayAdapter<String> adapter;
    public ArrayList<String> names = new ArrayList<String>();
    public int[] ids;
   
	public static final Logger LOGGER = Logger.getLogger(ItemView02.class.getName());
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemview02);
		
		EditText search = (EditText)findViewById(R.id.edittext);	
		final EditText et = search;
		search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				
			@Override
		    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						
		        if (actionId == EditorInfo.IME_ACTION_SEARCH){
		        	String search = et.getText().toString();
					try{
						openDatabase();
			        }catch(IOException ioe){
			            LOGGER.log(Level.SEVERE, ioe.getMessage(), ioe);
					}
					
					String searchKey;
					searchKey = search.replaceAll("\\n", "").replaceAll("\\t", "").trim();
					// In the format, "%%" is a literal percent sign, so "neem" becomes "%neem%"
					// and LIKE matches it anywhere in desc. An empty box gives "%%", which matches
					// every non-null desc.
					searchKey = String.format("%%%s%%", searchKey );
					
					// The key is a bound argument, so quotes in the input are matched as text,
					// while % and _ typed by the user still act as LIKE wildcards.
					Cursor cursor = dbHelper.db.rawQuery("SELECT _id, name FROM "+DatabaseHelper.tableName+" WHERE desc like ?", new String[]{searchKey});
					
					// names is emptied before each search, but ids is replaced only when rows come
					// back. After an empty search, ids keeps the old array with no rows listed
					// against it.
					names.clear();
					try{
						int recordCount = cursor.getCount();
						if(recordCount > 0){      		
							ids = new int[recordCount];		
							if(cursor.moveToFirst()){
								int i = 0;
								while(!cursor.isAfterLast()){
									// The shared index i keeps ids and names aligned, so list
									// position p maps to ids[p].
									ids[i] = cursor.getInt(0);
									names.add(cursor.getString(1));
									i++;
									cursor.moveToNext();
								}
							}	
						}
					} finally{
						cursor.close();             	
					}
					dbHelper.close();
					
					adapter = new ArrayAdapter<String>( ItemView02.this, android.R.layout.simple_list_item_single_choice, names);

			    	listView = (ListView)findViewById(android.R.id.list);
			    	listView.setAdapter(adapter);
			    	// Single choice mode marks the tapped row.
			    	listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			    	// Registering the list makes a long press open menu02 through
			    	// onCreateContextMenu.
			    	registerForContextMenu(listView);

		        }
		        // Returning false leaves the event unconsumed, so default handling of the action
		        // still runs.
		        return false;			
			}
		});
	}
  
    @Override  
    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {  
        super.onCreateContextMenu(menu, v, menuInfo);  
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu02, menu);  
      }	
	
    @Override
    public boolean onContextItemSelected(MenuItem item) {  
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();  
        switch (item.getItemId()) 
        {
        case android.R.id.home:
            finish();
            return true;
        case R.id.iview:  
        	 // Uses the long-pressed row from info.
        	 int posVal = info.position;
        	
        	try{
				openDatabase();
	        }catch(IOException ioe){
	            LOGGER.log(Level.SEVERE, ioe.getMessage(), ioe);
			}
         
			// The description is fetched by the id at the long-pressed position, the same index
			// used for the name below.
			String desc = dbHelper.queryFirst("SELECT desc FROM "+DatabaseHelper.tableName+" WHERE _id = '"+ids[posVal]+"'");
			dbHelper.close();
			
            Object[] itemNames = names.toArray();
            
        	Intent intent = new Intent(this, ItemView01.class);	
      		String[] infoArray = new String[4];
      		infoArray[0] = "Result";
      		infoArray[1] = (String)itemNames[posVal];
      		infoArray[2] = desc;
      		// ItemView01 parses index 3 back to an int and uses it for its bookmark lookup.
      		infoArray[3] = String.valueOf(ids[posVal]);
      		intent.putExtra("name",infoArray);
      		startActivity(intent);
      		return true; 
        } 
        return super.onContextItemSelected(item); 
    } 
  
  
    public void openDatabase() throws IOException{
    	dbHelper = new DatabaseHelper( this );			
    	dbHelper.copyFromAssets();

		try{
			dbHelper.openDatabase();
        }catch(SQLException sqle){
            // Unlike the other activities, this method only logs a SQLException, which leaves db
            // null in the new helper.
            LOGGER.log(Level.SEVERE, sqle.getMessage(), sqle);
		}
    }
        
    @Override
    public void onResume()
    {
       // These lifecycle overrides only defer to the framework; no state is saved or restored
       // here.
       super.onResume();
    }
	
    @Override
    public void onDestroy(){
    	super.onDestroy();
    }
	
    @Override
    public void onPause(){
    	super.onPause();
    }
}
