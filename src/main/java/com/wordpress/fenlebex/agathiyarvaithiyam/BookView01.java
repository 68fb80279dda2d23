/*
 * Lists the cures of one book as an expandable list grouped by category, with the bookmarked names
 * as one extra group after the categories. A tap on a child looks up that name's description and
 * row id and opens ItemView01 with them. Every database use goes through openDatabase, which
 * builds a new helper, makes sure the asset copy exists and opens it; each use ends with close.
 */
package com.wordpress.fenlebex.agathiyarvaithiyam;

import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import app.database.DatabaseHelper;
import app.database.GroupAdapter;
import app.database.GroupItem;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BookView01 extends AppCompatActivity implements ExpandableListView.OnChildClickListener {
	
	public DatabaseHelper dbHelper;
	public String[] categories, names;
	public String[] bookInfo;
	public int bookNo=0;
	
	public GroupAdapter adapter;

	public SparseArray<GroupItem> groups = new SparseArray<GroupItem>();
	public int bookmarkGroup = 0;
 
	public static final Logger LOGGER = Logger.getLogger(BookView01.class.getName());
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookview01);
		
		Intent intent = getIntent();
		// The extra holds the title at index 0 and the book number as a decimal string at index 1.
		bookInfo = intent.getStringArrayExtra("name");
		setTitle(bookInfo[0]);
		bookNo = Integer.parseInt(bookInfo[1]);
		
		// loadGroups returns the key of the bookmark group, which onChildClick compares against.
		bookmarkGroup = loadGroups();
		
		ExpandableListView listView = (ExpandableListView) findViewById(R.id.listView);
		adapter = new GroupAdapter(this, groups);
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(this);
		
	}
	
  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
	String itemId = "";
	String desc = "";
	GroupItem item;
	String cureName;
		
	try{
		openDatabase();
	}catch(IOException ioe){
        LOGGER.log(Level.SEVERE, ioe.getMessage(), ioe);
	}
		
	// Bookmark rows are matched by name through a join on _id with the bookmark table, without the
	// book filter; other groups match on both bookNo and name.
	if(groupPosition==bookmarkGroup){
		item = groups.get(bookmarkGroup);
		cureName = item.children.get(childPosition);
		desc = dbHelper.queryFirst("SELECT A.desc FROM "+DatabaseHelper.tableName+" A inner join bookmark B on A._id = B._id where A.name = \""+cureName+"\"");
		itemId = dbHelper.queryFirst("SELECT A._id FROM "+DatabaseHelper.tableName+" A inner join bookmark B on A._id = B._id where A.name = \""+cureName+"\"");
	} else{
		item = groups.get(groupPosition);
		cureName = item.children.get(childPosition);
		desc = dbHelper.queryFirst("SELECT desc FROM "+DatabaseHelper.tableName+" WHERE bookno = '"+this.bookNo+"' and name = "+"\""+cureName+"\"");
		itemId = dbHelper.queryFirst("SELECT _id FROM "+DatabaseHelper.tableName+" WHERE bookno = '"+this.bookNo+"' and name = "+'"'+cureName+'"');
	}
	dbHelper.close();
		
	// ItemView01 reads the title, cure name, description and id from this four-element array;
	// queryFirst gives an empty string when nothing matched.
	Intent intent = new Intent(this, ItemView01.class);
	String[] names = new String[4];
	names[0] = bookInfo[0];
	names[1] = cureName;
	names[2] = desc;
	names[3] = itemId;
	intent.putExtra("name", names);
	startActivity(intent);
		
	return false;
  } 
	
  @Override
  public void onResume() {
     super.onResume();
     // Runs again after onCreate and on each return, so bookmarks added in ItemView01 appear;
     // append on an existing key replaces that group.
     loadGroups();
     adapter.notifyDataSetChanged();     
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) 
  {
    switch (item.getItemId()) 
    {
    	case android.R.id.home:
            finish();
            return true;
    }

    return super.onOptionsItemSelected(item);
  }
  
  // Fills the groups by category; returns the index at which the bookmark group is placed
  public int loadGroups()
  {	
	try{
		openDatabase();
	}catch(IOException ioe){
        LOGGER.log(Level.SEVERE, ioe.getMessage(), ioe);
	}
	
	categories = dbHelper.queryAll("SELECT distinct(category) FROM "+DatabaseHelper.tableName+" where bookno = '"+bookNo+"'");
	int i;
	GroupItem item;
	// The loop reads categories.length, so the book must have at least one category row.
	for(i=0;i<categories.length;i++){
		item = new GroupItem(categories[i]);
		names = dbHelper.queryAll("SELECT name FROM "+DatabaseHelper.tableName+"  WHERE category = \""+categories[i]+"\" and bookno = '"+this.bookNo+"'");
		for(int j=0;j<names.length;j++){
			item.children.add(names[j]);
		}
		groups.append(i, item);
	}
	// categories is reused here for the bookmark names; null means there are no bookmarks and no
	// extra group.
	categories = dbHelper.queryAll("SELECT name FROM bookmark");
	if(categories != null){
		item = new GroupItem("அடையாளக் குறியிட்டவை");
		for(int j=0;j<categories.length;j++){
			item.children.add(categories[j]);
		}
		groups.append(i, item);
	}
	dbHelper.close();
	// After the loop, i equals the number of categories. With 3 categories they take keys 0 to 2,
	// bookmarks go at key 3, and 3 is returned even when no bookmark group was added.
	return i;
  }
  
  public void openDatabase() throws IOException{
  	dbHelper = new DatabaseHelper( this );			
  	dbHelper.copyFromAssets();

	try{
		dbHelper.openDatabase();
    }catch(SQLException sqle){
        LOGGER.log(Level.SEVERE, sqle.getMessage(), sqle);
		// A failed open is logged and then rethrown as an unchecked Error.
		throw new Error("Error DB open");
	}
  }
}
