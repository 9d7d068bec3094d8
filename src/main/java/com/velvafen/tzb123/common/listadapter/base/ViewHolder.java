/*
 * Generic holder for the common list adapters. getView finds a child by id once, caches it in
 * mViews, and every setter goes through getView, so repeated binds of a reused holder skip the
 * lookup. The id -1 stands for the row view itself.
 */
package com.velvafen.tzb123.common.listadapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用的ViewHolder: 按id缓存子控件; viewId 为 -1 时指整个条目
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache keyed by view id, local to this holder.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflated with attachToRoot false: the RecyclerView attaches the row itself, while the
        // parent still supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // -1 returns the root before the cache is consulted, so it is never stored.
        if (viewId == -1) {
            return (T) itemView;
        }
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: assigning the result to a type the view is not of throws
        // ClassCastException at the caller.
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    /**
     * 设置文字和文字颜色
     */
    public void setText(int viewId, CharSequence text, int textColor) {
        TextView tv = getView(viewId);
        tv.setText(text);
        tv.setTextColor(textColor);
    }

    /**
     * @param visibility View.VISIBLE / View.GONE / View.INVISIBLE
     */
    public void setVisible(int viewId, int visibility) {
        // Any id works here, including -1 for the whole row.
        getView(viewId).setVisibility(visibility);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
    }
}
