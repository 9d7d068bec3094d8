/*
 * Wraps another adapter and, when that adapter has no rows and an empty view or layout is set,
 * shows a single empty row instead. Every count, type and bind call checks isEmpty first and
 * otherwise forwards to the inner adapter. Any change reported by the inner adapter is turned into
 * a full refresh of the wrapper.
 */
package com.velvafen.tzb123.common.listadapter.wrapper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.common.listadapter.base.ViewHolder;

/**
 * 空列表包装: 内部适配器没有数据时显示一个空布局
 */
public class EmptyWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept near the top of the int range so that inner view types, which must avoid this value, do
     * not clash with it.
     */
    private static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter mInnerAdapter;
    private View mEmptyView;
    /**
     * 0 means no layout has been set.
     */
    private int mEmptyLayoutId;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        // 内部适配器的数据变化转给包装层, 空/非空切换时条目数会变, 所以整体刷新
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Ranges cannot be forwarded: the first insert into an empty inner list takes the
                // wrapper from 1 row (empty view) to 1 row (the item), not from 1 to 2.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    private boolean isEmpty() {
        // Needs both an empty view and zero inner rows; with no empty view set, the wrapper passes
        // through and can report 0 rows.
        return (mEmptyView != null || mEmptyLayoutId != 0) && mInnerAdapter.getItemCount() == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_EMPTY) {
            // A View given to setEmptyView(View) takes precedence over a layout id.
            View view = mEmptyView != null ? mEmptyView
                    : LayoutInflater.from(parent.getContext()).inflate(mEmptyLayoutId, parent, false);
            return new ViewHolder(view);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isEmpty()) {
            // The empty row is shown as inflated; nothing is bound to it.
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return ITEM_TYPE_EMPTY;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) {
            // A single row holds the empty view.
            return 1;
        }
        return mInnerAdapter.getItemCount();
    }

    public void setEmptyView(View emptyView) {
        // Setting it does not trigger a refresh by itself.
        mEmptyView = emptyView;
    }

    public void setEmptyView(int layoutId) {
        mEmptyLayoutId = layoutId;
    }
}
