/*
 * Builds the list's view holders by view type; SimplexViewType binds a saved row into the
 * SimplexViewHolder made here.
 */
package com.zenvinex.free;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderFactory {

    public static class SimplexViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView name;
        TextView row;
        TextView columns;
        TextView date;
        Button edit;

        SimplexViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            name = itemView.findViewById(R.id.name);
            row = itemView.findViewById(R.id.row);
            columns = itemView.findViewById(R.id.columns);
            date = itemView.findViewById(R.id.date);
            edit = itemView.findViewById(R.id.edit);
        }
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
        // ViewType.SIMPLEX_METHOD is the only type the list holds.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simplex, parent, false);
        return new SimplexViewHolder(view);
    }
}
