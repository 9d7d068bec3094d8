/*
 * Extends the common adapter so rows can use different layouts: a MultiItemTypeSupport maps each
 * position to a view type and each view type to a layout id. Binding, listeners and data edits are
 * inherited unchanged.
 */
package com.velvafen.tzb123.common.listadapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;

import com.velvafen.tzb123.common.listadapter.base.MultiItemTypeSupport;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;

import java.util.List;

public abstract class MultiItemTypeRecyclerAdapter<T> extends CommonRecyclerAdapter<T> {


    protected MultiItemTypeSupport mTMultiItemTypeSupport;

    public MultiItemTypeRecyclerAdapter(Context context, List<T> data, @Nullable MultiItemTypeSupport multiItemTypeSupport) {
        // The -1 layout id is never inflated, because the onCreateViewHolder below replaces the
        // inherited one.
        super(context, -1, data);
        mTMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        // Both overrides dereference mTMultiItemTypeSupport directly. This value also reaches the
        // parent's isEnabled check through holder.getItemViewType.
        return mTMultiItemTypeSupport.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders are built per view type, so RecyclerView recycles each layout only among rows of
        // the same type.
        int layoutId = mTMultiItemTypeSupport.getLayoutId(viewType);
        return ViewHolder.createViewHolder(mContext, parent, layoutId);
    }


}
