/*
 * Shows a single cure from a four-string extra holding the title, name, description and id. A
 * description containing '~' is split into pages that the arrow menu items step through, and a
 * page containing '#' shows a drawable instead of text. The bookmark menu item stores the id and
 * name in the bookmark table. Whether the item is already bookmarked is counted once in onCreate,
 * and that count hides the bookmark menu item.
 */
package com.wordpress.fenlebex.agathiyarvaithiyam;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.database.DatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ItemView01 extends AppCompatActivity {
  
	public DatabaseHelper dbHelper;
	public String[] itemData;
	public String[] pages;
	public MenuItem bookmarkItem, leftArrowItem, rightArrowItem;
	public int itemId, bookmarkCount;
	
	public boolean multiPage=false;
	public int lastPage=0, pageIndex=0;
	
	public static final Logger LOGGER = Logger.getLogger(ItemView01.class.getName());
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemview01);
		
		Intent intent = getIntent();
		itemData = intent.getStringArrayExtra("name");
		setTitle(itemData[0]);
		// The id at index 3 must parse as an int; it keys both the bookmark lookup and the insert.
		itemId = Integer.parseInt(itemData[3]);
		
		try{
			openDatabase();
		}catch(IOException ioe){
            LOGGER.log(Level.SEVERE, ioe.getMessage(), ioe);
		}
        // The id is already concatenated into the string, which has no format specifiers, so
        // String.format returns it unchanged.
        String query=String.format("SELECT * FROM bookmark WHERE _id = '"+this.itemId+"'");
        Cursor cursor = dbHelper.db.rawQuery(query, null);
        try
        {
            // Any row with this _id counts as bookmarked; the count is fixed here and read by the
            // menu code.
            bookmarkCount = cursor.getCount();
        }
        finally
        {
            cursor.close();
        }
		dbHelper.close();
		
		
		TextView textview;
		textview = (TextView) findViewById(R.id.btitle);
		textview.setText(itemData[1]);
		String desc = "";
		
		/*Check if there are multiple pages*/
		if(itemData[2].indexOf('~')==-1){
			desc = itemData[2];
		} else{
			// split drops trailing empty pieces: "a~b~c" gives 3 pages and lastPage 2, while
			// "a~b~" gives 2 pages and lastPage 1. Display starts at pageIndex 0.
			pages = itemData[2].split("~");
			this.lastPage = pages.length - 1;
			this.multiPage = true;
			desc = pages[this.pageIndex];
		}
		
		showDescription(desc); 
	}

	public void showDescription(String desc){
		TextView bcontent = (TextView) findViewById(R.id.bdesc);
		ImageView img = (ImageView) findViewById(R.id.bimage);
		desc = desc.trim();
		/*check if there are images in text*/
		if(desc.contains("#")){
			int index = desc.indexOf('#');
			// Everything up to and including the first '#' is dropped, so "leaf #img1" looks up
			// drawable "img1"; an unknown name gives id 0 and no image.
			desc = desc.substring(index+1);
			img.setImageResource(getResources().getIdentifier(desc, "drawable", getPackageName()));
			bcontent.setText("");
		} else{
			bcontent.setText(desc);
			// Resource id 0 clears any image left by a previous page.
			img.setImageResource(0);	
		}
        
        final ScrollView sv=(ScrollView)findViewById(R.id.sv);
        // Scrolling to the top makes each new page start from its beginning.
        sv.fullScroll(View.FOCUS_UP);
        sv.smoothScrollTo(0, 0);
	}
	
	@Override
	public void onPause(){
		super.onPause();
	}
	
    @Override
    public void onResume()
    {
       super.onResume();
    }
	
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
      switch (item.getItemId()) 
      {
        case R.id.bookmark:
        	// Inserts only when onCreate found no bookmark row. insert returns the new row id or
        	// -1, and a positive id hides the menu item.
        	if (this.bookmarkCount == 0){ 
        		ContentValues bm = new ContentValues();
        		bm.put("_id", this.itemId);
        		bm.put("name", itemData[1]);
        		try{
        			openDatabase();
        		}catch(IOException ioe){
                    LOGGER.log(Level.SEVERE, ioe.getMessage(), ioe);
        		}
        		if(dbHelper.db.insert("bookmark",null, bm) > 0) {
        			Toast.makeText(getBaseContext(),"வெற்றி", Toast.LENGTH_LONG).show();
        			bookmarkItem.setVisible(false);
        		} else {
        			Toast.makeText(getBaseContext(),"தோல்வி", Toast.LENGTH_LONG).show();
        		}
        	}
        	dbHelper.close();
        	return true;
    	case R.id.leftarrow:
    		// Moving left shows the right arrow again, since the page just left is now ahead;
    		// reaching page 0 hides the left arrow.
    		if(this.pageIndex > 0){
    			this.pageIndex--;
    			rightArrowItem.setVisible(true);
    			showDescription(this.pages[this.pageIndex]);
    		}
    		if(this.pageIndex == 0)
        		leftArrowItem.setVisible(false);
        	return true;
    	case R.id.rightarrow:
    		// Mirrors the left arrow: moving right shows the left arrow again, and reaching
    		// lastPage hides the right arrow.
    		if(this.pageIndex < this.lastPage){
    			this.pageIndex++;
    			leftArrowItem.setVisible(true);
    			showDescription(this.pages[this.pageIndex]);
    		}
    		if(this.pageIndex == this.lastPage)
        		rightArrowItem.setVisible(false);
    		return true;
        case android.R.id.home:
            finish();
            return true;
      }
      return super.onOptionsItemSelected(item);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
      MenuInflater inflater = getMenuInflater();
      // menu01 must contain bookmark, leftarrow and rightarrow, because onPrepareOptionsMenu calls
      // setVisible on each item it finds.
      inflater.inflate(R.menu.menu01, menu);
    
      return true;
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) 
    {
    	// Items are fetched again on every prepare. The arrows follow the page shown: left hidden
    	// on page 0, right hidden on lastPage.
    	bookmarkItem = menu.findItem(R.id.bookmark);
    	leftArrowItem = menu.findItem(R.id.leftarrow);
    	rightArrowItem = menu.findItem(R.id.rightarrow);
    	
    	if(this.multiPage == false){
    		leftArrowItem.setVisible(false);
    		rightArrowItem.setVisible(false);
    	} else{
    		leftArrowItem.setVisible(this.pageIndex > 0);
    		rightArrowItem.setVisible(this.pageIndex < this.lastPage);
    	} 
    	
    	// A bookmark counted in onCreate keeps the bookmark item hidden on every prepare.
    	if(bookmarkCount > 0) bookmarkItem.setVisible(false);
    	dbHelper.close();
    	return true;
    }
	
    @Override
    public void onDestroy(){
    	super.onDestroy();
    }
  
    public void openDatabase() throws IOException{
    	dbHelper = new DatabaseHelper( this );			
    	dbHelper.copyFromAssets();

		try{
			dbHelper.openDatabase();
        }catch(SQLException sqle){
            LOGGER.log(Level.SEVERE, sqle.getMessage(), sqle);
			throw new Error("Error DB open");
		}
    }
      
}
