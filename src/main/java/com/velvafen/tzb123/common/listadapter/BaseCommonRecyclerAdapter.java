/*
 * Base RecyclerView adapter that keeps its own copy of the item list, inflates one layout for
 * every row and hands each non-null item to the subclass's convert. Binding also wires click and
 * long-click handlers that call the overridable onItemClick and onItemLongClick with the item and
 * its index. Every mutator changes mDatas and then calls notifyDataSetChanged, so the whole list
 * is rebound. Subclasses override getItemViewType, onCreateViewHolder and isEnabled to add other
 * row types.
 */
package com.velvafen.tzb123.common.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.common.listadapter.base.ItemType;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public abstract class BaseCommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
  protected Context mContext;
  protected LayoutInflater mInflater;
  protected List<T> mDatas = new ArrayList<>();
  private boolean mClickable = true;
  private boolean mLongClickable = true;
  protected int mLayoutId;

  public BaseCommonRecyclerAdapter(Context context, int layoutId,
                                   List<T> datas) {
    this.mContext = context;
    this.mInflater = LayoutInflater.from(context);
    this.mLayoutId = layoutId;
    // The caller's items are copied into this adapter's own ArrayList, so later changes to the
    // caller's list are not seen without setData.
    if (datas != null)
      this.mDatas.addAll(datas);
  }

  @Override
  public long getItemId(int position) {
    // Returns the position itself, so ids change whenever rows shift.
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    return ItemType.NORMAL_ITEM_TYPE.ordinal();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
    // Delegates to the superclass, which in RecyclerView calls the two-argument onBindViewHolder.
    // Payloads are therefore ignored, and partial updates do a full bind.
    super.onBindViewHolder(holder, position, payloads);
  }

  public abstract void convert(ViewHolder holder, T dataModule,Boolean isFirstId);

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {

    final T t = mDatas.get(position);
    // A null item gets no convert call and no new listeners.
    if (t != null) {


      // isFirstId is true only for index 0. The section subclass passes a data index here, so it
      // marks the first data item, not the first row.
      if (position == 0) {
        convert(holder, t, true);
      } else {
        convert(holder, t, false);
      }

      if (isEnabled(holder.getItemViewType())) {
        if (mClickable) {
          // The lambda keeps the bind-time position and re-reads the list on click. This stays
          // correct because every mutator here triggers a full rebind.
          holder.setOnClickListener(-1, view -> onItemClick(mDatas.get(position), position));
        }
        if (mLongClickable) {
          holder.setOnLongClickListener(-1, view -> onItemLongClick(mDatas.get(position), position));
        }
      }
    }
  }

  /**
   * Subclasses return false to leave a view type without click handlers.
   */
  protected boolean isEnabled(int viewType) {
    return true;
  }

  public void onItemClick(T data, int position) {}

  public boolean onItemLongClick(T data, int position) {
    return true;
  }

  @Override
  public int getItemCount() {
    return mDatas.size();
  }

  public boolean isClickable() {
    return mClickable;
  }

  public void setClickable(boolean clickable) {
    mClickable = clickable;
  }

  public boolean isLongClickable() {
    return mLongClickable;
  }

  public void setLongClickable(boolean longClickable) {
    mLongClickable = longClickable;
  }

  public void setData(List<T> datas) {
    if (mDatas != null) {
      // Passing the list from getData() empties the adapter, because that list is cleared before
      // it is copied.
      mDatas.clear();
    } else {
      mDatas = new ArrayList<>();
    }
    if (datas != null) {
      mDatas.addAll(datas);
    }
    notifyDataSetChanged();
  }

  public List<T> getData() {
    // Returns the live list. Changing it directly needs a notify call afterwards to refresh the
    // view.
    return mDatas;
  }

  public void addData(int i, T t) {
    if (mDatas == null) {
      mDatas = new ArrayList<>();
    }
    // i must be from 0 to size; ArrayList throws IndexOutOfBoundsException otherwise.
    mDatas.add(i, t);
    notifyDataSetChanged();
  }

  public void addDatas(int i, List<T> list) {
    if (mDatas == null) {
      mDatas = new ArrayList<>();
    }
    if (list != null) {
      mDatas.addAll(i, list);
      notifyDataSetChanged();
    }
  }

  public void removeData(int i) {
    // Indexes at or past the end are ignored, with no notify.
    if (mDatas != null && mDatas.size() > i) {
      mDatas.remove(i);
      notifyDataSetChanged();
    }
  }

  public void removeData(T t) {
    if (mDatas != null && t != null) {
      // Removes the first element equal to t by equals, and notifies even when nothing matched.
      mDatas.remove(t);
      notifyDataSetChanged();
    }
  }

  public void removeDatas(List<Integer> positions) {
    if (mDatas != null) {
      // i is an int, so List.remove(int) removes by index. Positions are applied from highest to
      // lowest, so a removal never shifts a row that is still to be removed.
      TreeSet<Integer> sorted = new TreeSet<>(Collections.reverseOrder());
      // The set also drops duplicate positions, so [1, 3, 3] removes index 3 and then index 1.
      sorted.addAll(positions);
      for (int i : sorted) {
        if (mDatas.size() > i) {
          mDatas.remove(i);
        }
      }
      notifyDataSetChanged();
    }
  }

  public void updateData(int i, T t) {
    if (mDatas != null) {
      // set throws IndexOutOfBoundsException for an index outside 0 to size - 1.
      mDatas.set(i, t);
      notifyDataSetChanged();
    }
  }


}
