/*
 * Shows one entry as a series of pages. The second string in the intent's array is split on '~'
 * into pages, and each page is shown either as text or, when it contains '#', as the drawable
 * named after the '#'. onCreate restores the page last viewed, which is stored in shared
 * preferences under the entry's title, and onPause writes it back. The action bar menu jumps to
 * fixed page indices or steps back and forward. onPrepareOptionsMenu captures the two arrow items,
 * and onOptionsItemSelected then hides or shows them so they track whether currentPage is at 0 or
 * at lastPage.
 */
package com.wordpress.fenlebex.agathiyarvaithiyam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ItemView03 extends AppCompatActivity {

	/**
	 * Filled from the intent: the title at index 0, the page text at index 1 and a numeric string
	 * at index 2, matching the array MainActivity builds.
	 */
	public String[] itemData;
	public SharedPreferences prefs;
	public String[] pages;

	/**
	 * Highest valid index into pages; it stays 0 when the text has no '~'.
	 */
	public int lastPage = 0;
	public int currentPage = 0;

	// key for store preference data
	public String prefFileKey = "com.wordpress.fenlebex.agasthiyar2000part1.PREFERENCE_FILE_KEY";
	public MenuItem leftArrowItem;
	public MenuItem rightArrowItem;

	/**
	 * Clears whichever of the text view and the image view is not used, so the previous page never
	 * lingers. For example, "abc#fig" shows drawable "fig" with empty text. If no drawable has
	 * that name, getIdentifier returns 0 and the image is simply cleared.
	 */
	public void showDescription(String s) {
		TextView descView = (TextView) findViewById(R.id.bdesc);
		ImageView imageView = (ImageView) findViewById(R.id.bimage);
		String tr = s.trim();
		if (tr.contains("#")) {
			// text after '#' names a drawable to show instead of text
			tr = tr.substring(tr.indexOf('#') + 1);
			imageView.setImageResource(getResources().getIdentifier(tr, "drawable", getPackageName()));
			descView.setText("");
		}
		else {
			descView.setText(tr);
			imageView.setImageResource(0);
		}

		// Scrolls back to the top so every newly shown page starts at its beginning rather than at
		// the old scroll position.
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		sv.fullScroll(ScrollView.FOCUS_UP);
		sv.smoothScrollTo(0, 0);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemview01);

		//get data from intent
		Intent i = getIntent();
		itemData = i.getStringArrayExtra("name");
		// Show the name in the action bar.
		setTitle(itemData[0]);

		Integer.parseInt(itemData[2]);

		// Open the shared preferences
		prefs = getSharedPreferences(
				prefFileKey, Context.MODE_PRIVATE);

		// The key is the entry title, so each entry remembers its own page; the first visit
		// defaults to 0.
		currentPage = prefs.getInt(itemData[0], 0);

		String s;
		// Text without '~' is shown whole as the only page; lastPage stays 0.
		if (itemData[1].indexOf('~') == -1 ){
			s = itemData[1];
			pages = new String[] { s };
		}
		else {
			// For example, "a~b~c" gives three pages and lastPage 2. String.split drops trailing
			// empty parts, so "a~b~" gives only two pages.
			pages = itemData[1].split("~");
			lastPage = pages.length - 1;
			// The restored index is used directly as the starting page.
			s = pages[currentPage];
		}
		showDescription(s);



	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu03, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		String s = "" ;
		// Handle item selection
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			case R.id.start:
				currentPage = 0 ;
				leftArrowItem.setVisible(false);
				rightArrowItem.setVisible(true);
				s = pages[currentPage];
				break;
			case R.id.contents:
				// The section entries set fixed page indices, and the arrows are set for a page
				// that is neither first nor last.
				currentPage = 7 ;
				leftArrowItem.setVisible(false);
				rightArrowItem.setVisible(true);
				s = pages[currentPage];
				break;
			case R.id.book1:
				currentPage = 16 ;
				leftArrowItem.setVisible(true);
				rightArrowItem.setVisible(true);
				s = pages[currentPage];
				break;
			case R.id.book2:
				currentPage = 25 ;
				leftArrowItem.setVisible(true);
				rightArrowItem.setVisible(true);
				s = pages[currentPage];
				break;
			case R.id.book3:
				currentPage = 37 ;
				leftArrowItem.setVisible(true);
				rightArrowItem.setVisible(true);
				s = pages[currentPage];
				break;
			case R.id.book4:
				currentPage = 45 ;
				leftArrowItem.setVisible(true);
				rightArrowItem.setVisible(true);
				s = pages[currentPage];
				break;
			case R.id.book5:
				currentPage = 64 ;
				leftArrowItem.setVisible(true);
				rightArrowItem.setVisible(true);
				s = pages[currentPage];
				break;
			case   R.id.end:
				currentPage = lastPage ;
				rightArrowItem.setVisible(false);
				leftArrowItem.setVisible(true);
				s = pages[currentPage];
				break;
			case R.id.leftarrow:
				// Steps back only above 0. Going from page 1 lands on 0, where the right arrow is
				// shown again and the left one is hidden.
				if (currentPage > 0) {
					currentPage--;
					rightArrowItem.setVisible(true);
				}
				if (currentPage == 0)
					leftArrowItem.setVisible(false);
				s = pages[currentPage];
				break;
			case R.id.rightarrow:
				// Mirrors the left arrow: it steps forward only below lastPage and hides the right
				// arrow once lastPage is reached.
				if (currentPage < lastPage) {
					currentPage++;
					leftArrowItem.setVisible(true);
				}
				if (currentPage == lastPage)
					rightArrowItem.setVisible(false);
				s = pages[currentPage];
				break;
			// Any other item returns without redrawing the page.
			default:
				return true;
		}
		showDescription(s);
		return true;
	}

	@Override
	public void onPause(){
		super.onPause();
		// save the current page
		SharedPreferences prefs = getSharedPreferences(
				prefFileKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// Stored under the same title key that onCreate reads.
		prefsEditor.putInt(itemData[0], currentPage);
		prefsEditor.apply();
		prefsEditor.commit();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu){
		// These references are kept for onOptionsItemSelected. The three checks run in order. For
		// a single page, currentPage and lastPage are both 0, so the second block wins: left
		// hidden, right shown.
		leftArrowItem = menu.findItem(R.id.leftarrow);
		rightArrowItem = menu.findItem(R.id.rightarrow);
		if (currentPage == lastPage){
			leftArrowItem.setVisible(true);
			rightArrowItem.setVisible(false);
		}
		if (currentPage == 0 ){
			leftArrowItem.setVisible(false);
			rightArrowItem.setVisible(true);
		}
		if (currentPage > 0  && currentPage < lastPage){
			leftArrowItem.setVisible(true);
			rightArrowItem.setVisible(true);
		}
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
