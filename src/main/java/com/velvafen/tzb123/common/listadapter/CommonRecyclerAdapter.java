/*
 * Base RecyclerView adapter that keeps its own list of items and inflates one layout for every row
 * through ViewHolder.createViewHolder. It passes each non-null item to the subclass's convert.
 * After binding, it attaches click and long-click listeners, gated by two flags and isEnabled,
 * that call overridable hooks with the item and its position. Each method that changes the list
 * edits mDatas and then calls notifyDataSetChanged, so every visible row rebinds after any change.
 */
package com.velvafen.tzb123.common.listadapter;

import android.content.Context;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velvafen.tzb123.common.listadapter.base.ItemType;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * 功能：列表通用
 * 使用方法：1.继承此类
 * 2.重写convert方法，其中T为所使用到的实体，使用viewholder渲染数据
 *
 * @param <T> 列表实体
 */
@SuppressWarnings("weakwarning, uncheck")
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Both flags are read only in onBindViewHolder, so changing them affects only rows bound
     * afterwards.
     */
    private boolean mClickable = true; // 条目可点击的标志
    private boolean mLongClickable = true; // 条目可长按的标志
    protected int mLayoutId;
    /**
     * getData returns this same list, so edits made through it skip notifyDataSetChanged.
     */
    protected List<T> mDatas = new ArrayList<>();
    protected LayoutInflater mInflater;
    protected Context mContext;

    public CommonRecyclerAdapter(Context context, @LayoutRes int layoutId, @Nullable List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        // A null list gives an empty adapter rather than failing.
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final T t = mDatas.get(position);
        // A null entry still counts in getItemCount but gets no convert call and no listeners.
        if (t == null) return;
        //convert是供子类处理数据和绑定数据的接口
        convert(holder, t);

        // 如果item非可用，返回
        if (!isEnabled(holder.getItemViewType()))
            return;
        // 设置item的单击、长按事件
        if (mClickable) {
            // The lambda captures the bind-time position and reads mDatas again at click time.
            // Every edit method notifies, so rows rebind with fresh positions: after
            // removeData(0), the row bound at 2 rebinds at 1.
            holder.setOnClickListener(-1, v -> onItemClick(mDatas.get(position), position));
        }
        if (mLongClickable) {
            holder.setOnLongClickListener(-1, v -> onItemLongClick(mDatas.get(position), position));

        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so all rows share mLayoutId; subclasses override this
        // for mixed layouts.
        return ItemType.NORMAL_ITEM_TYPE.ordinal();
    }

    /**
     * 需要子类必须重新此方法用于数据处理和绑定
     *
     * @param holder viewholder
     * @param t      数据实体
     */
    public abstract void convert(@NonNull ViewHolder holder, @NonNull T t);

    /**
     * Returning false for a view type leaves those rows without click or long-click listeners.
     */
    protected boolean isEnabled(int viewType) {
        return true;
    }

    /**
     * item被单击时触发
     *
     * @param t
     * @param position
     */
    public void onItemClick(@NonNull T t, int position) {

    }

    /**
     * item被长按时触发
     *
     * @param t
     * @param position
     * @return
     */
    public boolean onItemLongClick(@NonNull T t, int position) {
        return true;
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

    /**
     * Clears and refills the same list object, so a list obtained from getData stays current; null
     * just empties it.
     */
    public void setData(List<T> datas) {
        if (mDatas != null) {
            mDatas.clear();
        }else {
            mDatas = new ArrayList<>();
        }
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<T> getData(){
        return mDatas;
    }

    public void addData(int position, T t) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // ArrayList accepts 0..size here and throws IndexOutOfBoundsException outside that range.
        mDatas.add(position, t);
        notifyDataSetChanged();
    }

    public void addDatas(int position, List<T> datas){
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // A null list leaves the data alone and skips the notify.
        if (datas != null) {
            mDatas.addAll(position, datas);
            notifyDataSetChanged();
        }
    }

    public void removeData(int position) {
        // Positions at or past the end are ignored without notifying.
        if(mDatas != null && mDatas.size() > position){
            mDatas.remove(position);
            notifyDataSetChanged();
        }
    }

    public void removeData(T t) {
        if(mDatas != null && t != null){
            // Removes only the first element equal to t, and notifies even when nothing matched.
            mDatas.remove(t);
            notifyDataSetChanged();
        }
    }

    public void removeDatas(List<Integer> positions) {
        if(mDatas != null){
            // The TreeSet drops duplicates, and descending order keeps lower indexes valid while
            // removing: [1,3,1] on 5 items removes 3, then 1. The int loop variable picks
            // remove(int index), not remove(Object).
            for(int position: new TreeSet<>(positions).descendingSet()){
                if(mDatas.size() > position)
                    mDatas.remove(position);
            }
            notifyDataSetChanged();
        }
    }

    public void updateData(int position, T t) {
        if(mDatas != null){
            // set throws for a position outside 0..size-1 instead of appending.
            mDatas.set(position,t);
            notifyDataSetChanged();
        }
    }
}
