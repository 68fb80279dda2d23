/*
 * Lists the books and opens a reader for the chosen one. onCreate opens the database through
 * openDatabase and, when its stored version is below databaseVersion, opens it for writing. It
 * then reads the book names and titles and closes it. Tapping a row opens BookView01 with the
 * title and a 1-based book number; the fourth row instead loads that book's text from cures and
 * opens ItemView03. The menu opens ItemView01 for two fixed rows, opens ItemView02, or opens
 * market links. Each database use reopens through openDatabase and closes afterwards. An
 * interstitial ad is loaded once in onCreate and shown after a row is opened, if it is ready.
 */
package com.wordpress.fenlebex.agathiyarvaithiyam;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.database.DatabaseHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MainActivity extends AppCompatActivity {

	public InterstitialAd interstitialAd;
	/**
	 * Compared with the version read from the open database in onCreate.
	 */
	public int databaseVersion = 2;
	public DatabaseHelper database;

	public final static Logger logger = Logger.getLogger(MainActivity.class
			.getName());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// An IOException here is only logged, and onCreate goes on to use the database field.
		try {
			// Open the database.
			openDatabase();
		} catch (IOException ioe) {
			logger.log(Level.SEVERE, ioe.getMessage(), ioe);
		}

		SQLiteDatabase db = database.db;
		int version = db.getVersion();
		if ( version < databaseVersion) {
			// opening for writing lets the helper upgrade the database
			database.getWritableDatabase();
		}

		// The click listener indexes title by list position, so the two result arrays are used in
		// parallel, row by row.
		String[] bookname = database.queryAll("select bookname from books");
		final String[] title = database.queryAll("select title from books");
		database.close();

		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new ArrayAdapter<>(this,
				android.R.layout.simple_list_item_1, bookname));
		// on clicking on the list items -- listener
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				Intent s;
				// The book number is the position plus one; for example, position 3 gives 4 and
				// loads the text where bookno is '4'.
				int b = position + 1;
				if (position == 3){
					try {
						openDatabase();
					} catch (IOException ioe) {
						logger.log(Level.SEVERE, ioe.getMessage(), ioe);
					}
					s = new Intent(MainActivity.this, ItemView03.class);
					String desc;
					desc = database.queryFirst(
							"select desc from cures where bookno = '"+ b + "'");
					// A three-element array in the order ItemView03 reads: title, page text,
					// number.
					s.putExtra("name", new String[] { title[position], desc, Integer.toString(b)});

					database.close();
				}
				else {
					s = new Intent(MainActivity.this,
							BookView01.class);
					// BookView01 receives only the title and the book number.
					s.putExtra("name", new String[] { title[position], Integer.toString(b)});
				}
				startActivity(s);

				// Display Interstitial ads
				showInterstitial();
			}

		});

		MobileAds.initialize(this,
				"ca-app-pub-0000000000000000~0000000000");

		// Create an ad.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Create ad request.
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		AdRequest adRequest = adRequestBuilder.build();

		// Begin loading the interstitial.
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * If the ad has not finished loading, nothing is shown. The ad is loaded only once, in
	 * onCreate, and is not reloaded here.
	 */
	public void showInterstitial() {
		// Show the ad if it's ready.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		String desc ;
		String title;
		Intent s;
		switch (item.getItemId()) {
			case R.id.thanks:
				try {
					openDatabase();
				} catch (IOException ioe) {
					logger.log(Level.SEVERE, ioe.getMessage(), ioe);
				}
				// Reads one fixed row from book 9. String.format is given no arguments, so the
				// text passes through unchanged.
				String sql = "select desc from cures where name = \"நன்றியுரை\" and bookno = '9'";
				desc = database.queryFirst(String.format(sql));
				database.close();

				s = new Intent(MainActivity.this, ItemView01.class);
				title = "நன்றியுரை";
				// A four-element array for ItemView01: title, a single space, the text and a fixed
				// number string.
				s
						.putExtra("name", new String[] { title, " ", desc, "473"});
				startActivity(s);
				return true;
			case R.id.search:
				// The search screen is started without extras.
				s = new Intent(MainActivity.this, ItemView02.class);
				startActivity(s);
				return true;
			case R.id.weights:
				try {
					openDatabase();
				} catch (IOException ioe) {
					logger.log(Level.SEVERE, ioe.getMessage(), ioe);
				}
				desc = database.queryFirst(String.format("select desc from cures where name = \"நிறைகளின் அட்டவணை\" and bookno = '8'"));
				database.close();

				s = new Intent(MainActivity.this, ItemView01.class);
				title = "நிறைகள்";
				s
						.putExtra("name", new String[] { title, " ", desc, "481"});
				startActivity(s);
				return true;
			case R.id.apps:
				Intent k = new Intent(Intent.ACTION_VIEW);
				String title1 = "Example Publisher";
				// Both store links use the market scheme, which needs an app that handles it;
				// without one the failure is only logged.
				k.setData(Uri.parse("market://search?q=pub:"+title1));
				try {
					startActivity(k);
				} catch (ActivityNotFoundException e) {
					logger.log(Level.SEVERE, e.getMessage(), e);
				}
				return true;
			case R.id.rate:
				Intent iS = new Intent(Intent.ACTION_VIEW);
				String title2 = "com.wordpress.fenlebex.agathiyarvaithiyam";
				iS.setData(Uri.parse("market://details?id=" + title2));
				try {
					startActivity(iS);
				} catch (ActivityNotFoundException e) {
					logger.log(Level.SEVERE, e.getMessage(), e);
				}
				return true;
		}

		// Unmatched items also return true, which marks them as handled.
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Each call builds a new DatabaseHelper and runs copyFromAssets before opening. An IOException
	 * from the copy goes to the caller, which logs it. A SQLException on open is logged and then
	 * turned into an Error, which none of the callers catch.
	 */
	public void openDatabase() throws IOException {
		database = new DatabaseHelper(this);
		database.copyFromAssets();
		try {
			database.openDatabase();
		} catch (SQLException sqle) {
			logger.log(Level.SEVERE, sqle.getMessage(), sqle);
			throw new Error("Error DB open");
		}
	}
}
