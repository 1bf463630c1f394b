/*
 * Represents one saved row as a list item: it binds the row's name, n, m and date into a
 * SimplexViewHolder and wires two click actions. Both actions parse the stored JSON text into an
 * n-by-m cost matrix plus n supplier and m consumer values. They then pack these as Intent extras
 * for Result or EditSimplex. The JSON keys number cells from 1 in row-major order, while the
 * extras are keyed by zero-based indices.
 */
package com.zenvinex.free;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

public class SimplexViewType implements ViewType {
    private Context context;
    private String name;
    private int n;
    private int m;
    private String date;
    private int id;
    /**
     * JSON text from the mas column, parsed again on every click rather than cached.
     */
    private String body;

    public SimplexViewType(String name, String date,int n,int m,int id,String masString,Context context) {
        this.name = name;
        this.date = date;
        this.n = n;
        this.m = m;
        this.id = id;
        this.body = masString;
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        return ViewType.SIMPLEX_METHOD;
    }
    @Override
    public int getItemViewId() {
        // The table's _id, used by RVAdapter to delete this row on swipe.
        return this.id;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolderFactory.SimplexViewHolder simplexViewHolder = (ViewHolderFactory.SimplexViewHolder) holder;
        simplexViewHolder.name.setText(name);
        simplexViewHolder.row.setText(String.valueOf(n));
        simplexViewHolder.columns.setText(String.valueOf(m));
        simplexViewHolder.date.setText(date);

        // The card opens the result view, and the edit control opens the editor with the same
        // data.
        simplexViewHolder.cv.setOnClickListener(openResult());
        simplexViewHolder.edit.setOnClickListener(editResult());
    }

    public View.OnClickListener openResult() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject json = null;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Arrays are sized from the row's n and m columns, not from the JSON, so the JSON
                // must hold at least that many keys of each kind.
                double[][] costs = new double[n][m];
                double[] suppliers = new double[n];
                double[] consumers = new double[m];
                // j is a running 1-based counter across the whole matrix; for example, with n=2
                // and m=3, cell [1][2] reads key cost6.
                int j = 0;
                try {
                    for(int i = 0; i < n; i++) {
                        for(int j2 = 0; j2 < m; j2++) {
                            j++;
                            costs[i][j2] = json.getDouble("cost" + j);
                        }
                    }
                    // The counter restarts so that suppliers1 through suppliersN map to
                    // suppliers[0] through suppliers[n-1], and likewise for consumers.
                    j = 0;
                    for(int i = 0; i < n; i++) {
                        j++;
                        suppliers[i] = json.getDouble("suppliers" + j);
                    }
                    j = 0;
                    for(int i = 0; i < m; i++) {
                        j++;
                        consumers[i] = json.getDouble("consumers" + j);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(context, Result.class);
                intent.putExtra("n", n);
                intent.putExtra("m", m);
                for(int i = 0; i < n; i++) {
                    for(int j2 = 0; j2 < m; j2++) {
                        // Extra names join the zero-based row and column digits directly, so cell
                        // [1][2] is sent as cost12.
                        intent.putExtra("cost" + i + j2, costs[i][j2]);
                    }
                }
                for(int i = 0; i < n; i++) {
                    intent.putExtra("suppliers" + i, suppliers[i]);
                }
                for(int i = 0; i < m; i++) {
                    intent.putExtra("consumers" + i, consumers[i]);
                }
                // context is the RecyclerViewActivity passed in at construction, which starts the
                // target screen.
                context.startActivity(intent);
            }
        };
    }

    public View.OnClickListener editResult() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject json = null;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                double[][] costs = new double[n][m];
                double[] suppliers = new double[n];
                double[] consumers = new double[m];
                int j = 0;
                try {
                    for(int i = 0; i < n; i++) {
                        for(int j2 = 0; j2 < m; j2++) {
                            j++;
                            costs[i][j2] = json.getDouble("cost" + j);
                        }
                    }
                    j = 0;
                    for(int i = 0; i < n; i++) {
                        j++;
                        suppliers[i] = json.getDouble("suppliers" + j);
                    }
                    j = 0;
                    for(int i = 0; i < m; i++) {
                        j++;
                        consumers[i] = json.getDouble("consumers" + j);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(context, EditSimplex.class);
                intent.putExtra("n", n);
                intent.putExtra("m", m);
                // Unlike openResult, this also passes the saved name as title.
                intent.putExtra("title", name);
                for(int i = 0; i < n; i++) {
                    for(int j2 = 0; j2 < m; j2++) {
                        intent.putExtra("cost" + i + j2, costs[i][j2]);
                    }
                }
                for(int i = 0; i < n; i++) {
                    intent.putExtra("suppliers" + i, suppliers[i]);
                }
                for(int i = 0; i < m; i++) {
                    intent.putExtra("consumers" + i, consumers[i]);
                }
                context.startActivity(intent);
            }
        };
    }
}
