/*
 * Adapter for prestore group rows, each showing the group title, its number of notices, and its
 * template's company followed by the content. The list passed to setData is kept as is and
 * reordered in place by onItemMove. Because of that, getData returns the dragged order that
 * INoticeSendDepositCallback turns into ids. Taps and long presses go to one optional
 * OnItemClickListener.
 */
package com.velvafen.tzb123.common.itemtouch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.source.database.table.NoticeTemplateTable;
import com.velvafen.tzb123.source.database.table.PrestoreGroupNoticeRelation;

import java.util.Collections;
import java.util.List;

/**
 * 预存分组排序适配器: rows of the prestore group reorder screen, moved by
 * INoticeSendDepositCallback.
 */
public class NoticeSendDepositAdapter extends RecyclerView.Adapter<NoticeSendDepositAdapter.MoveHolder> implements IOperationData {
    /**
     * Null until setData; every count, bind and move goes through this reference.
     */
    private List<PrestoreGroupNoticeRelation> mDataList;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    public NoticeSendDepositAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<PrestoreGroupNoticeRelation> data) {
        // Keeps the given list object itself and does not notify, so the caller refreshes the view
        // after setting data.
        this.mDataList = data;
    }

    /**
     * The rows in their current (dragged) order.
     */
    public List<PrestoreGroupNoticeRelation> getData() {
        return mDataList;
    }

    @Override
    public MoveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoveHolder(mInflater.inflate(R.layout.layout_item_notice_send_deposit_paixu, parent, false));
    }

    @Override
    public void onBindViewHolder(MoveHolder holder, int position) {
        PrestoreGroupNoticeRelation data = mDataList.get(position);
        NoticeTemplateTable template = data.getTemplate();
        holder.tvGroupName.setText(data.getGroupTable().getTitle());
        // Shows the size of the notice list as text, so a group with 4 notices shows "4".
        holder.tvNumber.setText(String.valueOf(data.getNoticeList().size()));
        // A group without a template shows empty text; otherwise company and content are joined
        // with no separator.
        holder.tvContent.setText(template != null ? template.getCompany() + template.getContent() : "");
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows, so the list can be attached before setData.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in the held list and animates the move, so getData sees the new
        // order at once.
        Collections.swap(mDataList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class MoveHolder extends RecyclerView.ViewHolder {
        TextView tvGroupName;
        TextView tvNumber;
        TextView tvContent;

        MoveHolder(View itemView) {
            super(itemView);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvContent = itemView.findViewById(R.id.tv_content);
            // The position is read from the holder at click time, so it follows rows that were
            // dragged.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, getAdapterPosition());
                }
            });
            // Long presses reach the listener without a position; returning true consumes the
            // press, so no click follows it.
            itemView.setOnLongClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(v);
                }
                return true;
            });
        }
    }

    /**
     * Names which part of the row was tapped; only the whole row is reported.
     */
    public enum ViewName {
        ITEM
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }
}
