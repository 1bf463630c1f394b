/*
 * Contract for list items that choose their view type and bind themselves.
 */
package com.zenvinex.free;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewType {

    int SIMPLEX_METHOD = 0;

    int getItemViewId();

    int getItemViewType();

    void onBindViewHolder(RecyclerView.ViewHolder holder);
}
