/*
 * Adapter for template rows, each showing the template title and its content prefixed by the
 * company in 【】 brackets. setData keeps the caller's list, and onItemMove swaps entries in it.
 * That leaves getData holding the dragged order that INoticeTemplateCallback turns into ids. Row
 * taps and long presses go to one optional listener.
 */
package com.velvafen.tzb123.common.itemtouch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.notice.model.NoticeTemplateVo;

import java.util.Collections;
import java.util.List;

/**
 * 通知模板排序适配器: rows of the template reorder screen, moved by INoticeTemplateCallback.
 */
public class NoticeTemplatePaiXuAdapter extends RecyclerView.Adapter<NoticeTemplatePaiXuAdapter.MoveHolder> implements IOperationData {
    /**
     * Null until setData is called; all binding and moves use this reference.
     */
    private List<NoticeTemplateVo> mDataList;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    public NoticeTemplatePaiXuAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<NoticeTemplateVo> data) {
        // Stores the reference without notifying; the caller triggers the refresh.
        this.mDataList = data;
    }

    /**
     * The rows in their current (dragged) order.
     */
    public List<NoticeTemplateVo> getData() {
        return mDataList;
    }

    @Override
    public MoveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoveHolder(mInflater.inflate(R.layout.layout_item_notice_template_paixu, parent, false));
    }

    @Override
    public void onBindViewHolder(MoveHolder holder, int position) {
        NoticeTemplateVo vo = mDataList.get(position);
        holder.tvTemplateName.setText(vo.getTitle());
        // Company "A" and content "B" show as "【A】B".
        holder.tvContent.setText("【" + vo.getCompany() + "】" + vo.getContent());
    }

    @Override
    public int getItemCount() {
        // Zero rows while no data is set.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps in the held list and animates the move; the callback reads the result through
        // getData.
        Collections.swap(mDataList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class MoveHolder extends RecyclerView.ViewHolder {
        TextView tvTemplateName;
        TextView tvContent;

        MoveHolder(View itemView) {
            super(itemView);
            tvTemplateName = itemView.findViewById(R.id.tv_template_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            // Passes the holder's current position, which tracks rows after a drag.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, getAdapterPosition());
                }
            });
            // The long press is consumed (true), so it does not also fire the click.
            itemView.setOnLongClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(v);
                }
                return true;
            });
        }
    }

    public enum ViewName {
        ITEM
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }
}
