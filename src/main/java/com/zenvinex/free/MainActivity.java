/*
 * Builds an editable cost table of up to six rows by six columns, with a supply column and a
 * consumer row, checks it and passes every number to the Result screen as intent extras. Two
 * spinners set the row count n and the column count m. Each change empties the shown GridLayout
 * and puts the same prebuilt label and EditText views into a new grid of (n + 2) by (m + 2) cells,
 * registering each placed input with the custom keyboard. The solve button reads the visible cells
 * in a fixed order and stops at the first empty or non-numeric one; otherwise it starts Result
 * with n, m and all values. A small SQLite table holds the chosen language, which onCreate and the
 * language menu items apply by relaunching the app, and the navigation drawer opens store and web
 * pages.
 */
package com.zenvinex.free;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import java.util.Locale;

/**
 * The activity is its own click listener for the solve button and its own navigation listener, so
 * onClick and onNavigationItemSelected below receive those events directly.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * The activity itself, set in the constructor and used as the Context for every view built in
     * code.
     */
    Context context;
    /**
     * n and m are the current row and column counts of the cost table. They start at 6, and that
     * value also fixes the length of the view arrays below; the spinners later set them from 2 to
     * 6. maxLength caps each input at 8 characters. idKeyboard is a running counter for the ids
     * given to input views, and count holds the number of rows found in the locale table.
     */
    int n = 6, m = 6, maxLength = 8, idKeyboard = 10, count;
    DBHelper dbHelper;
    SQLiteDatabase database;
    ContentValues contentValues;
    double[][] cost;
    double[] suppliers, consumers;
    ProgressDialog dialog;
    String[] data = {"2", "3", "4", "5", "6"};
    LinearLayout llMain1;
    GridLayout gridLayout, glAngle;
    /**
     * These arrays are made once at the largest size, 6 by 6, and never resized. A smaller table
     * uses only the first n rows or m columns, so cells outside the current size keep any text
     * typed into them earlier.
     */
    TextView tvConsumers[] = new TextView[m],
            tvSuppliers[] = new TextView[n],
            tvAngle1[][] = new TextView[2][2],
            tvAngle[]=new TextView[4];
    /**
     * Inputs for supplier values, consumer values and cost cells; the same objects are re-added to
     * every rebuilt grid.
     */
    EditText etSuppliers[] = new EditText[n], etConsumers[] = new EditText[m], etCost[][] = new EditText[n][m];
    /**
     * The layout parameter arrays are replaced on each rebuild, so every view gets a new
     * LayoutParams object each time it is added to a new grid.
     */
    GridLayout.LayoutParams paramConsumers[], paramSuppliers[], paramCost[][],
            paramAngle[], paramAngle1[][], paramGL;
    Button btnrozv;
    CustomKeyboard mCustomKeyboard;
    private AdView mAdView;

    /**
     * Name of the preferences file that records whether the drawer has been shown.
     * APP_PREFERENCES_COUNTER is the key inside it, and only its presence is checked.
     */
    public static final String APP_PREFERENCES = "isOpenNavigation";
    public static final String APP_PREFERENCES_COUNTER = "1";

    private Locale newLocale;
    /**
     * Full-screen ad that is shown when the solve button is pressed, provided one has finished
     * loading.
     */
    InterstitialAd interstitialAd;

    /**
     * Only the reference is stored here. Views are built from it later in onCreate, once the
     * activity is attached and can act as a Context.
     */
    public MainActivity() {
        context = this;
    }

    /**
     * Builds each table view once, attaches the spinner listeners that lay those views out, then
     * applies the stored language and the first-launch drawer. Both listeners rebuild the grid
     * only from fields filled earlier in this method.
     */
    @SuppressLint({"ApplySharedPref", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        interstitialAd.loadAd(new AdRequest.Builder()
                .addTestDevice("")
                .build());
        // A new ad is requested as soon as one is closed, so a loaded ad is ready for the next
        // press of the solve button; the first load is started just above.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // Both spinners share this adapter. Position i maps to a size of i + 2, so positions 0 to
        // 4 give sizes 2 to 6, which matches the length of the view arrays.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = findViewById(R.id.spinner);
        spinner.setAdapter(adapter);
        Spinner spinner1 = findViewById(R.id.spinner1);
        spinner1.setAdapter(adapter);

        llMain1 = findViewById(R.id.llMain1);

        // Created empty so the first spinner callback has a grid to clear; each callback then
        // replaces it with a new GridLayout.
        gridLayout = new GridLayout(this);
        btnrozv = findViewById(R.id.btnrozv);
        // The keyboard is built from the keyboardview view and the hexkbd key layout. Inputs are
        // handed to it later by id through registerEditText.
        mCustomKeyboard = new CustomKeyboard(this, R.id.keyboardview, R.xml.hexkbd);

        paramCost = new GridLayout.LayoutParams[n][m];
        idKeyboard = 10;
        // Cost cell ids: the inner loop adds one per column, and the line after it moves the
        // counter back to the next multiple of ten. With n = m = 6, row 0 gets ids 11 to 16 (16 -
        // 6 + 10 = 20), row 1 gets 21 to 26, and row 5 gets 61 to 66. These stay clear of the
        // consumer ids from 101 and the supplier ids from 1001 set below.
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < m; j++) {
                paramCost[i][j] = new GridLayout.LayoutParams();
                paramCost[i][j].setGravity(Gravity.FILL);
                etCost[i][j] = new EditText(context);
                etCost[i][j].setGravity(Gravity.RIGHT);
                // The length filter limits entry to maxLength characters. The input type allows a
                // sign and a decimal point, so negative and fractional values can be typed.
                etCost[i][j].setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                etCost[i][j].setHint("00");
                etCost[i][j].setHintTextColor(1);
                etCost[i][j].setLayoutParams(paramCost[i][j]);
                etCost[i][j].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                idKeyboard++;
                // This id is the value the grid-building loops pass to registerEditText, so ids
                // must not repeat across any of the inputs.
                etCost[i][j].setId(idKeyboard);
                etCost[i][j].setBackgroundResource(R.drawable.black_stile);
            }
            idKeyboard = idKeyboard - n + 10;
        }

        paramConsumers = new GridLayout.LayoutParams[m];

        // Consumer inputs take ids 101 to 106.
        idKeyboard = 100;
        for (int i = 0; i < m; i++) {
            paramConsumers[i] = new GridLayout.LayoutParams();
            paramConsumers[i].setGravity(Gravity.FILL);
            etConsumers[i] = new EditText(context);
            etConsumers[i].setGravity(Gravity.RIGHT);
            etConsumers[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            etConsumers[i].setHint("00");
            etConsumers[i].setHintTextColor(1);
            etConsumers[i].setLayoutParams(paramConsumers[i]);
            etConsumers[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            idKeyboard++;
            etConsumers[i].setId(idKeyboard);
            etConsumers[i].setBackgroundResource(R.drawable.black_stile);
        }

        paramSuppliers = new GridLayout.LayoutParams[n];
        // Supplier inputs take ids 1001 to 1006.
        idKeyboard = 1000;
        for (int i = 0; i < n; i++) {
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

        paramAngle=new GridLayout.LayoutParams[4];
        for(int i=0;i<4;i++){
            paramAngle[i]=new GridLayout.LayoutParams();
            paramAngle[i].setGravity(Gravity.FILL);
            tvAngle[i]=new TextView(context);
            tvAngle[i].setLayoutParams(paramAngle[i]);
            tvAngle[i].setTextColor(Color.BLACK);
            tvAngle[i].setGravity(Gravity.CENTER);
            tvAngle[i].setBackgroundResource(R.drawable.black_stile1);
        }
        // "S" heads the last column, which holds the supplier inputs. "C" starts the last row,
        // which holds the consumer inputs. tvAngle[3] fills the bottom-right corner.
        tvAngle[1].append("S");
        tvAngle[2].append("C");

        // A 2 by 2 grid nested in the top-left corner cell of the table.
        glAngle=new GridLayout(context);
        glAngle.setRowCount(2);
        glAngle.setColumnCount(2);

        paramAngle1=new GridLayout.LayoutParams[2][2];
        for(int i=0;i<2;i++){
            for(int j=0;j<2;j++){
                paramAngle1[i][j]=new GridLayout.LayoutParams();
                paramAngle1[i][j].setGravity(Gravity.FILL);
                tvAngle1[i][j]=new TextView(context);
                tvAngle1[i][j].setTextColor(Color.BLACK);
                tvAngle1[i][j].setLayoutParams(paramAngle1[i][j]);
                glAngle.addView(tvAngle1[i][j]);
            }
        }
        // "B" at top right and "A" at bottom left name the axes whose headers run B1, B2 across
        // the top and A1, A2 down the side. The top-left cell holds only spaces.
        tvAngle1[1][0].append("A");
        tvAngle1[0][0].append("         ");
        tvAngle1[0][1].append("B");
        tvAngle1[0][1].setGravity(Gravity.CENTER);
        tvAngle1[1][0].setGravity(Gravity.CENTER);

        paramGL=new GridLayout.LayoutParams();
        paramGL.setGravity(Gravity.FILL);
        glAngle.setLayoutParams(paramGL);
        glAngle.setBackgroundResource(R.drawable.line);

        paramConsumers = new GridLayout.LayoutParams[m];
        for (int i = 0; i < m; i++) {
            paramConsumers[i] = new GridLayout.LayoutParams();
            paramConsumers[i].setGravity(Gravity.FILL);
            tvConsumers[i] = new TextView(context);
            tvConsumers[i].setLayoutParams(paramConsumers[i]);
            tvConsumers[i].setTextColor(Color.BLACK);
            tvConsumers[i].setGravity(Gravity.CENTER);
            tvConsumers[i].setBackgroundResource(R.drawable.black_stile1);
            // Column headers B1 to B6 for the top row of the table.
            tvConsumers[i].append("B" + (i + 1));
        }

        paramSuppliers = new GridLayout.LayoutParams[n];
        for (int i = 0; i < n; i++) {
            paramSuppliers[i] = new GridLayout.LayoutParams();
            paramSuppliers[i].setGravity(Gravity.FILL);
            tvSuppliers[i] = new TextView(context);
            tvSuppliers[i].setLayoutParams(paramSuppliers[i]);
            tvSuppliers[i].setTextColor(Color.BLACK);
            tvSuppliers[i].setGravity(Gravity.CENTER);
            tvSuppliers[i].setBackgroundResource(R.drawable.black_stile1);
            // Row labels A1 to A6 for the first column of the table.
            tvSuppliers[i].append("A" + (i + 1));
        }


        // Rows spinner: rebuilds the whole grid for n = i + 2 rows and the current m columns,
        // reusing every view. For example, position 0 gives n = 2 and position 4 gives n = 6.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each size change puts the button label back to "=" at size 20.
                btnrozv.setTextSize(20);
                btnrozv.setText("=");
                // llMain1 drops the old grid and gridLayout releases its children. Without the
                // second call, adding the reused views to the new grid would fail, because a view
                // that still has a parent cannot be added to another one.
                llMain1.removeAllViews();
                gridLayout.removeAllViews();


                n = i + 2;
                mCustomKeyboard.n = n + 1;
                paramCost = new GridLayout.LayoutParams[n][m];

                // Each cost cell in the new n by m range, and each header, label and corner view
                // below, gets a new LayoutParams object before it is added, rather than keeping
                // the one from the previous grid.
                for (int i1 = 0; i1 < n; i1++) {
                    for (int j = 0; j < m; j++) {
                        paramCost[i1][j] = new GridLayout.LayoutParams();

                        paramCost[i1][j].setGravity(Gravity.FILL);
                        etCost[i1][j].setLayoutParams(paramCost[i1][j]);

                    }
                }

                paramConsumers = new GridLayout.LayoutParams[m];
                for (int j = 0; j < m; j++) {
                    paramConsumers[j] = new GridLayout.LayoutParams();
                    paramConsumers[j].setGravity(Gravity.FILL);
                    etConsumers[j].setLayoutParams(paramConsumers[j]);
                }

                paramSuppliers = new GridLayout.LayoutParams[n];
                for (int k = 0; k < n; k++) {
                    paramSuppliers[k] = new GridLayout.LayoutParams();
                    paramSuppliers[k].setGravity(Gravity.FILL);
                    etSuppliers[k].setLayoutParams(paramSuppliers[k]);
                }

                paramAngle=new GridLayout.LayoutParams[4];
                for(int i1=0;i1<4;i1++){
                    paramAngle[i1]=new GridLayout.LayoutParams();
                    paramAngle[i1].setGravity(Gravity.FILL);
                    tvAngle[i1].setLayoutParams(paramAngle[i1]);
                }

                paramAngle1=new GridLayout.LayoutParams[2][2];

                for(int i1=0;i1<2;i1++){
                    for(int i2=0;i2<2;i2++){
                        paramAngle1[i1][i2]=new GridLayout.LayoutParams();
                        paramAngle1[i1][i2].setGravity(Gravity.FILL);
                        tvAngle1[i1][i2].setLayoutParams(paramAngle1[i1][i2]);
                    }
                }

                glAngle.setLayoutParams(paramGL);

                paramConsumers = new GridLayout.LayoutParams[m];
                for (int j = 0; j < m; j++) {
                    paramConsumers[j] = new GridLayout.LayoutParams();
                    paramConsumers[j].setGravity(Gravity.FILL);
                    tvConsumers[j].setLayoutParams(paramConsumers[j]);
                }

                paramSuppliers = new GridLayout.LayoutParams[n];
                for (int k = 0; k < n; k++) {
                    paramSuppliers[k] = new GridLayout.LayoutParams();
                    paramSuppliers[k].setGravity(Gravity.FILL);
                    tvSuppliers[k].setLayoutParams(paramSuppliers[k]);
                }


                // A fresh GridLayout for each rebuild. Row and column counts are set before any
                // child is added, so children fill cells in order from the top left, row by row.
                gridLayout = new GridLayout(context);

                gridLayout.setRowCount(n + 2);
                gridLayout.setColumnCount(m + 2);
                llMain1.addView(gridLayout);

                // Fills the grid row by row. Row 0 has the corner block, headers B1 to Bm, then
                // "S". Rows 1 to n have label Ai, the m cost cells, then that row's supplier
                // input. Row n + 1 has "C", the m consumer inputs, then the corner cell. For n = 3
                // and m = 2 that is 5 rows of 4 cells, and etCost[1][0] sits at grid row 2, column
                // 1.
                for (int i1 = 0; i1 < n + 2; i1++) {
                    for (int j = 0; j < m + 2; j++) {
                        if (i1 == 0) {
                            if (j == 0) {
                                gridLayout.addView(glAngle);
                            } else if (j == m + 1) {
                                gridLayout.addView(tvAngle[1]);
                            } else {
                                gridLayout.addView(tvConsumers[j - 1]);
                            }

                        } else if (i1 == n + 1) {
                            if (j == 0) {
                                gridLayout.addView(tvAngle[2]);
                            } else if (j == m + 1) {
                                gridLayout.addView(tvAngle[3]);
                            } else {
                                gridLayout.addView(etConsumers[j - 1]);
                                // In this pass, only inputs placed in the current grid are passed
                                // to registerEditText; inputs outside the n by m range are
                                // skipped.
                                mCustomKeyboard.registerEditText(etConsumers[j - 1].getId());
                            }
                        } else {
                            if (j == 0) {
                                gridLayout.addView(tvSuppliers[i1 - 1]);
                            } else if (j == m + 1) {
                                gridLayout.addView(etSuppliers[i1 - 1]);
                                mCustomKeyboard.registerEditText(etSuppliers[i1 - 1].getId());
                            } else {
                                gridLayout.addView(etCost[i1 - 1][j - 1]);
                                mCustomKeyboard.registerEditText(etCost[i1 - 1][j - 1].getId());
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Columns spinner: the same rebuild as the rows spinner, but it sets m = i + 2 and keeps
        // the current n rows.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                btnrozv.setTextSize(20);
                btnrozv.setText("=");
                llMain1.removeAllViews();
                gridLayout.removeAllViews();
                m = i + 2;

                paramCost = new GridLayout.LayoutParams[n][m];

                for (int i1 = 0; i1 < n; i1++) {
                    for (int j = 0; j < m; j++) {
                        paramCost[i1][j] = new GridLayout.LayoutParams();

                        paramCost[i1][j].setGravity(Gravity.FILL);
                        etCost[i1][j].setLayoutParams(paramCost[i1][j]);

                    }
                }

                paramConsumers = new GridLayout.LayoutParams[m];
                for (int j = 0; j < m; j++) {
                    paramConsumers[j] = new GridLayout.LayoutParams();
                    paramConsumers[j].setGravity(Gravity.FILL);
                    etConsumers[j].setLayoutParams(paramConsumers[j]);
                }

                paramSuppliers = new GridLayout.LayoutParams[n];
                for (int k = 0; k < n; k++) {
                    paramSuppliers[k] = new GridLayout.LayoutParams();
                    paramSuppliers[k].setGravity(Gravity.FILL);
                    etSuppliers[k].setLayoutParams(paramSuppliers[k]);
                }

                paramAngle=new GridLayout.LayoutParams[4];
                for(int i1=0;i1<4;i1++){
                    paramAngle[i1]=new GridLayout.LayoutParams();
                    paramAngle[i1].setGravity(Gravity.FILL);
                    tvAngle[i1].setLayoutParams(paramAngle[i1]);
                }

                paramAngle1=new GridLayout.LayoutParams[2][2];

                for(int i1=0;i1<2;i1++){
                    for(int i2=0;i2<2;i2++){
                        paramAngle1[i1][i2]=new GridLayout.LayoutParams();
                        paramAngle1[i1][i2].setGravity(Gravity.FILL);
                        tvAngle1[i1][i2].setLayoutParams(paramAngle1[i1][i2]);
                    }
                }

                glAngle.setLayoutParams(paramGL);

                paramConsumers = new GridLayout.LayoutParams[m];
                for (int j = 0; j < m; j++) {
                    paramConsumers[j] = new GridLayout.LayoutParams();
                    paramConsumers[j].setGravity(Gravity.FILL);
                    tvConsumers[j].setLayoutParams(paramConsumers[j]);
                }

                paramSuppliers = new GridLayout.LayoutParams[n];
                for (int k = 0; k < n; k++) {
                    paramSuppliers[k] = new GridLayout.LayoutParams();
                    paramSuppliers[k].setGravity(Gravity.FILL);
                    tvSuppliers[k].setLayoutParams(paramSuppliers[k]);
                }

                // Same order as the rows spinner: new grid, counts set before any child is added,
                // then the row-by-row fill.
                gridLayout = new GridLayout(context);

                gridLayout.setColumnCount(m + 2);
                gridLayout.setRowCount(n + 2);
                llMain1.addView(gridLayout);

                for (int i1 = 0; i1 < n + 2; i1++) {
                    for (int j = 0; j < m + 2; j++) {
                        if (i1 == 0) {
                            if (j == 0) {
                                gridLayout.addView(glAngle);
                            } else if (j == m + 1) {
                                gridLayout.addView(tvAngle[1]);
                            } else {
                                gridLayout.addView(tvConsumers[j - 1]);
                            }

                        } else if (i1 == n + 1) {
                            if (j == 0) {
                                gridLayout.addView(tvAngle[2]);
                            } else if (j == m + 1) {
                                gridLayout.addView(tvAngle[3]);
                            } else {
                                gridLayout.addView(etConsumers[j - 1]);
                                mCustomKeyboard.registerEditText(etConsumers[j - 1].getId());
                            }
                        } else {
                            if (j == 0) {
                                gridLayout.addView(tvSuppliers[i1 - 1]);
                            } else if (j == m + 1) {
                                gridLayout.addView(etSuppliers[i1 - 1]);
                                mCustomKeyboard.registerEditText(etSuppliers[i1 - 1].getId());
                            } else {
                                gridLayout.addView(etCost[i1 - 1][j - 1]);
                                mCustomKeyboard.registerEditText(etCost[i1 - 1][j - 1].getId());
                            }
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        btnrozv.setOnClickListener(this);

        // The database is kept in a field after onCreate. onCreateOptionsMenu reads from it and
        // then closes it.
        dbHelper = new DBHelper(this);
        database = dbHelper.getWritableDatabase();

        contentValues = new ContentValues();

        // Reads all rows of the locale table to tell a first run apart from a saved language.
        Cursor cursor = database.query("locale", null, null,
                null, null, null, null);

        count = cursor.getCount();

        // An empty table means no language was saved yet. The device language, such as "en", is
        // inserted as the first row, and nothing is changed or relaunched.
        if (count == 0) {
            String deviceLanguage = Locale.getDefault().getLanguage();
            contentValues.put("locale", deviceLanguage);
            database.insert("locale", null, contentValues);
        } else {

            // Configuration.getLocales exists only from API 24 (Nougat); older versions read the
            // single deprecated locale field instead.
            String currentLanguage;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentLanguage = getResources().getConfiguration().getLocales().get(0).getLanguage();
            } else {
                currentLanguage = getResources().getConfiguration().locale.getLanguage();
            }

            String storedLanguage = "";

            // If the table has several rows, the loop ends holding the value from the last one.
            if (cursor.moveToFirst()) {
                int locale = cursor.getColumnIndex("locale");
                do {
                    storedLanguage = cursor.getString(locale);
                } while (cursor.moveToNext());
            }

            // Only the language is stored, so only the configuration's language is compared: "en"
            // matches "en_US". A different language is applied and the screen relaunched.
            if (!storedLanguage.equals(currentLanguage)) {

                newLocale = new Locale(storedLanguage);
                Locale.setDefault(newLocale);

                // A new Configuration with only its locale set is applied to this activity's
                // resources.
                Configuration config = new Configuration();
                config.locale = newLocale;
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());

                // Changing the configuration does not redraw views that are already built, so the
                // app's launch screen is started again. FLAG_ACTIVITY_CLEAR_TOP removes any
                // activities above an existing instance of it.
                Intent refresh = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(refresh);
            }
        }

        cursor.close();
        // Open the navigation drawer on the first launch only
        SharedPreferences sharedPreferences =
                getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        // contains checks only whether the key exists. The stored 1 is never read, so any value
        // under this key keeps the drawer closed on later launches.
        if (!sharedPreferences.contains(APP_PREFERENCES_COUNTER)) {
            drawer.openDrawer(Gravity.START);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(APP_PREFERENCES_COUNTER, 1);
            // apply writes to disk in the background, but the in-memory preferences hold the key
            // as soon as this call returns.
            editor.apply();
        }

        btnrozv.setOnClickListener(this);
    }


    /**
     * Back handles one thing per press, in this order: it closes an open drawer, else hides the
     * custom keyboard if it is showing, else finishes the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if(drawer.isDrawerOpen(Gravity.START)){
            drawer.closeDrawer(Gravity.START);
        } else if (mCustomKeyboard.isCustomKeyboardVisible()) {
            mCustomKeyboard.hideCustomKeyboard();
        } else {
            finish();
        }
    }

    /**
     * Sets the language item's icon from the stored language. Both the plain code and the code
     * with a country, such as "ru" and "ru_RU", match. Any other value keeps the icon from the
     * menu resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem menuItem = menu.findItem(R.id.language);
        Cursor cursor = database.query("locale", null, null, null,
                null, null, null);

        String locale = "";

        // As in onCreate, the last row's value is kept when there are several.
        if (cursor.moveToFirst()) {
            int nameLocale = cursor.getColumnIndex("locale");
            do {
                locale = cursor.getString(nameLocale);
            } while (cursor.moveToNext());
        }

        if (locale.equals("en") || locale.equals("en_US")) {
            menuItem.setIcon(R.drawable.en);
        } else if (locale.equals("ru") || locale.equals("ru_RU")) {
            menuItem.setIcon(R.drawable.ru);
        }
        cursor.close();
        // The database and helper opened in onCreate are closed here. The language items below
        // open a new helper before writing.
        database.close();
        dbHelper.close();
        return true;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.language) {
            // The language item itself only consumes the click; the Russia and English ids are
            // handled as separate items below.
            return true;
        } else if (id == R.id.upload) {
            Intent intent = new Intent(this, RecyclerViewActivity.class);
            startActivity(intent);
        } else if (id == R.id.Russia) {

            // The language is saved before the relaunch. onCreate of the relaunched screen
            // compares the saved value with the configuration language and relaunches again only
            // if they differ.
            dbHelper = new DBHelper(this);
            database = dbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("locale", "ru");
            // A null where clause updates every row, so each row of the table holds "ru"
            // afterwards.
            database.update("locale", cv, null, null);

            newLocale = new Locale("ru");
            Locale.setDefault(newLocale);

            Configuration config = new Configuration();
            config.locale = newLocale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

            cv.clear();

            database.close();
            dbHelper.close();

            Intent refresh = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(refresh);
        } else if (id == R.id.English) {

            // Same steps as the Russian item, but with "en".
            dbHelper = new DBHelper(this);
            database = dbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("locale", "en");
            database.update("locale", cv, null, null);

            newLocale = new Locale("en");
            Locale.setDefault(newLocale);

            Configuration config = new Configuration();
            config.locale = newLocale;

            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            cv.clear();

            database.close();
            dbHelper.close();

            Intent refresh = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(refresh);
        } else if (id == android.R.id.home) {
            // The home button toggles the drawer: it closes it when open and opens it otherwise.
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else {
                drawer.openDrawer(Gravity.START);
            }
        }
        // Every item except the language item also reaches the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles only the solve button. The ad is shown before the check, so it appears even when the
     * input is incomplete. Fields are read in a fixed order: cost cells row by row, then supplier
     * inputs, then consumer inputs. The first empty field shows the OneOrMore message, the first
     * unparseable one shows IncorrectDataEntry, and either one ends the method without starting
     * Result.
     */
    @Override
    public void onClick(View v) {
        // The arrays are sized from the current n and m on each click, so only the visible part of
        // the table is read and cells outside it are ignored.
        cost = new double[n][m];
        suppliers = new double[n];
        consumers = new double[m];
        Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.IncorrectDataEntry),
                Toast.LENGTH_SHORT);
        Toast toast1 = Toast.makeText(getApplicationContext(), getString(R.string.OneOrMore),
                Toast.LENGTH_SHORT);

        if (v.getId() == R.id.btnrozv) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < m; j++) {

                    // Emptiness is checked before parsing so the two cases get different messages;
                    // Double.parseDouble would throw NumberFormatException on empty text as well.
                    if (TextUtils.isEmpty(etCost[i][j].getText().toString())) {
                        toast1.show();
                        return;
                    }
                    // This trial parse only decides whether to stop; the value is parsed again
                    // once it succeeds. Text such as "-" or "." fits the input type but fails
                    // here.
                    try {
                        Double.parseDouble(etCost[i][j].getText().toString());
                    } catch (NumberFormatException e) {
                        toast.show();
                        return;
                    }
                    cost[i][j] = Double.parseDouble(etCost[i][j].getText().toString());
                }
            }

            for (int k = 0; k < n; k++) {
                if (TextUtils.isEmpty(etSuppliers[k].getText().toString())) {
                    toast1.show();
                    return;
                }
                try {
                    Double.parseDouble(etSuppliers[k].getText().toString());
                } catch (NumberFormatException e) {
                    toast.show();
                    return;
                }
                suppliers[k] = Double.parseDouble(etSuppliers[k].getText().toString());
            }

            for (int j = 0; j < m; j++) {
                if (TextUtils.isEmpty(etConsumers[j].getText().toString())) {
                    toast1.show();
                    return;
                }
                try {
                    Double.parseDouble(etConsumers[j].getText().toString());
                } catch (NumberFormatException e) {
                    toast.show();
                    return;
                }
                consumers[j] = Double.parseDouble(etConsumers[j].getText().toString());
            }
            // Result receives everything as separate extras: n and m as ints, and each value as a
            // double.
            Intent intent = new Intent(this, Result.class);

            intent.putExtra("n", n);
            intent.putExtra("m", m);

            for (int i = 0; i < n; i++) {
                for (int j = 0; j < m; j++) {
                    // Keys join the indices with no separator, so i = 1 and j = 2 give "cost12".
                    // Since n and m never exceed 6, each index is a single digit and every key is
                    // distinct. The receiving screen must build keys the same way.
                    intent.putExtra("cost" + i + j, cost[i][j]);
                }
            }

            // Supplier values go under "suppliers0" up to "suppliers" + (n - 1); consumer values
            // go under "consumers0" up to "consumers" + (m - 1).
            for (int i = 0; i < n; i++) {
                intent.putExtra("suppliers" + i, suppliers[i]);
            }

            for (int i = 0; i < m; i++) {
                intent.putExtra("consumers" + i, consumers[i]);
            }

            startActivity(intent);
        }
    }

    /**
     * Each item opens a store or web page through ACTION_VIEW, and the system picks an app that
     * can handle the address.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.dual) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.dual.free"));
            startActivity(intent);
        } else if (id == R.id.simplex) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.simplex.free"));
            startActivity(intent);
        } else if (id == R.id.hungarian) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.hungarian.free"));
            startActivity(intent);
        } else if (id == R.id.matrices_games) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.matrices.games.free"));
            startActivity(intent);
        } else if (id == R.id.traveling) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.traveling.salesman.free"));
            startActivity(intent);
        } else if (id == R.id.dynamic) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.dynamic.programming.free"));
            startActivity(intent);
        } else if (id == R.id.rateApp) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.zenvinex.free"));
            startActivity(intent);
        }else if (id == R.id.web) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://solver.example/#/main-potentials"));
            startActivity(intent);
        }

        // The drawer is closed after any item, including one with no matching branch, and
        // returning true shows the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }
}
