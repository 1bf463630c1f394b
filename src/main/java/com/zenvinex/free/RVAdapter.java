/*
 * Feeds a RecyclerView from a list of ViewType items. Each item reports its own view type and
 * binds its own holder, while ViewHolderFactory builds holders by type. Items are appended one at
 * a time with insert notifications. swipe attaches a touch helper so that a swipe in either
 * direction deletes the item's row from the saved table and drops it from the list. When that
 * leaves the table empty, it also swaps the parent layout's content for a placeholder view.
 */
package com.zenvinex.free;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RVAdapter extends RecyclerView.Adapter {

	private List<ViewType> dataSet;
	private Context context;

	public RVAdapter(Context context) {
		this.context = context;
		dataSet = new ArrayList<>();
	}

	@Override
	public int getItemViewType(int position) {
		return dataSet.get(position).getItemViewType();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return ViewHolderFactory.create(parent, viewType);
	}

	@Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        dataSet.get(position).onBindViewHolder(holder);
    }

	@Override
	public int getItemCount() {
		return dataSet.size();
	}

	public void add(ViewType object) {
		dataSet.add(object);
		// The new item is always at the end, so only that last position is announced.
		notifyItemInserted(dataSet.size() - 1);
	}

	public void addAll(List<ViewType> objects) {
		for (ViewType object : objects) {
			add(object);
		}
	}

	public void swipe(final RecyclerView recyclerView,final SQLiteDatabase db,final LinearLayout ll,final LinearLayout llMain) {
		ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
			@Override
			public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
				// Dragging is disabled; only swipes are handled.
				return false;
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
				int number = viewHolder.getAdapterPosition();
				// onRestart sets a new adapter, so the swipe acts on the one the list shows now.
				RVAdapter current = (RVAdapter) recyclerView.getAdapter();


				if (swipeDir == ItemTouchHelper.RIGHT) {

					// getItemViewId gives the row's _id, so the database row is deleted while the
					// position still maps to this item, before the list entry is removed.
					String id = String.valueOf(current.dataSet.get(number).getItemViewId());
					db.delete(DBHelper.TABLE_SAVED,DBHelper.KEY_ID + " = ?",new String[] { id });
					current.dataSet.remove(number);
					Cursor cursor = db.query(DBHelper.TABLE_SAVED, null, null, null, null, null, null);
					// An empty query result means the last row was removed, so llMain's children
					// are replaced with the placeholder ll.
					if (!cursor.moveToFirst()){
						llMain.removeAllViews();
						llMain.addView(ll);

					}
					cursor.close();
					current.notifyItemRemoved(number);
				}
				// A left swipe repeats the right-swipe steps exactly.
				if (swipeDir == ItemTouchHelper.LEFT) {


					String id = String.valueOf(current.dataSet.get(number).getItemViewId());
					db.delete(DBHelper.TABLE_SAVED,DBHelper.KEY_ID + " = ?",new String[] { id });
					current.dataSet.remove(number);
					Cursor cursor = db.query(DBHelper.TABLE_SAVED, null, null, null, null, null, null);
					if (!cursor.moveToFirst()){
						llMain.removeAllViews();
						llMain.addView(ll);

					}
					cursor.close();
					current.notifyItemRemoved(number);
				}
			}
		};
		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
		itemTouchHelper.attachToRecyclerView(recyclerView);
	}


    }
