/*
 * Solves a transportation problem by the method of potentials and renders every step as tables.
 * onCreate reads supplies, demands and costs from the Intent and pads an unbalanced problem with a
 * zero-cost fictitious row or column. MyTask then runs calculatingResult: a northwest-corner plan,
 * then rounds of potentials, estimates and a redistribution cycle until no estimate is negative.
 * All stages share the activity's fields, and n and m are widened only while a table is drawn.
 * Rounds after the first stay hidden until a rewarded video pays out, and the menu saves the
 * unpadded input as JSON in SQLite.
 */
package com.zenvinex.free;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own rewarded-video listener, and onRewarded is the only route by which the
 * hidden later iterations become visible.
 */
public class Result extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Ad unit passed to every rewarded video load request; APP_ID is handed to
     * MobileAds.initialize in onCreate before the rewarded instance is fetched.
     */
    String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    String APP_ID = "YOUR_ADMOB_APP_ID";
    RewardedVideoAd rewardedVideoAd;
    Button downloadAppButton;
    Button showVideoButton;
    /**
     * Counts taps on the video button made while no ad was loaded; the first three get a wait
     * message, after which the counter stays at 3 and the toast switches to a connection hint.
     */
    int numberIsLoaded = 0;

    /**
     * Sentinel meaning "no value" in baseCell, values, cycle, chain and both potential arrays;
     * real loads, costs, potentials and estimates must stay below it, and chain stores its int
     * cast, 100000000.
     */
    double INFINITY = 100000000;
    int n;      //number of suppliers
    int m;      //number of consumers
    /**
     * Working supplies: northwestCorner subtracts every allocation from them, so after the first
     * plan they are all zero and cannot be reused for display.
     */
    double [] suppliers;
    /**
     * Supplies exactly as read, never padded; addLine rebuilds the working arrays from them and
     * matricesToJson saves them.
     */
    double [] suppliers_save;
    /**
     * Supplies as shown in the totals column of the initial table, including the fictitious
     * supplier that addLine may append.
     */
    double [] suppliers_previous;
    /**
     * The three consumer arrays mirror the supplier ones: working demand consumed by the plan,
     * demand as read, and demand as displayed including a fictitious consumer from addColum.
     */
    double [] consumers;
    double [] consumers_save;
    double [] consumers_previous;
    /**
     * Costs used by the solver, n by m after padding, with cost 0 in a fictitious row or column;
     * cost_save keeps the input grid for saving and for rebuilding after padding.
     */
    double [][] cost;
    double [][] cost_save;
    /**
     * Dimensions before padding, written to the saved record so that they match the unpadded
     * arrays matricesToJson serialises.
     */
    int n_save;
    int m_save;
    final Context context = this;
    /**
     * Set by the save dialog and read later inside the nested overwrite dialog's listener;
     * id_overwrite holds the _id of the existing row that will be deleted.
     */
    String name = "";
    DBHelper dbHelper;
    int id_overwrite;
    /**
     * Number of basic cells in the current plan; a non-degenerate plan has n + m - 1 of them, and
     * addBaseCell raises the count to that.
     */
    int countBaseCell = 0;
    /**
     * Totals of supply and demand; after padding both hold the larger total, which the initial
     * table prints in its bottom-right corner.
     */
    double sumSuppliers = 0;
    double sumConsumers = 0;
    /**
     * Smallest estimate of the current round; starting at -1 makes the main loop in
     * calculatingResult run at least once, and a value of 0 or more ends it. iMinValue and
     * jMinValue locate the entering cell.
     */
    double minValue = -1;
    int iMinValue = 0;
    int jMinValue = 0;
    /**
     * Amount moved around the cycle in one round: the smallest load among the cells marked minus.
     */
    double minMinusCell = 0;
    /**
     * Row and column of each cycle vertex in path order, starting with the entering cell; both
     * lists are cleared at the end of every iteration.
     */
    ArrayList<Integer> iCycle = new ArrayList<>();
    ArrayList<Integer> jCycle = new ArrayList<>();

    /**
     * Formats numbers with up to six decimals; every use replaces a locale comma by a point so
     * output looks the same in all locales.
     */
    DecimalFormat df;
    /**
     * Remainder of each supplier or consumer right after its first allocation in northwestCorner;
     * 0 means nothing was left, so the totals show only the start value and 0.
     */
    double [] intermediateSuppliers;
    double [] intermediateConsumers;
    /**
     * Potentials u of the suppliers and v of the consumers; for every basic cell their sum equals
     * the cell's cost, and INFINITY marks one not yet derived.
     */
    double [] potentialsSuppliers;
    double [] potentialsConsumers;
    double [][] baseCell;               //basic cells of the plan, INFINITY marks a non-basic cell
    /**
     * Plan after this round's redistribution; it is copied into baseCell only once the round's
     * table has been drawn, so that table can show old and new loads together.
     */
    double [][] newBaseCell;
    /**
     * Basic cells keep INFINITY here, so findMinValue can scan the whole matrix without picking
     * one.
     */
    double [][] values;                 //estimates of the non-basic cells
    /**
     * Holds +1 or -1 on the cycle vertices and INFINITY elsewhere; it drives the sign and the
     * new-load display in the iteration table.
     */
    double [][] cycle;
    /**
     * Position of each cell along the drawn cycle path, numbered from 1 at the entering cell;
     * cells off the path hold INFINITY cast to int.
     */
    int [][] chain;
    /**
     * Bounding box of all numbered path cells; drawWay treats its edges as outer borders of the
     * path.
     */
    int minChainI;
    int maxChainI;
    int minChainJ;
    int maxChainJ;

    /**
     * Main is the layout's container; llMain collects everything computed and is attached only in
     * onPostExecute. llSolution gathers iterations from the second on and is placed inside
     * llSolutionMain, which shows the ad card until a reward arrives.
     */
    LinearLayout Main;
    LinearLayout llMainProgress;
    LinearLayout llProgress;
    LinearLayout llMain;
    LinearLayout llComent;
    LinearLayout llTable;
    LinearLayout llSolution;
    LinearLayout llSolutionMain;
    TextView tvComent;
    TextView tvSpace;
    TextView tvLink;
    LinearLayout.LayoutParams param;
    LinearLayout.LayoutParams param1;
    LinearLayout.LayoutParams param2;
    LinearLayout.LayoutParams param3;

    /**
     * Pixel sizes from the display density truncated to an int, so a density of 2.625 gives a
     * scale of 2 and DP_4 = 8.
     */
    int DP_4;
    int DP_8;
    int DP_10;

    /**
     * Runs calculatingResult away from the main thread while the progress view is shown, then
     * swaps the progress view for the finished content.
     */
    class MyTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Builds every table, comment and the final answer into llMain before anything of the
            // result is shown.
            calculatingResult();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Removes the progress area and attaches llMain; nothing of the solution is visible
            // before this point.
            llMainProgress.removeView(llProgress);
            Main.addView(llMain);
        }

    }

    /**
     * Reads and balances the problem before starting the solver; the order matters because addLine
     * and addColum use the sums computed here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        setTitle(getString(R.string.Decision));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        MobileAds.initialize(this, APP_ID);
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();

        int scale = (int) getResources().getDisplayMetrics().density;

        DP_4 = scale * 4;
        DP_8 = scale * 8;
        DP_10 = scale * 10;

        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        llSolution = new LinearLayout(this);
        llSolution.setOrientation(LinearLayout.VERTICAL);
        llSolution.setLayoutParams(param3);
        llSolutionMain = new LinearLayout(this);
        llSolutionMain.setOrientation(LinearLayout.VERTICAL);
        llSolutionMain.setLayoutParams(param3);

        df = new DecimalFormat("#.######");

        dbHelper = new DBHelper(this);
        llMain = new LinearLayout(this);
        llMain.setOrientation(LinearLayout.VERTICAL);

        Main = findViewById(R.id.llMain);
        llMainProgress = findViewById(R.id.llMainProgress);
        llProgress =  findViewById(R.id.llProgress);

        Intent intent = getIntent();
        // Missing extras default to a 1 by 1 problem and to the value 1 for every cost and amount.
        n = intent.getIntExtra("n",1);
        m = intent.getIntExtra("m",1);
        // n_save and m_save are captured inside the array sizes, before any padding changes n or
        // m.
        cost = new double [n_save = n][ m_save = m];
        suppliers = new double [n];
        consumers = new double [m];
        cost_save = new double [n][m];
        suppliers_save = new double [n];
        consumers_save = new double [m];
        suppliers_previous = new double [n];
        consumers_previous = new double [m];

        for(int i = 0; i < n; i++){
            for(int j = 0; j < m; j++){
                // Keys concatenate the two indices, so row 1, column 2 is read from the extra
                // "cost12".
                cost[i][j] = intent.getDoubleExtra("cost"+i+j,1);
                cost_save[i][j] = intent.getDoubleExtra("cost"+i+j,1);
            }
        }
        // Each supply is read into three arrays: one consumed by the solver, one kept as input,
        // one shown in the table; the running sum decides balancing below.
        for(int i = 0; i < n; i++){
            suppliers[i] = intent.getDoubleExtra("suppliers"+i,1);
            suppliers_save[i] = intent.getDoubleExtra("suppliers"+i,1);
            suppliers_previous[i] = intent.getDoubleExtra("suppliers"+i,1);
            sumSuppliers += suppliers[i];
        }
        for(int i = 0; i < m; i++){
            consumers[i] = intent.getDoubleExtra("consumers"+i,1);
            consumers_save[i] = intent.getDoubleExtra("consumers"+i,1);
            consumers_previous[i] = intent.getDoubleExtra("consumers"+i,1);
            sumConsumers += consumers[i];
        }

        llComent = new LinearLayout(this);
        llComent.setOrientation(LinearLayout.VERTICAL);

        // Example: supplies 30 and 20 against demand 40 give 50 > 40, so a fictitious consumer
        // with demand 10 and cost 0 is added; equal totals add nothing.
        if(sumSuppliers > sumConsumers){
            tvComent = new TextView(this);
            tvComent.setTextColor(Color.BLACK);
            tvComent.append(getString(R.string.tvComment1,
                    df.format(sumConsumers).replace(",", "."),
                    df.format(sumSuppliers).replace(",", "."),
                    df.format(sumSuppliers - sumConsumers).replace(",", ".")));
            llComent.addView(tvComent);
            addColum();             //adds a fictitious consumer column
        }
        else if(sumSuppliers < sumConsumers){
            tvComent = new TextView(this);
            tvComent.setTextColor(Color.BLACK);
            tvComent.append(getString(R.string.tvComment2,
                    df.format(sumSuppliers).replace(",", "."),
                    df.format(sumConsumers).replace(",", "."),
                    df.format(sumConsumers - sumSuppliers).replace(",", ".")));
            llComent.addView(tvComent);
            addLine();              //adds a fictitious supplier row
        }

        // Solving runs in MyTask; the views it builds are attached to the screen in onPostExecute.
        MyTask mt = new MyTask();
        mt.execute();

    }

    /**
     * Builds a card with explanatory text, a link and two buttons, one opening the store page and
     * one playing a rewarded video, and puts it into llSolutionMain, where it stays until
     * addSolution clears it.
     */
    public void showMessageAdvertisement(){

        // Weight 1 makes the two button cards share the row width equally.
        LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        LinearLayout.LayoutParams param5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams param6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        CardView cardView = new CardView(this);
        cardView.setUseCompatPadding(true);
        cardView.setLayoutParams(param5);
        cardView.setRadius(10);
        cardView.setBackgroundColor(0x40000000);
        // Elevation exists only from API level 21, so older devices get a flat card.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cardView.setElevation(10);
        }

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(param5);
        linearLayout.setGravity(Gravity.CENTER);
        cardView.addView(linearLayout);

        tvLink = new TextView(this);
        tvLink.setTextColor(Color.WHITE);
        tvLink.setLayoutParams(param6);
        // Html.fromHtml turns the anchor into a clickable span, and LinkMovementMethod is what
        // makes a tap on it follow the link.
        String url = "<a href=http://play.google.com/store/apps/details?id=com.zenvinex.premium>" + getString(R.string.Link) + "</a>";
        tvLink.setMovementMethod(LinkMovementMethod.getInstance());
        tvLink.setLinkTextColor(Color.BLUE);
        tvLink.append(getString(R.string.SeeSulutionsDescription));
        tvLink.append(Html.fromHtml(url));
        tvLink.append(getString(R.string.ForDownload));
        tvLink.setGravity(Gravity.CENTER);
        linearLayout.addView(tvLink);

        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout2);

        downloadAppButton = new Button(this);
        downloadAppButton.setText(getString(R.string.DownloadApplication));
        downloadAppButton.setPadding(DP_4, DP_4, DP_4, DP_4);
        downloadAppButton.setLayoutParams(param4);
        downloadAppButton.setText(getString(R.string.DownloadApplication));
        downloadAppButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                downloadApp();
            }
        });
        downloadAppButton.setBackgroundResource(R.drawable.button_clicable1);

        CardView cardView2 = new CardView(this);
        cardView2.setUseCompatPadding(true);
        cardView2.setRadius(10);
        cardView2.setBackgroundColor(Color.TRANSPARENT);
        cardView2.setLayoutParams(param4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cardView2.setElevation(10);
        }
        cardView2.addView(downloadAppButton);
        linearLayout2.addView(cardView2);

        showVideoButton = new Button(this);
        showVideoButton.setText(getString(R.string.ShowADS));
        showVideoButton.setPadding(DP_4, DP_4, DP_4, DP_4);
        showVideoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showRewardedVideo();
            }
        });
        showVideoButton.setBackgroundResource(R.drawable.button_clicable1);
        showVideoButton.setLayoutParams(param4);

        CardView cardView3 = new CardView(this);
        cardView3.setUseCompatPadding(true);
        cardView3.setRadius(10);
        cardView3.setBackgroundColor(Color.TRANSPARENT);
        cardView3.setLayoutParams(param4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cardView3.setElevation(10);
        }
        cardView3.addView(showVideoButton);
        linearLayout2.addView(cardView3);

        llSolutionMain.addView(cardView);
        TextView tvSpaceAd = new TextView(this);
        llSolutionMain.addView(tvSpaceAd);

    }

    /**
     * Drives the whole solution: allocates the working matrices, builds the northwest-corner plan
     * and its table, then loops over rounds of potentials, estimates and cycle redistribution,
     * drawing one table per round, and ends with the cost sum and the legend.
     */
    public void calculatingResult(){

        baseCell = new double[n][m];
        newBaseCell = new double[n][m];
        values = new double[n][m];
        cycle = new double[n][m];
        chain = new int[n][m];
        intermediateSuppliers = new double[n];
        intermediateConsumers = new double[m];
        potentialsSuppliers = new double[n];
        potentialsConsumers = new double[m];

        // Every cell starts non-basic; northwestCorner then fills in the plan.
        for(int i = 0; i < n; i++){
            for(int j = 0; j < m; j++){
                baseCell[i][j] = INFINITY;
            }
        }
        for(int i = 0; i < n; i++){
            intermediateSuppliers[i] = 0;
        }
        for(int i = 0; i < m; i++){
            intermediateConsumers[i] = 0;
        }

        // The ad card goes into llSolutionMain now, but that holder joins llMain only at the
        // second iteration.
        showMessageAdvertisement();

        tvComent = new TextView(this);
        tvComent.setTextColor(Color.BLACK);
        tvComent.append(getString(R.string.tvComment3));
        llComent.addView(tvComent);

        // Runs before n and m are widened, because the plan is indexed by the real sizes.
        northwestCorner();              //initial plan by the northwest corner method

        //the initial table also has a header row/column and a totals row/column
        n += 2;
        m += 2;

        // With n and m widened by two, row 0 and column 0 are headers and row n - 1 and column m -
        // 1 hold totals; body cell (i, j) shows plan cell (i - 1, j - 1).
        GridLayout.LayoutParams [][] gridCellParam = new GridLayout.LayoutParams [n][m];
        GridLayout gridLayout = new GridLayout(this);
        gridLayout.setColumnCount(m);
        gridLayout.setRowCount(n);

        CardView cardViewTable = new CardView(this);
        cardViewTable.setUseCompatPadding(true);
        cardViewTable.setRadius(10);
        cardViewTable.setBackgroundColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cardViewTable.setElevation(10);
        }
        cardViewTable.addView(gridLayout);

        llTable = new LinearLayout(this);
        llTable.addView(cardViewTable);

        llMain.addView(llComent);
        tvSpace = new TextView(this);
        llMain.addView(tvSpace);
        HorizontalScrollView scrollView = new HorizontalScrollView(this);
        scrollView.addView(llTable);
        llMain.addView(scrollView);
        tvSpace = new TextView(this);
        llMain.addView(tvSpace);

        for(int i = 0; i < n; i++){
            for(int j = 0; j < m; j++){
                gridCellParam[i][j] = new GridLayout.LayoutParams();
                gridCellParam[i][j].setGravity(Gravity.FILL);

                if(i == 0){
                    if(j == 0){
                        // Corner cell: a 2x2 grid with A at bottom-left and B at top-right
                        // labelling the supplier rows and consumer columns.
                        GridLayout.LayoutParams [][] gridCellParam2 = new GridLayout.LayoutParams [2][2];
                        GridLayout layout2 = new GridLayout(this);
                        layout2.setColumnCount(2);
                        layout2.setRowCount(2);
                        layout2.setLayoutParams(gridCellParam[i][j]);
                        layout2.setBackgroundResource(R.drawable.line1);
                        gridLayout.addView(layout2);

                        TextView [][] tv2 = new TextView[2][2];
                        for(int k = 0; k < 2; k++) {
                            for(int s = 0; s < 2; s++){
                                gridCellParam2[k][s] = new GridLayout.LayoutParams();
                                gridCellParam2[k][s].setGravity(Gravity.FILL);
                                tv2[k][s] = new TextView(this);
                                tv2[k][s].setTextColor(Color.BLACK);
                                tv2[k][s].setHint("00");
                                tv2[k][s].setHintTextColor(1);
                                tv2[k][s].setGravity(Gravity.CENTER);
                                tv2[k][s].setLayoutParams(gridCellParam2[k][s]);
                                if(k == 1 && s == 0) {
                                    tv2[k][s].append("A");
                                }
                                if(k == 0 && s == 1) {
                                    tv2[k][s].append("B");
                                }
                                layout2.addView(tv2[k][s]);
                            }
                        }
                    }
                    else if(j == m - 1){
                        // Header of the totals column; the other header cells name consumers B1,
                        // B2 and so on.
                        TextView textView2 = new TextView(this);
                        textView2.setTextColor(Color.BLACK);
                        textView2.append("S");
                        textView2.setLayoutParams(gridCellParam[i][j]);
                        textView2.setBackgroundResource(R.drawable.white_stil);
                        textView2.setHint("00");
                        textView2.setHintTextColor(1);
                        textView2.setGravity(Gravity.CENTER);
                        gridLayout.addView(textView2);
                    }
                    else{
                        TextView textView2 = new TextView(this);
                        textView2.setTextColor(Color.BLACK);
                        textView2.append("B" + j);
                        textView2.setLayoutParams(gridCellParam[i][j]);
                        textView2.setBackgroundResource(R.drawable.white_stil);
                        textView2.setHint("00");
                        textView2.setHintTextColor(1);
                        textView2.setGravity(Gravity.CENTER);
                        gridLayout.addView(textView2);
                    }
                }
                else if(j == 0){
                    // Label of the totals row; the other rows of column 0 name suppliers A1, A2
                    // and so on.
                    if(i == n - 1){
                        TextView textView2 = new TextView(this);
                        textView2.setTextColor(Color.BLACK);
                        textView2.setLayoutParams(gridCellParam[i][j]);
                        textView2.setBackgroundResource(R.drawable.white_stil);
                        textView2.setHint("00");
                        textView2.setHintTextColor(1);
                        textView2.setGravity(Gravity.CENTER);
                        gridLayout.addView(textView2);
                        textView2.append("C");
                    }
                    else{
                        TextView tv2 = new TextView(this);
                        tv2.setTextColor(Color.BLACK);
                        tv2.setLayoutParams(gridCellParam[i][j]);
                        tv2.setBackgroundResource(R.drawable.white_stil);
                        tv2.setHint("00");
                        tv2.setHintTextColor(1);
                        tv2.setGravity(Gravity.CENTER);
                        gridLayout.addView(tv2);
                        tv2.append("A" + i);
                    }
                }
                else if(j == m - 1){
                    if(i == n - 1){
                        // Bottom-right corner: total demand at bottom-left, total supply at
                        // top-right; after padding both show the same value.
                        GridLayout.LayoutParams [][] gridCellParam2 = new GridLayout.LayoutParams [2][2];
                        GridLayout layout2 = new GridLayout(this);
                        layout2.setColumnCount(2);
                        layout2.setRowCount(2);
                        layout2.setLayoutParams(gridCellParam[i][j]);
                        layout2.setBackgroundResource(R.drawable.line1);
                        gridLayout.addView(layout2);

                        TextView [][] tv2 = new TextView[2][2];
                        for(int k = 0; k < 2; k++) {
                            for(int s = 0; s < 2; s++){
                                gridCellParam2[k][s] = new GridLayout.LayoutParams();
                                gridCellParam2[k][s].setGravity(Gravity.FILL);
                                tv2[k][s] = new TextView(this);
                                tv2[k][s].setTextColor(Color.BLACK);
                                tv2[k][s].setHint("00");
                                tv2[k][s].setHintTextColor(1);
                                tv2[k][s].setGravity(Gravity.CENTER);
                                tv2[k][s].setLayoutParams(gridCellParam2[k][s]);
                                if(k == 1 && s == 0) {
                                    tv2[k][s].append(df.format(sumConsumers).replace(",", "."));
                                }
                                if(k == 0 && s == 1) {
                                    tv2[k][s].append(df.format(sumSuppliers).replace(",", "."));
                                }
                                layout2.addView(tv2[k][s]);
                            }
                        }
                    }
                    else{
                        TextView tv2 = new TextView(this);
                        tv2.setTextColor(Color.BLACK);
                        tv2.setLayoutParams(gridCellParam[i][j]);
                        tv2.setBackgroundResource(R.drawable.white_stil);
                        tv2.setHint("00");
                        tv2.setHintTextColor(1);
                        tv2.setGravity(Gravity.CENTER);
                        // Supply shown as start/remainder/0 with the remainder as a nested
                        // subscript; supply 30 with a first allocation of 20 reads 30/10/0, while
                        // an exhausted first allocation shows just 30/0.
                        if(intermediateSuppliers[i - 1] == 0){
                            tv2.append(Html.fromHtml(df.format(suppliers_previous[i - 1]).replace(",", ".") + "/<sub>0</sub>"));
                        }
                        else{
                            tv2.append(Html.fromHtml(df.format(suppliers_previous[i - 1]).replace(",", ".") + "/<sub>" + df.format(intermediateSuppliers[i - 1]).replace(",", ".") + "/<sub>0</sub></sub>"));
                        }
                        gridLayout.addView(tv2);
                    }
                }
                else if(i == n - 1){

                    TextView tv2 = new TextView(this);
                    tv2.setTextColor(Color.BLACK);
                    tv2.setLayoutParams(gridCellParam[i][j]);
                    tv2.setBackgroundResource(R.drawable.white_stil);
                    tv2.setHint("00");
                    tv2.setHintTextColor(1);
                    tv2.setGravity(Gravity.CENTER);
                    // Same display for each consumer, built from consumers_previous and
                    // intermediateConsumers.
                    if(intermediateConsumers[j - 1] == 0){
                        tv2.append(Html.fromHtml(df.format(consumers_previous[j - 1]).replace(",", ".") + "/<sub>0</sub>"));
                    }
                    else{
                        tv2.append(Html.fromHtml(df.format(consumers_previous[j - 1]).replace(",", ".") + "/<sub>" + df.format(intermediateConsumers[j - 1]).replace(",", ".") + "/<sub>0</sub></sub>"));
                    }
                    gridLayout.addView(tv2);
                }
                else{
                    // Each plan cell is a 5x5 grid: the outer ring consists of tiny spacers that
                    // can be painted as a path border, the cost sits at (1,1) and a basic load,
                    // bold green, at (2,2).
                    GridLayout gridLayout2 = new GridLayout(this);
                    gridLayout2.setColumnCount(5);
                    gridLayout2.setRowCount(5);
                    gridLayout2.setLayoutParams(gridCellParam[i][j]);
                    gridLayout2.setBackgroundResource(R.drawable.white_stil);
                    gridLayout.addView(gridLayout2);

                    TextView [][] textView = new TextView[5][5];
                    for(int i1 = 0; i1 < 5; i1++) {
                        for(int j1 = 0; j1 < 5; j1++){
                            textView[i1][j1] = new TextView(this);
                            textView[i1][j1].setHint("00");
                            textView[i1][j1].setHintTextColor(1);
                            textView[i1][j1].setGravity(Gravity.CENTER);
                            // Text size 3 keeps the ring thin; horizontal fill on the top and
                            // bottom rows and vertical fill on the side columns stretch them into
                            // border strips.
                            if(i1 == 0 || i1 == 4){
                                textView[i1][j1].setTextSize(3);
                                GridLayout.LayoutParams gridCellParam21 = new GridLayout.LayoutParams();
                                gridCellParam21.setGravity(Gravity.FILL_HORIZONTAL);
                                textView[i1][j1].setLayoutParams(gridCellParam21);
                            }
                            else if(j1 == 0 || j1 == 4){
                                textView[i1][j1].setTextSize(3);
                                GridLayout.LayoutParams gridCellParam22 = new GridLayout.LayoutParams();
                                gridCellParam22.setGravity(Gravity.FILL_VERTICAL);
                                textView[i1][j1].setLayoutParams(gridCellParam22);
                            }
                            else if(j1 == 2) {
                                GridLayout.LayoutParams gridCellParam23 = new GridLayout.LayoutParams();
                                gridCellParam23.setGravity(Gravity.FILL);
                                textView[i1][j1].setLayoutParams(gridCellParam23);
                                if (i1 == 2) {
                                    if (baseCell[i - 1][j - 1] != INFINITY) {
                                        textView[i1][j1].setTypeface(Typeface.DEFAULT_BOLD);
                                        textView[i1][j1].setTextColor(0xFF009300);
                                        textView[i1][j1].append(df.format(baseCell[i - 1][j - 1]).replace(",", "."));
                                    }
                                }
                            }
                            if(i1 == 1 && j1 == 1){
                                textView[i1][j1].append(df.format(cost[i-1][j-1]).replace(",", "."));
                            }
                            gridLayout2.addView(textView[i1][j1]);
                        }
                    }
                }
            }
        }

        // Back to the real plan size before counting basic cells and iterating.
        n -= 2;
        m -= 2;

        // A non-degenerate northwest plan has n + m - 1 basic cells; each step where a supplier
        // and a consumer run out together leaves one fewer.
        for(int i = 0; i < n; i++) {
            for(int j = 0; j < m; j++) {
                if(baseCell[i][j] != INFINITY){
                    countBaseCell++;
                }
            }
        }

        int countIteration = 0;
        // Each pass is one iteration: complete the basis, compute potentials and estimates, and if
        // an estimate is negative build a cycle and redistribute; the loop ends after a round
        // whose smallest estimate is not negative.
        while (minValue < 0){

            countIteration++;

            TextView textViewIteration = new TextView(this);
            textViewIteration.setTextColor(Color.BLACK);
            textViewIteration.setTypeface(Typeface.DEFAULT_BOLD);
            textViewIteration.append(getString(R.string.Iteration) + countIteration + "\n");
            // Only the first iteration goes straight into llMain; later ones collect in
            // llSolution, which stays hidden until a reward is granted.
            if(countIteration == 1){
                llMain.addView(textViewIteration);
            }
            else{
                llSolution.addView(textViewIteration);
            }

            // llSolutionMain joins llMain once, at the second round, below the first iteration;
            // every later round is placed inside it, out of sight.
            if(countIteration == 2){
                llMain.addView(llSolutionMain);
            }

            // A new llComent each round, because the previous one already has a parent view.
            llComent = new LinearLayout(this);

            tvComent = new TextView(this);
            tvComent.setTextColor(Color.BLACK);

            // Potentials need n + m - 1 basic cells to be determined; for a 2 by 3 plan that is 4,
            // so a plan with 3 gets one zero-load cell from addBaseCell.
            if(countBaseCell < n + m - 1){
                tvComent.append(getString(R.string.tvComment4) + "\n");
                tvComent.append(getString(R.string.tvComment5) + "\n");
                tvComent.append(getString(R.string.tvComment6) + "\n");
                tvComent.append(getString(R.string.tvComment7) + "\n" + "\n");
                while(countBaseCell < n + m - 1) {
                    addBaseCell();  //the plan needs n + m - 1 basic cells
                }
            }

            // Per-round reset: newBaseCell starts as the current plan and the display matrices
            // start empty, so marks from the previous cycle do not carry over.
            for(int i = 0; i < n; i++){
                for(int j = 0; j < m; j++){
                    newBaseCell[i][j] = baseCell[i][j];
                    values[i][j] = INFINITY;
                    cycle[i][j] = INFINITY;
                    // The cast gives 100000000, which fits an int, so later comparisons of chain
                    // against the double sentinel are exact.
                    chain[i][j] = (int)INFINITY;
                }
            }

            tvComent.append(getString(R.string.tvComment8) + "\n");
            tvComent.append(getString(R.string.tvComment9) + "\n");
            tvComent.append(getString(R.string.tvComment10) + "\n");
            tvComent.append(getString(R.string.tvComment11) + "\n");
            tvComent.append(getString(R.string.tvComment12) + "\n");
            tvComent.append(getString(R.string.tvComment13) + "\n" + "\n");

            // The order is fixed: estimates need the potentials, the minimum needs the estimates,
            // and buildCycle needs the entering cell found by findMinValue.
            calculatingPotentials();
            calculatingValues();
            findMinValue();
            if(minValue < 0){
                tvComent.append(getString(R.string.tvComment14) + "\n" + "\n");
                buildCycle();
            }
            else{
                tvComent.append(getString(R.string.tvComment15) + "\n" + "\n");
            }

            //iteration tables only have a header row/column with the potentials
            n++;
            m++;

            // The iteration table has only a header row and column, so n and m grow by one here
            // and body cell (i, j) shows plan cell (i - 1, j - 1).
            GridLayout.LayoutParams [][] gridCellParamIteration = new GridLayout.LayoutParams [n][m];
            GridLayout gridLayoutIteration = new GridLayout(this);
            gridLayoutIteration.setColumnCount(m);
            gridLayoutIteration.setRowCount(n);

            CardView cardViewIteration = new CardView(this);
            cardViewIteration.setUseCompatPadding(true);
            cardViewIteration.setRadius(10);
            cardViewIteration.setBackgroundColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cardViewIteration.setElevation(10);
            }
            cardViewIteration.addView(gridLayoutIteration);

            llTable = new LinearLayout(this);
            llTable.addView(cardViewIteration);

            llComent.addView(tvComent);
            if(countIteration == 1){
                llMain.addView(llComent);
            }
            else{
                llSolution.addView(llComent);
            }

            HorizontalScrollView scrollViewIteration = new HorizontalScrollView(this);
            scrollViewIteration.addView(llTable);
            if(countIteration == 1){
                llMain.addView(scrollViewIteration);
            }
            else{
                llSolution.addView(scrollViewIteration);
            }

            TextView tv3 = new TextView(this);
            if(countIteration == 1){
                llMain.addView(tv3);
            }
            else{
                llSolution.addView(tv3);
            }

            for(int i = 0; i < n; i++){
                for(int j = 0; j < m; j++){
                    gridCellParamIteration[i][j] = new GridLayout.LayoutParams();
                    gridCellParamIteration[i][j].setGravity(Gravity.FILL);

                    // Body cell layout: cost top-left, current load centre, estimate top-right,
                    // cycle sign bottom-right and new load bottom-left, with the same thin border
                    // ring as the initial table.
                    if(i != 0 && j != 0){
                        GridLayout gridLayout2 = new GridLayout(this);
                        gridLayout2.setColumnCount(5);
                        gridLayout2.setRowCount(5);
                        gridLayout2.setLayoutParams(gridCellParamIteration[i][j]);
                        gridLayout2.setBackgroundResource(R.drawable.white_stil);
                        gridLayoutIteration.addView(gridLayout2);

                        TextView [][] textView = new TextView[5][5];
                        for(int i1 = 0; i1 < 5; i1++) {
                            for(int j1 = 0; j1 < 5; j1++){
                                textView[i1][j1] = new TextView(this);
                                textView[i1][j1].setHint("00");
                                textView[i1][j1].setHintTextColor(1);
                                textView[i1][j1].setGravity(Gravity.CENTER);
                                if(j1 == 2) {
                                    GridLayout.LayoutParams gridCellParam23 = new GridLayout.LayoutParams();
                                    gridCellParam23.setGravity(Gravity.FILL);
                                    textView[i1][j1].setLayoutParams(gridCellParam23);
                                    if (i1 == 2) {
                                        if (baseCell[i - 1][j - 1] != INFINITY) {
                                            textView[i1][j1].setTypeface(Typeface.DEFAULT_BOLD);
                                            textView[i1][j1].setTextColor(0xFF009300);
                                            textView[i1][j1].append(df.format(baseCell[i - 1][j - 1]).replace(",", "."));
                                        }
                                    }
                                }
                                if(i1 == 1 && j1 == 1){
                                    textView[i1][j1].append(df.format(cost[i-1][j-1]).replace(",", "."));
                                }
                                // Estimates appear top-right in blue; basic cells show none
                                // because values keeps INFINITY there.
                                if(i1 == 1 && j1 == 3){
                                    if(values[i-1][j-1] != INFINITY){
                                        textView[i1][j1].setTextColor(Color.BLUE);
                                        textView[i1][j1].append(df.format(values[i-1][j-1]).replace(",", "."));
                                    }
                                }
                                // Sign of the cell in the cycle: + where load is added, - where it
                                // is taken away.
                                if(i1 == 3 && j1 == 3){
                                    if(cycle[i-1][j-1] != INFINITY){
                                        textView[i1][j1].setTextColor(Color.BLACK);
                                        if(cycle[i-1][j-1] == 1){
                                            textView[i1][j1].append("+");
                                        }
                                        else if(cycle[i-1][j-1] == -1){
                                            textView[i1][j1].append("-");
                                        }
                                    }
                                }
                                // Bottom-left shows the load after redistribution for cycle cells
                                // that stay basic; the leaving cell is already INFINITY in
                                // newBaseCell and shows nothing.
                                if(i1 == 3 && j1 == 1){
                                    if(cycle[i-1][j-1] != INFINITY && newBaseCell[i-1][j-1] != INFINITY){
                                        textView[i1][j1].setTextColor(0xFFD8C006);
                                        textView[i1][j1].append(df.format(newBaseCell[i-1][j-1]).replace(",", "."));
                                    }
                                }
                                if(i1 == 0 || i1 == 4){
                                    textView[i1][j1].setTextSize(3);
                                    GridLayout.LayoutParams gridCellParam21 = new GridLayout.LayoutParams();
                                    gridCellParam21.setGravity(Gravity.FILL_HORIZONTAL);
                                    textView[i1][j1].setLayoutParams(gridCellParam21);
                                }
                                else if(j1 == 0 || j1 == 4){
                                    textView[i1][j1].setTextSize(3);
                                    GridLayout.LayoutParams gridCellParam22 = new GridLayout.LayoutParams();
                                    gridCellParam22.setGravity(Gravity.FILL_VERTICAL);
                                    textView[i1][j1].setLayoutParams(gridCellParam22);
                                }
                                gridLayout2.addView(textView[i1][j1]);
                            }
                        }

                        // drawWay compares indices against the last plan row and column, so the
                        // header offset is removed for the call and restored afterwards.
                        if(chain[i-1][j-1] != INFINITY){
                            n--;
                            m--;
                            drawWay(i-1, j-1, textView);
                            n++;
                            m++;
                        }
                    }
                    else if(i == 0 && j == 0){
                        GridLayout.LayoutParams [][] gridCellParam2 = new GridLayout.LayoutParams [2][2];
                        GridLayout layout2 = new GridLayout(this);
                        layout2.setColumnCount(2);
                        layout2.setRowCount(2);
                        layout2.setLayoutParams(gridCellParamIteration[i][j]);
                        layout2.setBackgroundResource(R.drawable.line1);
                        gridLayoutIteration.addView(layout2);

                        TextView [][] tv2 = new TextView[2][2];
                        for(int k = 0; k < 2; k++) {
                            for(int s = 0; s < 2; s++){
                                gridCellParam2[k][s] = new GridLayout.LayoutParams();
                                gridCellParam2[k][s].setGravity(Gravity.FILL);
                                tv2[k][s] = new TextView(this);
                                tv2[k][s].setTextColor(Color.BLACK);
                                tv2[k][s].setHint("00");
                                tv2[k][s].setHintTextColor(1);
                                tv2[k][s].setGravity(Gravity.CENTER);
                                tv2[k][s].setLayoutParams(gridCellParam2[k][s]);
                                if(k == 1 && s == 0) {
                                    tv2[k][s].append("A");
                                }
                                if(k == 0 && s == 1) {
                                    tv2[k][s].append("B");
                                }
                                layout2.addView(tv2[k][s]);
                            }
                        }
                    }
                    else{
                        // Header cells: label top-left and potential bottom-right; row 0 shows
                        // consumer potentials and column 0 supplier potentials.
                        GridLayout.LayoutParams [][] gridCellParam2 = new GridLayout.LayoutParams [2][2];
                        GridLayout layout2 = new GridLayout(this);
                        layout2.setColumnCount(2);
                        layout2.setRowCount(2);
                        layout2.setLayoutParams(gridCellParamIteration[i][j]);
                        layout2.setBackgroundResource(R.drawable.white_stil);
                        gridLayoutIteration.addView(layout2);

                        TextView [][] tv2 = new TextView[2][2];
                        for(int k = 0; k < 2; k++) {
                            for(int s = 0; s < 2; s++){
                                gridCellParam2[k][s] = new GridLayout.LayoutParams();
                                gridCellParam2[k][s].setGravity(Gravity.FILL);
                                tv2[k][s] = new TextView(this);
                                tv2[k][s].setTextColor(Color.BLACK);
                                tv2[k][s].setHint("00");
                                tv2[k][s].setHintTextColor(1);
                                tv2[k][s].setGravity(Gravity.CENTER);
                                tv2[k][s].setLayoutParams(gridCellParam2[k][s]);
                                if(i == 0){
                                    if(k == 0 && s == 0) {
                                        tv2[k][s].append("B" + j);
                                    }
                                    if(k == 1 && s == 1) {
                                        tv2[k][s].setGravity(Gravity.RIGHT);
                                        tv2[k][s].append(df.format(potentialsConsumers[j-1]).replace(",", "."));
                                    }
                                }
                                if(j == 0){
                                    if(k == 0 && s == 0) {
                                        tv2[k][s].append("A" + i);
                                    }
                                    if(k == 1 && s == 1) {
                                        tv2[k][s].setGravity(Gravity.BOTTOM);
                                        tv2[k][s].append(df.format(potentialsSuppliers[i-1]).replace(",", "."));
                                    }
                                }
                                layout2.addView(tv2[k][s]);
                            }
                        }
                    }
                }
            }

            // Restores the plan size so the commit below and the next round index the real
            // matrices.
            n--;
            m--;

            // Commits the redistributed plan only now, after the table was drawn from baseCell and
            // newBaseCell side by side.
            for(int i = 0; i < n; i++){
                for(int j = 0; j < m; j++){
                    baseCell[i][j] = newBaseCell[i][j];
                }
            }

            // The next buildCycle appends to these lists, so they have to start empty.
            iCycle.clear();
            jCycle.clear();

        }

        // Lists every basic cell as (load * cost) and sums them; loads 10 and 30 at costs 4 and 3
        // print (10 * 4) + (30 * 3) = 130. Fictitious cells cost 0 and added basic cells carry 0,
        // so neither changes the total.
        TextView tvAnswer = new TextView(this);
        tvAnswer.setTextColor(Color.BLACK);
        tvAnswer.append(Html.fromHtml("<b>" + getString(R.string.Answer) + "</b>"));
        tvAnswer.append("\n");
        double cntAnswer = 0;
        boolean firstTerm = true;
        for(int i = 0; i < n; i++){
            for(int j = 0; j < m; j++){
                if(baseCell[i][j] != INFINITY){
                    if(firstTerm){
                        tvAnswer.append("(" + df.format(baseCell[i][j]).replace(",", ".") + " * " + df.format(cost[i][j]).replace(",", ".") + ")");
                        cntAnswer += baseCell[i][j] * cost [i][j];
                        firstTerm = false;
                    }
                    else{
                        tvAnswer.append(" + (" + df.format(baseCell[i][j]).replace(",", ".") + " * " + df.format(cost[i][j]).replace(",", ".") + ")");
                        cntAnswer += baseCell[i][j] * cost [i][j];
                    }

                }
            }
        }
        tvAnswer.append(" = " + df.format(cntAnswer).replace(",", "."));
        llMain.addView(tvAnswer);

        tvSpace = new TextView(this);
        tvSpace.append("\n" + "\n");
        llMain.addView(tvSpace);

        // The legend is added last, below the answer.
        conventions();

    }

    //draws the border segments of a cell that lies on the cycle path
    public void drawWay(int iValue, int jValue, TextView[][] textView){

        // Paints the cycle border inside one path cell of the iteration table. A side of the 5x5
        // grid turns red when the path does not continue across it: at the table edge, at the
        // path's bounding-box edge, or when the neighbour on that side and every cell beyond it in
        // that row or column are off the path. answerDraw counts painted sides.
        int answerDraw = 0;

        if(jValue == m - 1){
            textView[0][4].setBackgroundResource(R.drawable.red_stil);
            textView[1][4].setBackgroundResource(R.drawable.red_stil);
            textView[2][4].setBackgroundResource(R.drawable.red_stil);
            textView[3][4].setBackgroundResource(R.drawable.red_stil);
            textView[4][4].setBackgroundResource(R.drawable.red_stil);
            answerDraw = 1;
        }
        else if(jValue != maxChainJ){
            // Right side: the neighbour at jValue + 1 is off the path; if it is the last column,
            // or no later cell in this row is on the path, the right edge is outer.
            if(chain[iValue][jValue + 1] == INFINITY) {
                if (!(jValue + 2 < m)) {
                    textView[0][4].setBackgroundResource(R.drawable.red_stil);
                    textView[1][4].setBackgroundResource(R.drawable.red_stil);
                    textView[2][4].setBackgroundResource(R.drawable.red_stil);
                    textView[3][4].setBackgroundResource(R.drawable.red_stil);
                    textView[4][4].setBackgroundResource(R.drawable.red_stil);
                    answerDraw = 1;
                }
                else{
                    int count = 0;
                    for(int i = jValue + 2; i < m; i ++){
                        if(chain[iValue][i] != INFINITY){
                            count++;
                        }
                    }
                    if(count == 0){
                        textView[0][4].setBackgroundResource(R.drawable.red_stil);
                        textView[1][4].setBackgroundResource(R.drawable.red_stil);
                        textView[2][4].setBackgroundResource(R.drawable.red_stil);
                        textView[3][4].setBackgroundResource(R.drawable.red_stil);
                        textView[4][4].setBackgroundResource(R.drawable.red_stil);
                        answerDraw = 1;
                    }
                }
            }
        }
        else{
            textView[0][4].setBackgroundResource(R.drawable.red_stil);
            textView[1][4].setBackgroundResource(R.drawable.red_stil);
            textView[2][4].setBackgroundResource(R.drawable.red_stil);
            textView[3][4].setBackgroundResource(R.drawable.red_stil);
            textView[4][4].setBackgroundResource(R.drawable.red_stil);
            answerDraw =  1;
        }

        // Left side mirrors the right, except that the bounding box is checked before the
        // neighbour.
        if(jValue == 0){
            textView[0][0].setBackgroundResource(R.drawable.red_stil);
            textView[1][0].setBackgroundResource(R.drawable.red_stil);
            textView[2][0].setBackgroundResource(R.drawable.red_stil);
            textView[3][0].setBackgroundResource(R.drawable.red_stil);
            textView[4][0].setBackgroundResource(R.drawable.red_stil);
            answerDraw += 1;
        }
        else if(jValue == minChainJ){
            textView[0][0].setBackgroundResource(R.drawable.red_stil);
            textView[1][0].setBackgroundResource(R.drawable.red_stil);
            textView[2][0].setBackgroundResource(R.drawable.red_stil);
            textView[3][0].setBackgroundResource(R.drawable.red_stil);
            textView[4][0].setBackgroundResource(R.drawable.red_stil);
            answerDraw += 1;
        }
        else if(chain[iValue][jValue - 1] == INFINITY) {
            if (!(jValue - 2 >= 0)) {
                textView[0][0].setBackgroundResource(R.drawable.red_stil);
                textView[1][0].setBackgroundResource(R.drawable.red_stil);
                textView[2][0].setBackgroundResource(R.drawable.red_stil);
                textView[3][0].setBackgroundResource(R.drawable.red_stil);
                textView[4][0].setBackgroundResource(R.drawable.red_stil);
                answerDraw += 1;
            }
            else{
                int count = 0;
                for(int i = jValue - 2; i >= 0; i --){
                    if(chain[iValue][i] != INFINITY){
                        count++;
                    }
                }
                if(count == 0){
                    textView[0][0].setBackgroundResource(R.drawable.red_stil);
                    textView[1][0].setBackgroundResource(R.drawable.red_stil);
                    textView[2][0].setBackgroundResource(R.drawable.red_stil);
                    textView[3][0].setBackgroundResource(R.drawable.red_stil);
                    textView[4][0].setBackgroundResource(R.drawable.red_stil);
                    answerDraw += 1;
                }
            }
        }

        // Bottom side uses the same tests along the column, against the last row and maxChainI.
        if(iValue == n - 1){
            textView[4][0].setBackgroundResource(R.drawable.red_stil);
            textView[4][1].setBackgroundResource(R.drawable.red_stil);
            textView[4][2].setBackgroundResource(R.drawable.red_stil);
            textView[4][3].setBackgroundResource(R.drawable.red_stil);
            textView[4][4].setBackgroundResource(R.drawable.red_stil);
            answerDraw += 1;
        }
        else if(iValue == maxChainI){
            textView[4][0].setBackgroundResource(R.drawable.red_stil);
            textView[4][1].setBackgroundResource(R.drawable.red_stil);
            textView[4][2].setBackgroundResource(R.drawable.red_stil);
            textView[4][3].setBackgroundResource(R.drawable.red_stil);
            textView[4][4].setBackgroundResource(R.drawable.red_stil);
            answerDraw += 1;
        }
        else if(chain[iValue + 1][jValue] == INFINITY) {
            if (!(iValue + 2 < n)) {
                textView[4][0].setBackgroundResource(R.drawable.red_stil);
                textView[4][1].setBackgroundResource(R.drawable.red_stil);
                textView[4][2].setBackgroundResource(R.drawable.red_stil);
                textView[4][3].setBackgroundResource(R.drawable.red_stil);
                textView[4][4].setBackgroundResource(R.drawable.red_stil);
                answerDraw += 1;
            }
            else{
                int count = 0;
                for(int i = iValue + 2; i < n; i ++){
                    if(chain[i][jValue] != INFINITY){
                        count++;
                    }
                }
                if(count == 0){
                    textView[4][0].setBackgroundResource(R.drawable.red_stil);
                    textView[4][1].setBackgroundResource(R.drawable.red_stil);
                    textView[4][2].setBackgroundResource(R.drawable.red_stil);
                    textView[4][3].setBackgroundResource(R.drawable.red_stil);
                    textView[4][4].setBackgroundResource(R.drawable.red_stil);
                    answerDraw += 1;
                }
            }
        }

        // Top side, against row 0 and minChainI.
        if(iValue == 0){
            textView[0][0].setBackgroundResource(R.drawable.red_stil);
            textView[0][1].setBackgroundResource(R.drawable.red_stil);
            textView[0][2].setBackgroundResource(R.drawable.red_stil);
            textView[0][3].setBackgroundResource(R.drawable.red_stil);
            textView[0][4].setBackgroundResource(R.drawable.red_stil);
            answerDraw += 1;
        }
        else if(iValue == minChainI){
            textView[0][0].setBackgroundResource(R.drawable.red_stil);
            textView[0][1].setBackgroundResource(R.drawable.red_stil);
            textView[0][2].setBackgroundResource(R.drawable.red_stil);
            textView[0][3].setBackgroundResource(R.drawable.red_stil);
            textView[0][4].setBackgroundResource(R.drawable.red_stil);
            answerDraw += 1;
        }
        else if(chain[iValue - 1][jValue] == INFINITY) {
            if (!(iValue - 2 >= 0)) {
                textView[0][0].setBackgroundResource(R.drawable.red_stil);
                textView[0][1].setBackgroundResource(R.drawable.red_stil);
                textView[0][2].setBackgroundResource(R.drawable.red_stil);
                textView[0][3].setBackgroundResource(R.drawable.red_stil);
                textView[0][4].setBackgroundResource(R.drawable.red_stil);
                answerDraw += 1;
            }
            else{
                int count = 0;
                for(int i = iValue - 2; i >= 0; i --){
                    if(chain[i][jValue] != INFINITY){
                        count++;
                    }
                }
                if(count == 0){
                    textView[0][0].setBackgroundResource(R.drawable.red_stil);
                    textView[0][1].setBackgroundResource(R.drawable.red_stil);
                    textView[0][2].setBackgroundResource(R.drawable.red_stil);
                    textView[0][3].setBackgroundResource(R.drawable.red_stil);
                    textView[0][4].setBackgroundResource(R.drawable.red_stil);
                    answerDraw += 1;
                }
            }
        }

        //inner cell of the path: mark the corner turning towards the neighbouring path cells
        if(answerDraw == 0){
            // A cell with no painted side is a turn of the path inside the box, so only the corner
            // spacer facing both path neighbours is painted. The neighbours are the cells numbered
            // one less and one more; number 1 and the highest number lack one, so the path's ends
            // are joined through the cycle's last and first vertices.
            int countMin = 0;
            int countMax = 0;
            int iIntermediateMin = 0;
            int jIntermediateMin = 0;
            int iIntermediateMax = 0;
            int jIntermediateMax = 0;
            for(int s = 0; s < n; s++){
                for(int k = 0; k < m; k++){
                    if(chain[s][k] != INFINITY){
                        if(chain[s][k] == chain[iValue][jValue] - 1){
                            countMin++;
                            iIntermediateMin = s;
                            jIntermediateMin = k;
                        }
                        if(chain[s][k] == chain[iValue][jValue] + 1){
                            countMax++;
                            iIntermediateMax = s;
                            jIntermediateMax = k;
                        }
                    }
                }
            }
            if(countMax == 0){
                iIntermediateMax = iCycle.get(0);
                jIntermediateMax = jCycle.get(0);
            }
            if(countMin == 0){
                iIntermediateMin = iCycle.get(iCycle.size() - 1);
                jIntermediateMin = jCycle.get(iCycle.size() - 1);
            }
            int x = 0;
            int y = 0;
            // If the predecessor lies in the same row, y points towards it and x towards the
            // successor; otherwise x points to the predecessor and y to the successor. A
            // predecessor to the left and a successor below select textView[4][0], the bottom-left
            // corner.
            if(iIntermediateMin == iValue){
                if(jIntermediateMin < jValue){
                    y = 0;
                }
                else{
                    y = 4;
                }
                if(iIntermediateMax < iValue){
                    x = 0;
                }
                else{
                    x = 4;
                }
            }
            else{
                if(iIntermediateMin < iValue) {
                    x = 0;
                }
                else{
                    x = 4;
                }
                if(jIntermediateMax < jValue){
                    y = 0;
                }
                else{
                    y = 4;
                }
            }
            textView[x][y].setBackgroundResource(R.drawable.red_stil);
        }

    }

    /**
     * Fills the initial plan from the top-left cell: each step gives the current cell the smaller
     * of remaining supply and demand. Supplies 30 and 20 with demands 10 and 40 give (0,0)=10,
     * move right, (0,1)=20, move down, (1,1)=20, ending with three basic cells.
     */
    public void northwestCorner(){
        int check = 1;
        int i = 0;
        int j = 0;
        double x;
        while (check != 0){
            if(suppliers[i] < consumers[j]){
                x = suppliers[i];
            }
            else{
                x = consumers[j];
            }
            baseCell[i][j] = x;
            suppliers[i] -= x;
            consumers[j] -= x;
            // Only the first allocation in a row or column records a remainder, because later
            // visits find the slot non-zero; a first remainder of 0 leaves it at 0.
            if(intermediateSuppliers[i] == 0){
                intermediateSuppliers[i] = suppliers[i];
            }
            if(intermediateConsumers[j] == 0){
                intermediateConsumers[j] = consumers[j];
            }
            // Both indices can advance in one step when supply and demand run out together; that
            // skips a cell and leaves the plan degenerate, which addBaseCell compensates for
            // later.
            if(suppliers[i] == 0){
                i++;
            }
            if(consumers[j] == 0){
                j++;
            }
            // Stops once the last supplier and last consumer are both empty; with the totals equal
            // after padding that happens at the final cell (n - 1, m - 1).
            if(suppliers[n - 1] == 0 && consumers[m - 1] == 0){
                check = 0;
            }
        }
    }

    /**
     * Estimate of each free cell is its cost minus the sum of its row and column potentials; cost
     * 4 with potentials -2 and 2 gives 4. A negative estimate means moving goods into that cell
     * lowers the total cost.
     */
    public void calculatingValues(){
        for(int i = 0; i < n; i++){
            for(int j = 0; j < m; j++){
                if(baseCell[i][j] == INFINITY){
                    values[i][j] = cost[i][j] - (potentialsSuppliers[i] + potentialsConsumers[j]);
                }
            }
        }
    }

    /**
     * Derives potentials from the basic cells, where cost equals supplier potential plus consumer
     * potential, starting from supplier 0 at 0. With costs 2 and 3 in row 0 and 1 at (1,1), all
     * basic, row 0 gives consumer potentials 2 and 3, and row 1 then gets 1 - 3 = -2.
     */
    public void calculatingPotentials(){
        for(int i = 0; i < n; i++){
            potentialsSuppliers[i] = INFINITY;
        }
        for(int i = 0; i < m; i++){
            potentialsConsumers[i] = INFINITY;
        }
        potentialsSuppliers[0] = 0; //potential of the first supplier
        int check = 1;
        int countPotentialsConsumers = 0;
        int countPotentialsSuppliers = 0;
        int i = 0;
        while (check != 0) {
            // A row with a known potential fixes the consumer potential of each of its basic
            // cells.
            if(potentialsSuppliers[i] != INFINITY){
                for(int j = 0; j < m; j++) {
                    if(baseCell[i][j] != INFINITY) {
                        potentialsConsumers[j] = cost[i][j] - potentialsSuppliers[i];
                        countPotentialsConsumers++;
                    }
                }
            }
            else{
                // An unknown row first takes its potential from any basic cell whose consumer
                // potential is known, then spreads it to its other basic cells.
                for(int j = 0; j < m; j++) {
                    if(baseCell[i][j] != INFINITY) {
                        if (potentialsConsumers[j] != INFINITY) {
                            potentialsSuppliers[i] = cost[i][j] - potentialsConsumers[j];
                            countPotentialsSuppliers++;
                        }
                    }
                }
                for(int j = 0; j < m; j++) {
                    if(baseCell[i][j] != INFINITY) {
                        if (potentialsSuppliers[i] != INFINITY) {
                            potentialsConsumers[j] = cost[i][j] - potentialsSuppliers[i];
                            countPotentialsConsumers++;
                        }
                    }
                }
            }
            if(i == n - 1){
                check = 0;
            }
            i++;
        }
        // The tallies count assignments, not distinct potentials, and a row or column reached
        // twice counts twice; when they do not come out at exactly m and n, further passes run.
        if(countPotentialsConsumers != m || countPotentialsSuppliers != n){
            calculatingPotentialsOnceMore();
        }
    }

    //repeats the passes until every potential is known
    public void calculatingPotentialsOnceMore(){
        // Repeats the same row pass without tallies; afterwards every potential still at INFINITY
        // triggers another call, so passes repeat until each supplier and consumer potential is
        // known.
        int check = 1;
        int i = 0;
        while (check != 0) {
            if(potentialsSuppliers[i] != INFINITY){
                for(int j = 0; j < m; j++) {
                    if(baseCell[i][j] != INFINITY) {
                        potentialsConsumers[j] = cost[i][j] - potentialsSuppliers[i];
                    }
                }
            }
            else{
                for(int j = 0; j < m; j++) {
                    if(baseCell[i][j] != INFINITY) {
                        if (potentialsConsumers[j] != INFINITY) {
                            potentialsSuppliers[i] = cost[i][j] - potentialsConsumers[j];
                        }
                    }
                }
                for(int j = 0; j < m; j++) {
                    if(baseCell[i][j] != INFINITY) {
                        if (potentialsSuppliers[i] != INFINITY) {
                            potentialsConsumers[j] = cost[i][j] - potentialsSuppliers[i];
                        }
                    }
                }
            }
            if(i == n - 1){
                check = 0;
            }
            i++;
        }
        for(i = 0; i < n; i++) {
            if (potentialsSuppliers[i] == INFINITY) {
                calculatingPotentialsOnceMore();
            }
        }
        for(i = 0; i < m; i++){
            if(potentialsConsumers[i] == INFINITY){
                calculatingPotentialsOnceMore();
            }
        }
    }

    //turns one free cell with exactly two basic neighbours into a basic cell with zero load
    public void addBaseCell(){
        // Scans row by row for a free cell with exactly two basic neighbours among its four
        // orthogonal ones, then checks one more cell chosen from those neighbours; if that cell is
        // free, the scanned cell becomes basic and the method returns, so each call adds at most
        // one cell.
        for(int i = 0; i < n; i++) {
            for(int j = 0; j < m; j++) {
                if(baseCell[i][j] == INFINITY) {
                    int countNeighbours = 0;
                    boolean hasUp = false;
                    boolean hasDown = false;
                    boolean hasLeft = false;
                    boolean hasRight = false;
                    int iNeighbour = i - 1;
                    if(iNeighbour >= 0 && baseCell[iNeighbour][j] != INFINITY){
                        countNeighbours++;
                        hasUp = true;
                    }
                    int iBelow = i + 1;
                    if(iBelow <= n - 1 && baseCell[iBelow][j] != INFINITY){
                        countNeighbours++;
                        hasDown = true;
                    }
                    int jNeighbour = j - 1;
                    if(jNeighbour >= 0 && baseCell[i][jNeighbour] != INFINITY){
                        countNeighbours++;
                        hasLeft = true;
                    }
                    int jRight = j + 1;
                    if(jRight <= m - 1 && baseCell[i][jRight] != INFINITY){
                        countNeighbours++;
                        hasRight = true;
                    }
                    // The extra cell takes column j + 1 if there is a right neighbour, else j - 1
                    // if a left one, else 0; and row i - 1 if an upper neighbour, else i + 1 if a
                    // lower one, else 0. An upper and a right neighbour select the diagonal cell
                    // (i - 1, j + 1).
                    if(countNeighbours == 2){
                        if(!hasLeft){
                            jNeighbour = 0;
                        }
                        if(hasRight){
                            jNeighbour = jRight;
                        }
                        if(!hasDown){
                            iBelow = 0;
                        }
                        if(!hasUp){
                            iNeighbour = iBelow;
                        }
                        if(baseCell[iNeighbour][jNeighbour] == INFINITY){
                            // Load 0 leaves every row and column total unchanged while giving the
                            // potentials one more equation.
                            baseCell[i][j] = 0;
                            countBaseCell++;
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans every cell; basic ones hold INFINITY and never win. The coordinates move only on a
     * strictly smaller value, so among equal estimates the earlier one in row order is kept.
     */
    public void findMinValue(){
        minValue = INFINITY;
        for(int i = 0; i < n; i++){
            for(int j = 0; j < m; j++) {
                if(values[i][j] < minValue){
                    minValue = values[i][j];
                    iMinValue = i;
                    jMinValue = j;
                }
            }
        }
    }

    //builds the redistribution cycle starting at the cell with the minimal estimate
    public void buildCycle(){

        // Finds the closed path through the entering cell, alternating row and column moves among
        // basic cells, marks its vertices + and -, shifts the smallest minus load into
        // newBaseCell, and numbers the path cells in chain for drawWay.
        double[][] tempBaseCell = new double[n][m];
        iCycle.add(iMinValue);
        jCycle.add(jMinValue);

        // Backtracking erases dead ends only in this copy, so baseCell itself is untouched.
        for(int i = 0; i < n; i++){
            for(int j = 0; j < m; j++){
                tempBaseCell[i][j] = baseCell[i][j];
            }
        }

        //alternately search along the row and along the column for a basic cell;
        //a dead end is removed from the temporary table and the path steps back
        int action = 1;   //1 - search along the row, -1 - along the column
        int check = 1;
        int j, i;
        // Example: entering cell (1,0) with basic cells (0,0), (0,1) and (1,1): the row search
        // adds (1,1), the column search (0,1), the row search (0,0); four vertices and column 0
        // matches the start, so the loop ends.
        while (check != 0){
            if(action == 1) {
                j = 0;
                int countIfZero = 0;
                while (j < m) {
                    // The last vertex's own column is skipped so the path always moves; the
                    // entering cell is free and never matches.
                    if (j != jCycle.get(jCycle.size() - 1) && tempBaseCell[iCycle.get(iCycle.size() - 1)][j] != INFINITY) {
                        jCycle.add(j);
                        iCycle.add(iCycle.get(iCycle.size() - 1));
                        break;
                    }
                    // countIfZero is set only when the scan reaches the last column without a
                    // match.
                    if(j == m - 1){
                        countIfZero++;
                    }
                    j++;
                }
                if(countIfZero != 0){
                    // The start vertex is never removed, so the path always begins at the entering
                    // cell.
                    if(iCycle.size() > 1) {
                        tempBaseCell[iCycle.get(iCycle.size() - 1)][jCycle.get(jCycle.size() - 1)] = INFINITY;
                        iCycle.remove(iCycle.size() - 1);
                        jCycle.remove(jCycle.size() - 1);
                    }
                }
                // The direction flips even after a removal: the search that found the removed
                // vertex is repeated from the vertex before it, now without that cell.
                action = -1;
            }
            else{
                i = 0;
                int countIfZero = 0;
                while (i < n) {
                    if (i != iCycle.get(iCycle.size() - 1) && tempBaseCell[i][jCycle.get(jCycle.size() - 1)] != INFINITY) {
                        jCycle.add(jCycle.get(jCycle.size() - 1));
                        iCycle.add(i);
                        break;
                    }
                    if(i == n - 1){
                        countIfZero++;
                    }
                    i++;
                }
                if(countIfZero != 0){
                    if(iCycle.size() > 1) {
                        tempBaseCell[iCycle.get(iCycle.size() - 1)][jCycle.get(jCycle.size() - 1)] = INFINITY;
                        iCycle.remove(iCycle.size() - 1);
                        jCycle.remove(jCycle.size() - 1);
                    }
                }
                action = 1;
            }

            // Needs at least four vertices and a last vertex sharing a row or column with the
            // entering cell, so that the path can close.
            if (iCycle.size() > 3){
                if (iCycle.get(iCycle.size() - 1) == iMinValue || jCycle.get(jCycle.size() - 1) == jMinValue) {
                    check = 0;
                }
            }
        }

        // Odd positions on the path are minus cells; the shifted amount starts at vertex 1, the
        // first minus cell, and becomes the smallest load among them. Signs go into cycle: +1 on
        // the entering cell, then alternating.
        minMinusCell = baseCell[iCycle.get(1)][jCycle.get(1)];
        int iMinMinusCell = iCycle.get(1);
        int jMinMinusCell = jCycle.get(1);
        int znak = 1;  //1 - cell with (+), -1 - cell with (-)
        for(i = 0; i < iCycle.size(); i++) {
            if(znak == -1){
                if(baseCell[iCycle.get(i)][jCycle.get(i)] < minMinusCell){
                    minMinusCell = baseCell[iCycle.get(i)][jCycle.get(i)];
                    iMinMinusCell = iCycle.get(i);
                    jMinMinusCell = jCycle.get(i);
                }
            }
            cycle[iCycle.get(i)][jCycle.get(i)] = znak;
            znak *= -1;
        }
        // Tie-break: if a later minus cell carries the same minimal load and its cost exceeds that
        // of the cell first chosen, it becomes the leaving cell instead.
        znak = 1;
        double costMinCycle = cost[iMinMinusCell][jMinMinusCell];
        for(i = 0; i < iCycle.size(); i++){
            if(znak == -1){
                if(baseCell[iCycle.get(i)][jCycle.get(i)] == minMinusCell){
                    if(cost[iCycle.get(i)][jCycle.get(i)] > costMinCycle){
                        iMinMinusCell = iCycle.get(i);
                        jMinMinusCell = jCycle.get(i);
                    }
                }
            }
            znak *= -1;
        }

        // The leaving cell stops being basic, the entering cell receives the shifted amount, and
        // every other vertex still basic gains or loses it by its sign. Minus loads 20 and 10 give
        // 10: the cell with 10 leaves, and row and column totals stay unchanged.
        newBaseCell[iMinMinusCell][jMinMinusCell] = INFINITY;
        newBaseCell[iCycle.get(0)][jCycle.get(0)] = minMinusCell;
        for(i = 1; i < iCycle.size(); i++){
            if(newBaseCell[iCycle.get(i)][jCycle.get(i)] != INFINITY){
                if(cycle[iCycle.get(i)][jCycle.get(i)] == 1){
                    newBaseCell[iCycle.get(i)][jCycle.get(i)] += minMinusCell;
                }
                else if(cycle[iCycle.get(i)][jCycle.get(i)] == -1){
                    newBaseCell[iCycle.get(i)][jCycle.get(i)] -= minMinusCell;
                }
            }
        }

        //numbers the cells of the path; segments alternate between row and column
        znak = 1;
        // Walks each segment from one vertex towards the next, numbering every cell passed; a row
        // segment from column 1 to a vertex in column 4 numbers (row,1), (row,2), (row,3), and the
        // end vertex is numbered as the start of the next segment. Only one loop of each pair
        // runs, by direction.
        int number = 0;
        for(i = 0; i < iCycle.size(); i++){
            // The final segment runs from the last vertex back to the entering cell, closing the
            // numbering around the loop.
            if(i == iCycle.size() - 1){
                if(znak == 1){
                    for(j = jCycle.get(i); j < jCycle.get(0); j++){
                        number++;
                        chain[iCycle.get(i)][j] = number;
                    }
                    for(j = jCycle.get(i); j > jCycle.get(0); j--){
                        number++;
                        chain[iCycle.get(i)][j] = number;
                    }
                }
                else{
                    for(j = iCycle.get(i); j < iCycle.get(0); j++){
                        number++;
                        chain[j][jCycle.get(i)] = number;
                    }
                    for(j = iCycle.get(i); j > iCycle.get(0); j--){
                        number++;
                        chain[j][jCycle.get(i)] = number;
                    }
                }
            }
            else{
                if(znak == 1){
                    for(j = jCycle.get(i); j < jCycle.get(i+1); j++){
                        number++;
                        chain[iCycle.get(i)][j] = number;
                    }
                    for(j = jCycle.get(i); j > jCycle.get(i+1); j--){
                        number++;
                        chain[iCycle.get(i)][j] = number;
                    }
                }
                else{
                    for(j = iCycle.get(i); j < iCycle.get(i+1); j++){
                        number++;
                        chain[j][jCycle.get(i)] = number;
                    }
                    for(j = iCycle.get(i); j > iCycle.get(i+1); j--){
                        number++;
                        chain[j][jCycle.get(i)] = number;
                    }
                }

            }
            znak *= -1;
        }

        // Bounding box of the numbered path, used by drawWay to detect outer edges.
        minChainI = iCycle.get(0);
        maxChainI = iCycle.get(0);
        minChainJ = jCycle.get(0);
        maxChainJ = jCycle.get(0);
        for(i = 0; i < n; i++){
            for(j = 0; j < m; j++){
                if(chain [i][j] != INFINITY){
                    if(minChainI > i){
                        minChainI = i;
                    }
                    if(maxChainI < i){
                        maxChainI = i;
                    }
                    if(minChainJ > j){
                        minChainJ = j;
                    }
                    if(maxChainJ < j){
                        maxChainJ = j;
                    }
                }
            }
        }

    }

    //legend of the symbols used in the tables
    public void conventions(){

        // Appends a legend explaining each colour and position used in the tables, followed by two
        // sample header cells showing where supplier and consumer potentials appear.
        GridLayout gridLayout7 = new GridLayout(this);
        gridLayout7.setRowCount(8);
        gridLayout7.setColumnCount(2);

        TextView [][] textView4 = new TextView[8][2];
        GridLayout.LayoutParams [][] gridCellParam4 = new GridLayout.LayoutParams [8][2];
        for(int i = 0; i < 8; i++){
            for(int j = 0; j < 2; j++){
                gridCellParam4[i][j] = new GridLayout.LayoutParams();
                gridCellParam4[i][j].setGravity(Gravity.FILL);
                textView4[i][j] = new TextView(this);
                textView4[i][j].setHint("00");
                textView4[i][j].setHintTextColor(1);
                if(j == 1){
                    textView4[i][j].setTextColor(Color.BLACK);
                }
                else{
                    textView4[i][j].setGravity(Gravity.CENTER);
                    textView4[i][j].setBackgroundResource(R.drawable.white_stil);
                    textView4[i][j].setLayoutParams(gridCellParam4[i][j]);
                }

            }
        }

        TextView tv7 = new TextView(this);
        tv7.setTextColor(Color.BLACK);
        tv7.append(Html.fromHtml("<b>" + getString(R.string.Conventions) + "</b>"));

        // The sample colours match the tables: green for loads, blue for estimates, yellow for
        // loads after redistribution.
        textView4[0][0].setText("x");
        textView4[0][1].setText(getString(R.string.FreightCost));
        textView4[1][0].setTypeface(Typeface.DEFAULT_BOLD);
        textView4[1][0].setTextColor(0xFF009300);
        textView4[1][0].setText("x");
        textView4[1][1].setText(getString(R.string.NumberGoodsTransportations));
        textView4[2][0].setTextColor(Color.BLUE);
        textView4[2][0].setText("x");
        textView4[2][1].setText(getString(R.string.NonBasicCellEstimates));
        textView4[3][0].setTextColor(0xFFD8C006);
        textView4[3][0].setText("x");
        textView4[3][1].setGravity(Gravity.LEFT);
        textView4[3][1].setText(getString(R.string.TheNumberOfGoodsTransported));
        textView4[4][0].setTextColor(Color.BLACK);
        textView4[4][0].setText("+/-");
        textView4[4][1].setGravity(Gravity.LEFT);
        textView4[4][1].setText(getString(R.string.TheAndSigns));

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setGravity(Gravity.CENTER);
        GridLayout.LayoutParams gridCellParam5 = new GridLayout.LayoutParams();
        gridCellParam5.setGravity(Gravity.FILL);
        linearLayout.setLayoutParams(gridCellParam5);
        GridLayout.LayoutParams gridCellParam6 = new GridLayout.LayoutParams();
        gridCellParam6.setGravity(Gravity.FILL_HORIZONTAL);
        // Row 5's sample is a red strip whose hint of zeros gives it width; it is wrapped in a
        // LinearLayout so it centres in its grid cell.
        textView4[5][0].setBackgroundResource(R.drawable.red_stil);
        textView4[5][0].setTextSize(3);
        textView4[5][0].setLayoutParams(gridCellParam6);
        textView4[5][0].setHint("00000000000");
        textView4[5][1].setText(getString(R.string.UnitOfTheCycle));
        linearLayout.addView(textView4[5][0]);
        textView4[6][0].setTextColor(Color.BLACK);
        textView4[6][0].setText("S");
        textView4[6][1].setText(getString(R.string.Suppliers));
        textView4[7][0].setTextColor(Color.BLACK);
        textView4[7][0].setText("C");
        textView4[7][1].setText(getString(R.string.Consumers));

        gridLayout7.addView(textView4[0][0]);
        gridLayout7.addView(textView4[0][1]);
        gridLayout7.addView(textView4[1][0]);
        gridLayout7.addView(textView4[1][1]);
        gridLayout7.addView(textView4[2][0]);
        gridLayout7.addView(textView4[2][1]);
        gridLayout7.addView(textView4[3][0]);
        gridLayout7.addView(textView4[3][1]);
        gridLayout7.addView(textView4[4][0]);
        gridLayout7.addView(textView4[4][1]);
        gridLayout7.addView(linearLayout);
        gridLayout7.addView(textView4[5][1]);
        gridLayout7.addView(textView4[6][0]);
        gridLayout7.addView(textView4[6][1]);
        gridLayout7.addView(textView4[7][0]);
        gridLayout7.addView(textView4[7][1]);

        LinearLayout linearLayoutConv = new LinearLayout(this);
        linearLayoutConv.addView(gridLayout7);
        llMain.addView(tv7);
        llMain.addView(linearLayoutConv);

        TextView tvSpace8 = new TextView(this);
        tvSpace8.setTextSize(2);
        llMain.addView(tvSpace8);

        GridLayout gridLayout8 = new GridLayout(this);
        gridLayout8.setRowCount(1);
        gridLayout8.setColumnCount(2);

        GridLayout gridLayoutPotential = new GridLayout(this);
        gridLayoutPotential.setRowCount(2);
        gridLayoutPotential.setColumnCount(2);
        gridLayoutPotential.setBackgroundResource(R.drawable.white_stil);

        TextView [][] textViewPotential = new TextView[2][2];
        for(int i = 0; i < 2; i++){
            for(int j = 0; j < 2; j++){
                textViewPotential[i][j] = new TextView(this);
                textViewPotential[i][j].setHint("00");
                textViewPotential[i][j].setHintTextColor(1);
                textViewPotential[i][j].setGravity(Gravity.CENTER);
                textViewPotential[i][j].setTextColor(Color.BLACK);
                gridLayoutPotential.addView(textViewPotential[i][j]);
            }
        }
        // Supplier sample: Ai top-left and x bottom-right, as in the iteration table's column 0;
        // the newline gives the cell height.
        textViewPotential[0][0].append("Ai");
        textViewPotential[0][1].append("\n");
        textViewPotential[1][1].append("x");
        GridLayout.LayoutParams gridCellParam8 = new GridLayout.LayoutParams();
        gridCellParam8.setGravity(Gravity.FILL_VERTICAL);
        LinearLayout linearLayoutPotential = new LinearLayout(this);
        linearLayoutPotential.setGravity(Gravity.CENTER);
        linearLayoutPotential.setLayoutParams(gridCellParam8);
        TextView tvPotential = new TextView(this);
        tvPotential.setTextColor(Color.BLACK);
        tvPotential.append(getString(R.string.ValuePotentialSupplier));
        gridLayout8.addView(gridLayoutPotential);
        linearLayoutPotential.addView(tvPotential);
        gridLayout8.addView(linearLayoutPotential);

        llMain.addView(gridLayout8);

        TextView tvSpace9 = new TextView(this);
        tvSpace9.setTextSize(2);
        llMain.addView(tvSpace9);

        GridLayout gridLayout9 = new GridLayout(this);
        gridLayout9.setRowCount(1);
        gridLayout9.setColumnCount(2);

        GridLayout gridLayoutPotential2 = new GridLayout(this);
        gridLayoutPotential2.setRowCount(2);
        gridLayoutPotential2.setColumnCount(2);
        gridLayoutPotential2.setBackgroundResource(R.drawable.white_stil);

        TextView [][] textViewPotential2 = new TextView[2][2];
        for(int i = 0; i < 2; i++){
            for(int j = 0; j < 2; j++){
                textViewPotential2[i][j] = new TextView(this);
                textViewPotential2[i][j].setHint("00");
                textViewPotential2[i][j].setHintTextColor(1);
                textViewPotential2[i][j].setGravity(Gravity.CENTER);
                textViewPotential2[i][j].setTextColor(Color.BLACK);
                gridLayoutPotential2.addView(textViewPotential2[i][j]);
            }
        }
        // Consumer sample: Bi top-left and x right-aligned at bottom, as in row 0; the spaces give
        // the cell width.
        textViewPotential2[0][0].append("Bi");
        textViewPotential2[0][1].append("          ");
        gridCellParam8 = new GridLayout.LayoutParams();
        gridCellParam8.setGravity(Gravity.FILL_HORIZONTAL);
        textViewPotential2[1][1].setLayoutParams(gridCellParam8);
        textViewPotential2[1][1].setGravity(Gravity.RIGHT);
        textViewPotential2[1][1].append("x");
        gridCellParam8 = new GridLayout.LayoutParams();
        gridCellParam8.setGravity(Gravity.VERTICAL_GRAVITY_MASK);
        linearLayoutPotential = new LinearLayout(this);
        linearLayoutPotential.setGravity(Gravity.CENTER);
        linearLayoutPotential.setLayoutParams(gridCellParam8);
        tvPotential = new TextView(this);
        tvPotential.setTextColor(Color.BLACK);
        tvPotential.append(getString(R.string.ValuePotentialConsumer));
        gridLayout9.addView(gridLayoutPotential2);
        linearLayoutPotential.addView(tvPotential);
        gridLayout9.addView(linearLayoutPotential);

        llMain.addView(gridLayout9);

    }

    /**
     * Pads a problem with more demand than supply by a last fictitious supplier holding the
     * difference at cost 0; supply 40 against demand 50 adds a supplier of 10. The arrays are
     * rebuilt from the saved input, so this must run before northwestCorner consumes anything.
     */
    public void addLine(){
        n++;                            //fictitious supplier row
        suppliers = new double[n];
        suppliers_previous = new double[n];
        for(int h = 0; h < n; h++){
            if(h == n - 1){
                suppliers[h] = sumConsumers - sumSuppliers;
                suppliers_previous[h] = sumConsumers - sumSuppliers;
            }
            else{
                suppliers[h] = suppliers_save[h];
                suppliers_previous[h] = suppliers_save[h];
            }
        }
        // Afterwards both sums equal the demand total, which the initial table shows as its two
        // grand totals.
        sumSuppliers = sumConsumers;
        cost = new double[n][m];
        for(int i = 0; i < n; i++){
            for(int j = 0; j < m; j++){
                if (i == n - 1){
                    cost[i][j] = 0;
                }
                else
                    cost[i][j] = cost_save[i][j];
            }
        }
    }

    /**
     * Mirror of addLine for surplus supply: appends a fictitious consumer taking the difference at
     * cost 0, rebuilt from the saved demands and costs.
     */
    public void addColum(){
        m++;                            //fictitious consumer column
        consumers = new double[m];
        consumers_previous = new double[m];
        for(int h = 0; h < m; h++){
            if(h == m - 1){
                consumers[h] = sumSuppliers - sumConsumers;
                consumers_previous[h] = sumSuppliers - sumConsumers;
            }
            else{
                consumers[h] = consumers_save[h];
                consumers_previous[h] = consumers_save[h];
            }
        }
        sumConsumers = sumSuppliers;
        cost = new double[n][m];
        for(int i = 0; i < n; i++){
            for(int j = 0; j < m; j++){
                if (j == m - 1){
                    cost[i][j] = 0;
                }
                else
                    cost[i][j] = cost_save[i][j];
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflates menu_result, which supplies the save item handled below.
        getMenuInflater().inflate(R.menu.menu_result, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Save asks for a name and writes the input to the "saved" table; the up arrow closes the
        // activity.
        switch (item.getItemId()) {
            case R.id.save:

            // The current time, formatted in the default locale, serves as the hint and as the
            // name when the field is left empty.
            final String date = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm").format(Calendar.getInstance().getTime());

            LayoutInflater li = LayoutInflater.from(context);
            View promptsView = li.inflate(R.layout.dialog_addition, null);
            AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(context);
            mDialogBuilder.setView(promptsView);
            // The database handle and ContentValues are created up front so that the dialog
            // listeners, which run later, can share them.
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            final ContentValues cv = new ContentValues();

            final EditText userInput = promptsView.findViewById(R.id.input_text);
            userInput.setHint(date);
            mDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    name = userInput.getText().toString();

                    if(name.equals("")){
                        name = date;
                    }
                    // Names are matched exactly; a match leads to an overwrite prompt instead of a
                    // second row with the same name.
                    Cursor c = db.query("saved", null, "name = ?", new String[]{name}, null, null, null);
                    if (c.moveToFirst()) {
                        int idRealIndex = c.getColumnIndex("_id");

                        id_overwrite = c.getInt(idRealIndex);
                        //a save with this name exists: ask before overwriting it
                        LayoutInflater li = LayoutInflater.from(context);
                        View promptsView1 = li.inflate(R.layout.save_exist, null);
                        AlertDialog.Builder mDialogBuilder1 = new AlertDialog.Builder(context);
                        mDialogBuilder1.setView(promptsView1);
                        mDialogBuilder1.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int id){

                                // Overwriting deletes the old row by its _id and inserts a fresh
                                // one with the new date and data.
                                db.delete("saved", "_id = ?", new String[]{String.valueOf(id_overwrite)});

                                String json1 = matricesToJson();

                                cv.put("name", name);
                                // n_save and m_save store the unpadded size, matching the arrays
                                // matricesToJson writes.
                                cv.put("n", n_save);
                                cv.put("m", m_save);
                                cv.put("date", date);
                                cv.put("mas", json1);
                                db.insert("saved", null, cv);

                                Toast a = Toast.makeText(getApplicationContext(), name + " " +
                                        getString(R.string.SavedSuccessfully), Toast.LENGTH_SHORT);
                                a.show();
                            }
                        })

                                .setNegativeButton(getString(R.string.Cancel),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                        AlertDialog alertDialog1 = mDialogBuilder1.create();
                        alertDialog1.show();
                    }
                    else {
                        String json1 = matricesToJson();

                        cv.put("name", name);
                        cv.put("n", n_save);
                        cv.put("m", m_save);
                        cv.put("date", date);
                        cv.put("mas", json1);
                        db.insert("saved", null, cv);

                        Toast a = Toast.makeText(getApplicationContext(), name + " " +
                                getString(R.string.SavedSuccessfully), Toast.LENGTH_SHORT);
                        a.show();
                    }
                    c.close();
                }
            })

                    .setNegativeButton(getString(R.string.Cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
            AlertDialog alertDialog = mDialogBuilder.create();
            alertDialog.show();
            break;

            // The up arrow finishes the activity; both cases then fall through to the superclass
            // call.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serialises the unpadded input into one JSON object: costs in row-major order under cost1,
     * cost2 and so on, then suppliers1.. and consumers1..; for a 2 by 3 problem cost4 is row 1,
     * column 0. These keys differ from the Intent extras read in onCreate.
     */
    public String matricesToJson(){
        JSONObject object = new JSONObject();
        int cntC = 0;
        try{
            for(int i1 = 0; i1 < n_save; i1++){
                for(int j1 = 0; j1 < m_save; j1++) {
                    cntC++;
                    object.put("cost" + cntC, cost_save[i1][j1]);
                }
            }
            int cntS = 0;
            for(int i1 = 0; i1 < n_save; i1++){
                cntS++;
                object.put("suppliers" + cntS, suppliers_save[i1]);
            }
            int cntCon = 0;
            for(int j1 = 0; j1 < m_save; j1++) {
                cntCon++;
                object.put("consumers" + cntCon, consumers_save[j1]);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        return object.toString();
    }

    /**
     * Requests an ad only when none is waiting, so repeated calls do not start a second load.
     */
    private void loadRewardedVideoAd() {
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());
        }
    }


    /**
     * Runs on a granted reward: clears the ad card from llSolutionMain and puts the collected
     * later iterations in its place, left-aligned.
     */
    private void addSolution(){
        llSolutionMain.removeAllViews();
        llSolutionMain.setGravity(Gravity.LEFT);
        llSolutionMain.addView(llSolution);
    }

    /**
     * Opens the store listing through ACTION_VIEW, leaving the choice of handler to the system.
     */
    private void downloadApp(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zenvinex.premium"));
        startActivity(browserIntent);
    }

    /**
     * Plays a loaded ad; otherwise taps one to three show a wait message and every later tap a
     * connection hint.
     */
    private void showRewardedVideo() {
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
        else {
            if(numberIsLoaded < 3) {
                Toast.makeText(this, getString(R.string.WaitForADLoad), Toast.LENGTH_SHORT).show();
                numberIsLoaded++;
            }
            else if(numberIsLoaded > 2){
                Toast.makeText(this, getString(R.string.CheckInternetConnection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next ad as soon as one is closed, so a later tap can play again.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // The reward is what reveals iterations two onwards.
        addSolution();
    }

    /**
     * The remaining callbacks take no action; a failed load is noticed only through the toasts in
     * showRewardedVideo.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int error) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    public void onRewardedVideoCompleted() {
    }
}
