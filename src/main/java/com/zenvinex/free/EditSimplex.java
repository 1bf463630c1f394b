/*
 * Builds an editing screen for a saved table of size n×m, with a cost cell for each row and column
 * pair, a supply value per row and a demand value per column. The screen is prefilled from the
 * launching Intent, and the user can resize the grid and retype values. onCreate makes every input
 * and label view once, at the maximum size of 6. The two spinner listeners then clear and rebuild
 * the visible GridLayout from those same views whenever n or m changes. onClick parses all visible
 * fields into cost, suppliers and consumers and compares them with the loaded values. When
 * anything differs, a dialog lets the user overwrite the saved row before the Result activity
 * opens with the same data.
 */
package com.zenvinex.free;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class EditSimplex extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Current row and column counts. They start at 6, the size used for every array below, so the
	 * spinners can only choose sizes from 2 to 6 and every index stays in range.
	 */
	int n = 6;
	int m = 6;
	LinearLayout llMain1;
	GridLayout gridLayout;
	/**
	 * Filled by onClick from the visible fields and then passed on to Result or matricesToJson;
	 * only the top-left n×m part is meaningful.
	 */
	double  [][] cost = new double [n][m];
	double [] 	 suppliers = new double [n];
	double [] 	 consumers = new double [m];
	/**
	 * Input views are made once and reused across every rebuild of the grid, so typed text
	 * survives a size change, including text in rows or columns that were hidden and shown again.
	 */
	EditText [][] etCost = new EditText [n][m];
	EditText [] etSuppliers = new EditText [n];
	EditText [] etConsumers = new EditText [m];
	Button btnrozv;
	Context context = this;
	GridLayout.LayoutParams[][] paramCost;
	GridLayout.LayoutParams[]  paramSuppliers;
	GridLayout.LayoutParams[]  paramConsumers;
	GridLayout.LayoutParams[] paramAngle;
	GridLayout.LayoutParams[] [] paramAngle1;
	GridLayout glAngle;
	GridLayout.LayoutParams paramGL;
	/**
	 * Length cap applied through an InputFilter to every input field.
	 */
	int maxLength = 8;
	CustomKeyboard mCustomKeyboard;
	/**
	 * Running counter used to hand out view ids in onCreate; the ids are then registered with the
	 * custom keyboard.
	 */
	int idKeyboard = 10;
	/**
	 * Spinner choices; the item at position p means size p + 2, so position 0 is "2" and position
	 * 4 is "6".
	 */
	String [] data = new String [] {"2", "3", "4", "5", "6"};
	String date;
	DateFormat df;
	ContentValues contentValues;
	DBHelper dbHelper;
	SQLiteDatabase database;
	int save_number = 0;
	/**
	 * _id of the saved row with the same name, found just before it is deleted and written again.
	 */
	int id_overwrite;
	String title;
	/**
	 * Set by onClick to decide whether the save dialog appears.
	 */
	Boolean is_edit = false;
	/**
	 * Corner and edge cells of the grid: index 1 shows "S" at the end of the header row, and index
	 * 2 shows "C" at the start of the bottom row. Index 3 fills the bottom-right cell, and index 0
	 * is not placed by the grid loops.
	 */
	TextView []  tvAngle = new TextView [4];
	TextView [] tvConsumers = new TextView [m];
	TextView [] tvSuppliers = new TextView [n];
	/**
	 * 2×2 mini grid used as the top-left corner cell, with "B" top-right and "A" bottom-left.
	 */
	TextView [][] tvAngle1 = new TextView[2][2];

	/**
	 * Sizes and values as received in the Intent; onClick compares the parsed input with these to
	 * detect edits.
	 */
	int n_upload, m_upload;
	double [][] cost_upload;
	double [] suppliers_upload;
	double [] consumers_upload;
	private AdView mAdView;
	InterstitialAd interstitialAd;


	/**
	 * Makes the navigation drawer, ads, spinners and all input and label views, then prefills the
	 * inputs from the Intent extras. The visible grid is built only inside the spinner listeners,
	 * never directly here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);


		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, R.string.navigation_drawer_open,  R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();
		NavigationView navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		//делаем иконки натуральных цветов
		navigationView.setItemIconTintList(null);


		// Loads a banner ad into the layout's AdView.
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

		// Interstitial ad shown on the solve button, if it has finished loading by then.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest request = new AdRequest.Builder().addTestDevice("")    .build();
		interstitialAd.loadAd(request);

		// Requests a fresh interstitial after each one is closed, so a later press of the button
		// can show another.
		interstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed() { //событие выполняется после закрытия рекламы
				// Код, который должен выполнятся после закрытия рекламы
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd .loadAd(adRequest); //повторно загружаем рекламу.
			}
		});

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		btnrozv = findViewById(R.id.btnrozv);

		// One adapter is shared by both spinners, since rows and columns offer the same choices, 2
		// to 6.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, data);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);


		Spinner spinner = findViewById(R.id.spinner);
		spinner.setAdapter(adapter);
		Spinner spinner1 = findViewById(R.id.spinner1);
		spinner1.setAdapter(adapter);

		llMain1 = findViewById(R.id.llMain1);
		gridLayout = new GridLayout(this);

		btnrozv   = findViewById(R.id.btnrozv);


		// Custom on-screen keyboard bound to a view in the layout; fields are registered with it
		// by id when the grid is built.
		mCustomKeyboard= new CustomKeyboard(this, R.id.keyboardview, R.xml.hexkbd);


		//основная матрица etCost
		paramCost = new GridLayout.LayoutParams[n][m];
		// Cost cell ids follow the pattern 10*(i+1) + j + 1, so row 0 gets 11..16, row 1 gets
		// 21..26, and cell [2][3] gets 34.
		idKeyboard = 10;

		for (int i=0; i<n; i++) {
			for (int j = 0; j < m; j++) {
				paramCost[i][j] = new GridLayout.LayoutParams();
				paramCost[i][j].setGravity(Gravity.FILL);

				etCost[i][j] = new EditText(context);
				etCost[i][j].setGravity(Gravity.RIGHT);
				etCost[i][j].setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
				etCost[i][j].setHint("00");
				etCost[i][j].setHintTextColor(1);
				etCost[i][j].setLayoutParams(paramCost[i][j]);

				etCost[i][j].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

				idKeyboard++;
				etCost[i][j].setId(idKeyboard);

				etCost[i][j].setBackgroundResource(R.drawable.black_stile);
			}
			// Resets the counter to the next multiple of ten for the following row: after row 0 it
			// goes 16 - 6 + 10 = 20, so row 1 starts at 21.
			idKeyboard = idKeyboard - n + 10;
		}

		//задаем размеры поля потребления
		paramConsumers = new GridLayout.LayoutParams[m];
		// Consumer inputs get ids 101 to 106, which are kept apart from the cost ids.
		idKeyboard = 100;
		for (int i=0; i<m; i++){
			paramConsumers[i] = new GridLayout.LayoutParams();
			paramConsumers[i].setGravity(Gravity.FILL);
			etConsumers[i] = new EditText(context);
			etConsumers[i].setGravity(Gravity.RIGHT);

			etConsumers[i].setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxLength)});
			etConsumers[i].setHint("00");
			etConsumers[i].setHintTextColor(1);
			etConsumers[i].setLayoutParams(paramConsumers[i]);
			etConsumers[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
			idKeyboard++;
			etConsumers[i].setId(idKeyboard);
			etConsumers[i].setBackgroundResource(R.drawable.black_stile);
		}

		//задаем размеры поля поставок
		paramSuppliers = new GridLayout.LayoutParams[n];
		// Supplier inputs get ids 1001 to 1006.
		idKeyboard = 1000;
		for (int i=0; i<n;i++){
			paramSuppliers[i] = new GridLayout.LayoutParams();
			paramSuppliers[i].setGravity(Gravity.FILL);

			etSuppliers[i] = new EditText(context);
			etSuppliers[i].setGravity(Gravity.RIGHT);
			etSuppliers[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
			etSuppliers[i].setHint("00");
			etSuppliers[i].setHintTextColor(1);
			etSuppliers[i].setLayoutParams(paramSuppliers[i]);
			etSuppliers[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
			idKeyboard++;
			etSuppliers[i].setId(idKeyboard);
			etSuppliers[i].setBackgroundResource(R.drawable.black_stile);
		}

		//задаем размеры угла матрицы
		paramAngle = new GridLayout.LayoutParams[4];
		for (int i=0; i<4; i++){
			paramAngle[i] = new GridLayout.LayoutParams();
			paramAngle[i].setGravity(Gravity.FILL);
			tvAngle[i] = new TextView(context);

			tvAngle[i].setLayoutParams(paramAngle[i]);
			tvAngle[i].setTextColor(Color.BLACK);
			tvAngle[i].setGravity(Gravity.CENTER);
			tvAngle[i].setBackgroundResource(R.drawable.black_stile1);
		}
		// Labels are added with append on fresh, empty TextViews, so each one holds just this
		// text.
		tvAngle[1].append("S");
		tvAngle[2].append("C");


		//угловая таблица с подписями A и B
		glAngle = new GridLayout(context);
		// The corner is itself a 2×2 GridLayout, so it fills one cell of the main grid while
		// showing both axis letters.
		glAngle.setRowCount(2);
		glAngle.setColumnCount(2);

		paramAngle1   = new GridLayout.LayoutParams [2][2];


		for(int i=0; i<2; i++){
			for(int j=0; j<2; j++){

				paramAngle1[i][j] = new GridLayout.LayoutParams();
				paramAngle1[i][j].setGravity(Gravity.FILL);

				tvAngle1[i][j] = new TextView(context);
				tvAngle1[i][j].setTextColor(Color.BLACK);
				tvAngle1[i][j].setLayoutParams(paramAngle1[i][j]);

				glAngle.addView(tvAngle1[i][j]);
			}
		}

		// Spaces in the top-left sub-cell give the mini grid some width.
		tvAngle1[1][0].append("A");
		tvAngle1[0][0].append("         ");
		tvAngle1[0][1].append("B");

		tvAngle1[0][1].setGravity(Gravity.CENTER);
		tvAngle1[1][0].setGravity(Gravity.CENTER);

		paramGL = new GridLayout.LayoutParams();
		paramGL.setGravity(Gravity.FILL);
		glAngle.setLayoutParams(paramGL);
		glAngle.setBackgroundResource(R.drawable.line);


		// Column headers B1..B6 for the top row of the grid; this reuses the paramConsumers array,
		// and the same is done for paramSuppliers below.
		paramConsumers = new GridLayout.LayoutParams[m];
		for (int i=0; i<m; i++){
			paramConsumers[i] = new GridLayout.LayoutParams();
			paramConsumers[i].setGravity(Gravity.FILL);
			tvConsumers[i] = new TextView(context);
			tvConsumers[i].setLayoutParams(paramConsumers[i]);
			tvConsumers[i].setTextColor(Color.BLACK);
			tvConsumers[i].setGravity(Gravity.CENTER);
			tvConsumers[i].setBackgroundResource(R.drawable.black_stile1);
			tvConsumers[i].append("B"+(i+1));
		}

		// Row headers A1..A6 for the first column of the grid.
		paramSuppliers = new GridLayout.LayoutParams[n];
		for (int i=0; i<n; i++){
			paramSuppliers[i] = new GridLayout.LayoutParams();
			paramSuppliers[i].setGravity(Gravity.FILL);
			tvSuppliers[i] = new TextView(context);
			tvSuppliers[i].setLayoutParams(paramSuppliers[i]);
			tvSuppliers[i].setTextColor(Color.BLACK);
			tvSuppliers[i].setGravity(Gravity.CENTER);
			tvSuppliers[i].setBackgroundResource(R.drawable.black_stile1);
			tvSuppliers[i].append("A"+(i+1));
		}

		//данные задачи из Intent
		Intent intent = getIntent();
		// Save timestamp pattern: short weekday, day, short month, year, then 24-hour time.
		df  = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm");
		// Prints up to six fraction digits and drops trailing zeros, so 2.50 becomes "2.5" and 3.0
		// becomes "3".
		DecimalFormat dF = new DecimalFormat("#.######");

		// Missing extras fall back to size 1 and value 1.
		n_upload = intent.getIntExtra("n", 1);
		m_upload = intent.getIntExtra("m", 1);

		title = 	intent.getStringExtra("title");
		setTitle(title);

		cost_upload = new double [n_upload] [m_upload];

		suppliers_upload = new double [n_upload];
		consumers_upload = new double [m_upload];

		// Extra keys join the two indices without a separator, so cell [1][2] reads "cost12". With
		// indices at most 5, every key stays unique. The comma is swapped for a dot because a
		// locale with a comma decimal separator would give "2,5", which Double.parseDouble would
		// later reject.
		for(int i=0; i < n_upload; i++){
			for (int j=0; j < m_upload; j++){
				cost_upload [i][j] = intent.getDoubleExtra("cost" + i + j,1);
				etCost[i][j].setText(dF.format(cost_upload [i][j]).replace(",", "."));

			}
		}

		for (int i=0; i< n_upload; i++){
			suppliers_upload [i] = intent.getDoubleExtra("suppliers" + i,1);
			etSuppliers[i].setText(dF.format(suppliers_upload [i]).replace(",", "."));
		}
		for (int i=0; i< m_upload; i++){
			consumers_upload [i] = intent.getDoubleExtra("consumers" + i,1);
			etConsumers[i].setText(dF.format(consumers_upload [i]).replace(",", "."));
		}
		//---Спинеры------------------------------------
		spinner.setSelection(n_upload - 2);
		// Sets each spinner to its loaded size, since position = size - 2 (size 4 gives position
		// 2).
		spinner1.setSelection(m_upload - 2);


		// Row count changed: rebuilds the whole grid from the reused views, using the new n and
		// the current m. The button label is reset to "=".
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				btnrozv.setTextSize(20);
				btnrozv.setText("=");

				// Every child must leave the old grid before being added to a new one, because a
				// view can have only one parent; without this, addView would throw.
				llMain1.removeAllViews();
				gridLayout.removeAllViews();
				// Position 0 to 4 maps to n = 2 to 6, matching the spinner choices.
				n = position + 2;
				mCustomKeyboard.n = n+1;

				// Each reused view gets a new LayoutParams object with FILL gravity before it is
				// placed again.
				paramCost = new GridLayout.LayoutParams[n][m];

				for(int i=0; i<n; i++){
					for(int j=0; j<m; j++){
						paramCost[i][j] = new GridLayout.LayoutParams();
						paramCost[i][j].setGravity(Gravity.FILL);

						etCost[i][j].setLayoutParams(paramCost[i][j]);
					}
				}


				paramConsumers = new GridLayout.LayoutParams[m];
				for (int i=0; i< m; i++){

					paramConsumers[i] = new GridLayout.LayoutParams();
					paramConsumers[i].setGravity(Gravity.FILL);

					etConsumers[i].setLayoutParams(paramConsumers[i]);
				}

				paramSuppliers = new GridLayout.LayoutParams[n];
				for (int i=0; i< n; i++){

					paramSuppliers[i] = new GridLayout.LayoutParams();
					paramSuppliers[i].setGravity(Gravity.FILL);

					etSuppliers[i].setLayoutParams(paramSuppliers[i]);
				}
				paramAngle = new GridLayout.LayoutParams[4];
				for (int i=0; i<4; i++){
					paramAngle[i] = new GridLayout.LayoutParams();
					paramAngle[i].setGravity(Gravity.FILL);

					tvAngle[i].setLayoutParams(paramAngle[i]);
				}

				paramAngle1   = new GridLayout.LayoutParams [2][2];


				for(int i=0; i<2; i++){
					for(int j=0; j<2; j++){

						paramAngle1[i][j] = new GridLayout.LayoutParams();
						paramAngle1[i][j].setGravity(Gravity.FILL);
						tvAngle1[i][j].setLayoutParams(paramAngle1[i][j]);
					}
				}
				glAngle.setLayoutParams(paramGL);

				paramConsumers = new GridLayout.LayoutParams[m];
				for (int i=0; i<m; i++){
					paramConsumers[i] = new GridLayout.LayoutParams();
					paramConsumers[i].setGravity(Gravity.FILL);

					tvConsumers[i].setLayoutParams(paramConsumers[i]);
				}

				paramSuppliers = new GridLayout.LayoutParams[n];
				for (int i=0; i<n; i++){
					paramSuppliers[i] = new GridLayout.LayoutParams();
					paramSuppliers[i].setGravity(Gravity.FILL);

					tvSuppliers[i].setLayoutParams(paramSuppliers[i]);
				}

				// A fresh GridLayout with n + 2 rows and m + 2 columns: one header row, n data
				// rows and one bottom row, plus a label column and a supply column.
				gridLayout = new GridLayout(context);
				gridLayout.setRowCount(n + 2);
				gridLayout.setColumnCount(m + 2);

				llMain1.addView(gridLayout);

				// Children are added in row-major order, and the column count wraps them into
				// cells. For n = 2 and m = 3 that gives 4 rows of 5, which is 20 views. Row 0
				// holds the corner, B1..Bm and "S". The middle rows hold Ai, the costs and the
				// supply input. The last row holds "C", the demand inputs and an empty cell. Only
				// the inputs placed in the grid are registered with the keyboard.
				for(int i=0; i < n + 2; i++){
					for(int j=0; j< m + 2; j++) {

						if (i == 0) {
							if (j == 0) gridLayout.addView(glAngle);
							else if  (j == m + 1)gridLayout.addView(tvAngle[1]);
							else gridLayout.addView(tvConsumers[j-1]);
						}else if (i == n+1) {
							if (j == 0) gridLayout.addView(tvAngle[2]);
							else if (j == m + 1)gridLayout.addView(tvAngle[3]);
							else{
								gridLayout.addView(etConsumers[j-1]);
								mCustomKeyboard.registerEditText(etConsumers[j-1].getId());
							}
						}else {

							if (j == 0) gridLayout.addView(tvSuppliers[i-1]);
							else if (j == m + 1) {
								gridLayout.addView(etSuppliers[i - 1]);
								mCustomKeyboard.registerEditText(etSuppliers[i - 1].getId());
							}
							else{
								gridLayout.addView(etCost[i-1][j-1]);
								mCustomKeyboard.registerEditText(etCost[i-1][j-1].getId());
							}
						}
					}
				}
			}
			public void onNothingSelected(AdapterView<?> parent) { }
		});

		//m-------------------------------

		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// Column count changed: the same rebuild as the row listener, but it sets m and leaves
			// n as it is.
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				btnrozv.setTextSize(20);
				btnrozv.setText("=");

				llMain1.removeAllViews();
				gridLayout.removeAllViews();
				// Position 0 to 4 maps to m = 2 to 6.
				m = position + 2;

				paramCost = new GridLayout.LayoutParams[n][m];
				for(int i=0; i<n; i++){
					for(int j=0; j<m; j++){
						paramCost[i][j] = new GridLayout.LayoutParams();
						paramCost[i][j].setGravity(Gravity.FILL);

						etCost[i][j].setLayoutParams(paramCost[i][j]);
					}
				}

				paramConsumers = new GridLayout.LayoutParams[m];

				for (int i=0; i< m; i++){
					paramConsumers[i] = new GridLayout.LayoutParams();
					paramConsumers[i].setGravity(Gravity.FILL);

					etConsumers[i].setLayoutParams(paramConsumers[i]);
				}

				paramSuppliers = new GridLayout.LayoutParams[n];
				for (int i=0; i < n; i++){
					paramSuppliers[i] = new GridLayout.LayoutParams();
					paramSuppliers[i].setGravity(Gravity.FILL);

					etSuppliers[i].setLayoutParams(paramSuppliers[i]);
				}
				paramAngle = new GridLayout.LayoutParams[4];
				for (int i=0; i<4; i++){
					paramAngle[i] = new GridLayout.LayoutParams();
					paramAngle[i].setGravity(Gravity.FILL);

					tvAngle[i].setLayoutParams(paramAngle[i]);
				}

				paramAngle1   = new GridLayout.LayoutParams [2][2];


				for(int i=0; i<2; i++){
					for(int j=0; j<2; j++){

						paramAngle1[i][j] = new GridLayout.LayoutParams();
						paramAngle1[i][j].setGravity(Gravity.FILL);

						tvAngle1[i][j].setLayoutParams(paramAngle1[i][j]);
					}
				}
				glAngle.setLayoutParams(paramGL);

				paramConsumers = new GridLayout.LayoutParams[m];
				for (int i=0; i<m; i++){
					paramConsumers[i] = new GridLayout.LayoutParams();
					paramConsumers[i].setGravity(Gravity.FILL);
					tvConsumers[i].setLayoutParams(paramConsumers[i]);
				}

				paramSuppliers = new GridLayout.LayoutParams[n];
				for (int i=0; i<n; i++){
					paramSuppliers[i] = new GridLayout.LayoutParams();
					paramSuppliers[i].setGravity(Gravity.FILL);
					tvSuppliers[i].setLayoutParams(paramSuppliers[i]);
				}

				// Same shape as the row listener: n + 2 rows by m + 2 columns.
				gridLayout = new GridLayout(context);
				gridLayout.setColumnCount(m + 2);
				gridLayout.setRowCount(n + 2);

				llMain1.addView(gridLayout);

				for(int i=0; i < n + 2; i++){
					for(int j=0; j< m + 2; j++) {
						if (i == 0) {
							if (j == 0) gridLayout.addView(glAngle);
							else if  (j == m + 1)gridLayout.addView(tvAngle[1]);
							else gridLayout.addView(tvConsumers[j-1]);
						}else if (i == n+1) {
							if (j == 0) gridLayout.addView(tvAngle[2]);
							else if (j == m + 1)gridLayout.addView(tvAngle[3]);
							else{
								gridLayout.addView(etConsumers[j-1]);
								mCustomKeyboard.registerEditText(etConsumers[j-1].getId());
							}
						}
						else {
							if (j == 0) gridLayout.addView(tvSuppliers[i-1]);
							else if (j == m + 1){
								gridLayout.addView(etSuppliers[i-1]);
								mCustomKeyboard.registerEditText(etSuppliers[i-1].getId());
							}
							else{
								gridLayout.addView(etCost[i-1][j-1]);
								mCustomKeyboard.registerEditText(etCost[i-1][j-1].getId());
							}
						}
					}
				}
			}
			public void onNothingSelected(AdapterView<?> parent) { }
		});

		// The activity handles the solve button itself in onClick.
		btnrozv.setOnClickListener(this);
	}

	/**
	 * While the custom keyboard is shown, Back only hides it; a second Back closes the screen.
	 */
	@Override
	public void onBackPressed() {
		if( mCustomKeyboard.isCustomKeyboardVisible() ) mCustomKeyboard.hideCustomKeyboard();
		else finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_edit, menu);
		return true;
	}
	/**
	 * The upload item opens RecyclerViewActivity, and the home arrow closes this screen.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int itemId = item.getItemId();
		if (itemId == R.id.upload) {
			Intent intent = new Intent(this, RecyclerViewActivity.class);
			startActivity(intent);
		}
		if (itemId == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Reads and checks the visible fields in order: costs row by row, then supplies, then demands.
	 * The first empty field shows one message and stops; the first unparsable field shows another
	 * and stops. Any size change or changed value leads to the save dialog; otherwise Result opens
	 * at once.
	 */
	@Override
	public void onClick(View v) {

		Toast toast		= Toast.makeText(getApplicationContext(), getString(R.string.IncorrectDataEntry),Toast.LENGTH_SHORT);
		Toast enmptyToast = Toast.makeText(getApplicationContext(), getString(R.string.OneOrMore),Toast.LENGTH_SHORT);

		//При нажатии
		if (v.getId() == R.id.btnrozv) {

			// The interstitial is shown before any checks, so it can appear even when the input is
			// then rejected.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}

			//проверяем матрицу etCost
			for (int i=0;i<n;i++){
				// Only the top-left n×m fields are read; hidden fields are ignored even if they
				// hold text.
				for (int j=0;j<m;j++){
					if(TextUtils.isEmpty(etCost[i][j].getText().toString())){
						enmptyToast.show();
						return;}
					// A trial parse catches bad input such as "1.2.3" or a lone "-"; the value is
					// parsed again on the next line to store it.
					try{Double.parseDouble(etCost[i][j].getText().toString());}
					catch (NumberFormatException ex){
						toast.show();
						return;}

					cost[i][j]=Double.parseDouble( etCost[i][j].getText().toString());
				}
			}
			//проверяем поставки
			for (int i=0; i< n; i++){
				if(TextUtils.isEmpty(etSuppliers[i].getText().toString())){
					enmptyToast.show();
					return;}
				try{Double.parseDouble(etSuppliers[i].getText().toString());}
				catch (NumberFormatException ex){
					toast.show();
					return;}
				suppliers[i]= Double.parseDouble(etSuppliers[i].getText().toString());
			}
			//проверяем потребление
			for (int i=0;i<m;i++){
				if(TextUtils.isEmpty(etConsumers[i].getText().toString())){
					enmptyToast.show();
					return;}
				try{Double.parseDouble(etConsumers[i].getText().toString());}
				catch (NumberFormatException ex){
					toast.show();
					return;}
				consumers[i]=Double.parseDouble( etConsumers[i].getText().toString());
			}

			// Values are compared only when the sizes are unchanged. Any size change counts as an
			// edit. Each press compares afresh, so restored values no longer prompt.
			is_edit = false;
			if(n == n_upload && m == m_upload) {
				for (int i = 0; i < n; i++) {
					for (int j = 0; j < m; j++) {
						if (cost[i][j] != cost_upload[i][j]) {
							is_edit = true;
							break;
						}
					}
				}

				for (int i = 0; i < n; i++) {
					if (suppliers[i] != suppliers_upload[i]) {
						is_edit = true;
						break;
					}
				}
				for (int i = 0; i < m; i++) {
					if (consumers[i] != consumers_upload[i]) {
						is_edit = true;
						break;
					}
				}
			}else is_edit = true;

			// The dialog cannot be dismissed by tapping outside it, so the user must pick Yes
			// (save, then solve) or No (solve only).
			if(is_edit){
				LayoutInflater layoutInflater = LayoutInflater.from(this);
				View promptView = layoutInflater.inflate(R.layout.edit_dialog, null);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setView(promptView);
				alertDialogBuilder.setCancelable(false)
						.setPositiveButton(R.string.Yes,
								new DialogInterface.OnClickListener() {
									// Yes replaces the saved row that has this title with the
									// current sizes and values, then opens Result.
									public void onClick(DialogInterface dialog, int which) {
										date = df.format(Calendar.getInstance().getTime());

										dbHelper = new DBHelper(context);
										database = dbHelper.getWritableDatabase();
										contentValues = new ContentValues();
										// Looks up the row by name and takes the _id of the first
										// match, so the delete below can remove it before the new
										// row is inserted.
										Cursor c = database.query("saved", null, "name = ?", new String []{title}, null, null, null);
										if (c.moveToFirst()) {
											int idIndex = c.getColumnIndex("_id");
											id_overwrite  = c.getInt(idIndex);
										}

										database.delete("saved", "_id = ?", new String[]{String.valueOf(id_overwrite)});

										//запись таблицы
										String mas = matricesToJson();
										// The new row stores the sizes in their own columns and
										// all values as one JSON string in "mas".
										contentValues.put("name", title);
										contentValues.put("n", n);
										contentValues.put("m", m);
										contentValues.put("date", date);
										contentValues.put("mas", mas);
										//присоединяем contentValues
										database.insert("saved", null, contentValues);
										contentValues.clear();
										c.close();

										database.close();
										dbHelper.close();

										Toast.makeText(getApplicationContext(),  getString(R.string.ChangesIn) + " " + title + " " + getString(R.string.SavedSuccessfully) , Toast.LENGTH_SHORT).show();

										// переход в описание
										Intent resultIntent = new Intent(context, Result.class);
										// Result receives the same key scheme the Intent used
										// here: "n", "m", "cost"+i+j, "suppliers"+i and
										// "consumers"+i.
										resultIntent.putExtra("n", n);
										resultIntent.putExtra("m", m);

										for (int i=0; i< n; i++){
											for (int j=0; j< m; j++){
												resultIntent.putExtra("cost"+i+j,cost[i][j]);
											}
										}

										for (int i=0; i< n; i++){
											resultIntent.putExtra("suppliers"+i,suppliers[i]);
										}
										for (int i=0; i< m; i++){
											resultIntent.putExtra("consumers"+i,consumers[i]);
										}
										startActivity(resultIntent);
									}
								})
						.setNegativeButton(getString(R.string.No),	new DialogInterface.OnClickListener() {
							// No skips the database and opens Result with the current values.
							public void onClick(DialogInterface dialog, int which) {
								// переход в описание
								Intent resultIntent = new Intent(context, Result.class);
								resultIntent.putExtra("n", n);
								resultIntent.putExtra("m", m);

								for (int i=0; i< n; i++){
									for (int j=0; j< m; j++){
										resultIntent.putExtra("cost"+i+j,cost[i][j]);
									}
								}

								for (int i=0; i< n; i++){
									resultIntent.putExtra("suppliers"+i,suppliers[i]);
								}
								for (int i=0; i< m; i++){
									resultIntent.putExtra("consumers"+i,consumers[i]);
								}
								startActivity(resultIntent);
								dialog.cancel();
							}
						});

				AlertDialog alertD = alertDialogBuilder.create();
				alertD.show();
			}else {
				// переход в описание
				Intent resultIntent = new Intent(this, Result.class);
				// Nothing changed, so Result opens at once with the values as they were loaded.
				resultIntent.putExtra("n", n);
				resultIntent.putExtra("m", m);
				for (int i=0; i< n; i++){
					for (int j=0; j< m; j++){
						resultIntent.putExtra("cost"+i+j,cost[i][j]);
					}
				}

				for (int i=0; i< n; i++){
					resultIntent.putExtra("suppliers"+i,suppliers[i]);
				}
				for (int i=0; i< m; i++){
					resultIntent.putExtra("consumers"+i,consumers[i]);
				}
				startActivity(resultIntent);
			}
		}}

	/**
	 * Serializes the current n×m costs, supplies and demands into one JSON object whose keys use
	 * 1-based running counters, unlike the Intent keys. Costs are numbered in row-major order, so
	 * with m = 3, cost[1][0] becomes "cost4". Supplies become suppliers1..n and demands
	 * consumers1..m.
	 */
	public String matricesToJson(){
		int i,j,k;
		JSONObject matrices = new JSONObject();
		try {
			// k restarts at 0 before each group, so each group's numbering begins at 1.
			k = 0;
			for ( i=0; i< n; i++){
				for (j=0; j< m; j++){
					k++;
					matrices.put("cost"+k,cost[i][j]);}
			}
			k = 0;
			for (i=0; i< n; i++){k++;matrices.put("suppliers"+k,suppliers[i]);}
			k = 0;
			for (i=0; i< m; i++){k++;matrices.put("consumers"+k,consumers[i]);}

		} catch (JSONException e) { e.printStackTrace(); }
		// If a put failed, the trace is printed and the string holds whatever entries were added
		// before the failure.
		return matrices.toString();

	}

	/**
	 * Each drawer item opens a fixed store-page URL through an ACTION_VIEW intent; an id matching
	 * no case opens nothing. In every case the drawer is closed and true is returned so the item
	 * is marked as handled.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		switch (item.getItemId()){
			case R.id.dual:
				Intent browserIntentDual= new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dual.free"));
				startActivity(browserIntentDual); break;
			case R.id.simplex:
				Intent browserIntentSimplex= new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.simplex.free"));
				startActivity(browserIntentSimplex); break;
			case R.id.hungarian:
				Intent browserIntentHungarian= new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.hungarian.free"));
				startActivity(browserIntentHungarian); break;
			case R.id.matrices_games:
				Intent browserIntentMatrices= new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.matrices.games.free"));
				startActivity(browserIntentMatrices); break;
			case R.id.traveling:
				Intent browserIntentTraveling= new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.traveling.salesman.free"));
				startActivity(browserIntentTraveling); break;
			case R.id.dynamic:
				Intent browserIntentDynamic= new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dynamic.programming.free"));
				startActivity(browserIntentDynamic); break;

			case R.id.rateApp:
				Intent browserIntentPotentials= new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zenvinex.free"));
				startActivity(browserIntentPotentials); break;
		}

		// The drawer is found again here because onCreate keeps it only in a local variable.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;

	}
}
