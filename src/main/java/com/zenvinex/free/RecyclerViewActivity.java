/*
 * Lists saved entries from the saved table in a RecyclerView, showing a placeholder message
 * instead when the table is empty. onCreate and onRestart both open the database, build a fresh
 * adapter and load rows into items through initializeData. They then test the shared cursor field
 * that initializeData leaves open, choosing between filling the adapter with swipe-to-delete or
 * showing the placeholder. The cursor is closed only after that test, so initializeData must run
 * first.
 */
package com.zenvinex.free;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerViewActivity extends AppCompatActivity{
	SQLiteDatabase db;
	/**
	 * Left open by initializeData and closed by the caller after it checks for a first row.
	 */
	Cursor cursor;
	List<ViewType> items;
	DBHelper dbHelper;
	RVAdapter adapter;
	LinearLayout ll;
	LinearLayout llMain;
	RecyclerView recyclerView;
	public RecyclerViewActivity() {
		items = new ArrayList<>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recyclerview_activity);
		setTitle(getString(R.string.SavedSolutions));

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		recyclerView = findViewById(R.id.rv);


		dbHelper = new DBHelper(this);
		db = dbHelper.getWritableDatabase();
		llMain = findViewById(R.id.llMain);
		LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		ll = new LinearLayout(RecyclerViewActivity.this);
		// Placeholder box: a translucent dark background with centred white text, added to llMain
		// whenever no rows exist.
		ll.setBackgroundColor(0x40000000);
		ll.setLayoutParams(ll_params);
		ll.setPadding(16, 16, 16, 16);
		TextView t1 = new TextView(RecyclerViewActivity.this);
		t1.setGravity(Gravity.CENTER);
		t1.setTextColor(Color.WHITE);
		t1.setText(getString(R.string.ThereIsNothing));
		ll.addView(t1);


		LinearLayoutManager llm = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(llm);
		recyclerView.setHasFixedSize(true);

		adapter = new RVAdapter(this);
		recyclerView.setAdapter(adapter);

		initializeData();

		// moveToFirst is true only when the saved table has at least one row.
		if (cursor.moveToFirst()){
			initializeAdapter();
			adapter.swipe(recyclerView,db,ll,llMain);
		}
		else{
			llMain.removeAllViews();
			llMain.addView(ll);
		}
		cursor.close();
	}
	@Override
	protected void onRestart() {
		super.onRestart();


		// A new adapter is built each time the activity returns, so the list reflects the table's
		// current contents; the placeholder ll built in onCreate is reused, and the list kept in
		// recyclerView, since the placeholder takes it out of the layout, is put back with rows.
		dbHelper = new DBHelper(this);
		db = dbHelper.getWritableDatabase();
		llMain = findViewById(R.id.llMain);

		LinearLayoutManager llm = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(llm);
		recyclerView.setHasFixedSize(true);

		adapter = new RVAdapter(this);
		recyclerView.setAdapter(adapter);

		initializeData();

		if (cursor.moveToFirst()){
			llMain.removeAllViews();
			llMain.addView(recyclerView);
			initializeAdapter();
			adapter.swipe(recyclerView,db,ll,llMain);
		}
		else {
			llMain.removeAllViews();
			llMain.addView(ll);
		}
		cursor.close();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the helper and database opened last; earlier ones stay with the swipe handlers
		// that onCreate and earlier onRestart calls attached.
		dbHelper.close();
	}

	private void initializeData(){
		// Starting with a new list keeps a reload from duplicating earlier rows.
		items = new ArrayList<>();

		cursor = db.query(DBHelper.TABLE_SAVED,null,null,null,null,null,null);
		if (cursor.moveToFirst()) {
			int nameIndex = cursor.getColumnIndex(DBHelper.KEY_NAME);
			int nIndex = cursor.getColumnIndex(DBHelper.KEY_ROW);
			int mIndex = cursor.getColumnIndex(DBHelper.KEY_COLUM);
			int dateIndex = cursor.getColumnIndex(DBHelper.KEY_DATE);
			int idIndex = cursor.getColumnIndex(DBHelper.KEY_ID);
			int masIndex = cursor.getColumnIndex(DBHelper.KEY_MAS);
			do {
				// Column indices are looked up once before the loop, and each row becomes one
				// SimplexViewType holding its _id for later deletion.
				items.add(new SimplexViewType(cursor.getString(nameIndex),cursor.getString(dateIndex),cursor.getInt(nIndex),cursor.getInt(mIndex),cursor.getInt(idIndex),cursor.getString(masIndex),this));
			}while (cursor.moveToNext());
		}
	}

	private void initializeAdapter() {
		// Reverses the query's row order before appending, so the row returned last appears at the
		// top.
		Collections.reverse(items);
		adapter.addAll(items);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		// The toolbar's up arrow closes this screen.
		if (id == android.R.id.home) {
			finish();

		}
		return super.onOptionsItemSelected(item);
	}
}
