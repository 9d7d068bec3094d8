/*
 * Shows a list of notice templates in a RecyclerView and reports taps on their rows. Each row
 * shows the title, the content prefixed by the company in 【】 brackets, and a colored review
 * status. onBindViewHolder stores the row's position as the tag of its clickable views. The
 * adapter itself is the click and long-click listener for every holder: it reads that tag and
 * forwards the event to the registered OnItemClickListener. onItemMove reorders the backing list
 * during a drag.
 */
package com.velvafen.tzb123.common.itemtouch;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.notice.model.NoticeTemplateVo;

import java.util.Collections;
import java.util.List;

/**
 * 通知模板适配器
 */

public class NoticeTemplateAdapter extends RecyclerView.Adapter<NoticeTemplateAdapter.MoveHolder> implements IOperationData, View.OnClickListener, View.OnLongClickListener {
    private List<NoticeTemplateVo> mDataList;
    private LayoutInflater mInflater;

    /******************************Can click, long press logic*************************************/
    private NoticeTemplateAdapter.OnItemClickListener mOnItemClickListener;

    public List<NoticeTemplateVo> getmDataList() {
        return mDataList;
    }

    /**
     * Replaces the list reference without notifying, so the caller must refresh the view itself.
     */
    public void setmDataList(List<NoticeTemplateVo> mDataList) {
        this.mDataList = mDataList;
    }

    public NoticeTemplateAdapter(Context context) {
        // onCreateViewHolder uses this inflater, so rows can only be created by an adapter built
        // through this constructor.
        mInflater = LayoutInflater.from(context);
    }

    NoticeTemplateAdapter(List<NoticeTemplateVo>mDataList) {
        this.mDataList = mDataList;
    }

    public void setData(List<NoticeTemplateVo> data) {
        this.mDataList = data;
    }

    @Override
    public NoticeTemplateAdapter.MoveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoveHolder(mInflater.inflate(R.layout.layout_item_notice_template, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeTemplateAdapter.MoveHolder holder, int position) {
        // For company "A" and content "B" the row text becomes "【A】B".
        String content = "【" + mDataList.get(position).getCompany() + "】" + mDataList.get(position).getContent();
        holder.tvTemplateName.setText(mDataList.get(position).getTitle());
        holder.tvContent.setText(content);
        //审核状态：1 待审，2 审核通过，3 审核未通过
        int status = mDataList.get(position).getUtStatus();
        if (status == 1) {
            holder.templateStatus.setText(Html.fromHtml(String.format("<font color='#0000ff'>%1$s</font>", "待审")));
        } else if (status == 2) {
            holder.templateStatus.setText(Html.fromHtml(String.format("<font color='#26a851'>%1$s</font>", "审核通过")));
        } else if (status == 3) {
            holder.templateStatus.setText(Html.fromHtml(String.format("<font color='#ff4d4d'>%1$s</font>", "审核未通过")));
        }
        // Tags are rewritten on every bind, so a recycled holder's listeners report the position
        // it currently shows.
        holder.llLeft.setTag(position);
        holder.tvDel.setTag(position);
        holder.tvEdit.setTag(position);
        holder.img.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn before data is set.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges only the two entries. Moving from 2 to 5 swaps items 2 and 5
        // and leaves 3 and 4 in place. The range rebind below then covers positions 2 to 5 (start
        // 2, count 4).
        Collections.swap(mDataList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Rebind the moved range so the position tags match the new order; the payload keeps
        // the same holders in place during a drag.
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1, Boolean.TRUE);
    }

    /**
     * Removes the first entry equal to data, and indexOf is used only for the notification. For
     * example, removing index 1 of five items leaves four and flags positions 1 to 3 (count 3)
     * before the full refresh.
     */
    public void removeData(NoticeTemplateVo data, int indexOf) {
        if (mDataList != null && data != null) {
            mDataList.remove(data);
            notifyItemRangeChanged(indexOf, mDataList.size() - indexOf);
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v);
        }
        // Returning true consumes the long press, so no click is delivered for the same gesture.
        return true;
    }

    class MoveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_template_name)
        TextView tvTemplateName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_left)
        LinearLayout llLeft;
        @BindView(R.id.tv_edit)
        ImageView tvEdit;
        @BindView(R.id.tv_del)
        ImageView tvDel;
        @BindView(R.id.template_status)
        TextView templateStatus;

        /**
         * Listeners are attached once per holder here, and the position they report comes from the
         * tags set at bind time.
         */
        MoveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvDel.setOnClickListener(NoticeTemplateAdapter.this);
            llLeft.setOnClickListener(NoticeTemplateAdapter.this);
            tvEdit.setOnClickListener(NoticeTemplateAdapter.this);
            llLeft.setOnLongClickListener(NoticeTemplateAdapter.this);
            templateStatus.setOnLongClickListener(NoticeTemplateAdapter.this);
        }
    }

    public void setOnItemClickListener(NoticeTemplateAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer position stored in onBindViewHolder.
        int position = (Integer) view.getTag();
        if (mOnItemClickListener != null) {
            // Any view whose id is not recycler_view is reported as ITEM; a view with that id is
            // reported as PRACTISE.
            if (view.getId() !=  R.id.recycler_view) {
                mOnItemClickListener.onItemClick(view, NoticeTemplateAdapter.ViewName.ITEM, position);
            } else {
                mOnItemClickListener.onItemClick(view, NoticeTemplateAdapter.ViewName.PRACTISE, position);
            }
        }
    }

    public  enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnItemClickListener {
        void onItemClick(View view, NoticeTemplateAdapter.ViewName viewName, int position);

        void onItemLongClick(View view);
    }
}
