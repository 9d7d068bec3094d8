/*
 * Draws a light gray divider under each item of a vertical RecyclerView. getItemOffsets reserves
 * the divider's height below every child, and onDraw paints a rectangle into that gap across the
 * list's width inside its padding.
 */
package com.velvafen.tzb123.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.common.util.tool.DensityUtil;

/**
 * 竖向列表的分割线: 每个条目下方画一条浅灰细线
 */
public class RclDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mDividerHeight;

    public RclDividerItemDecoration(Context context) {
        mPaint.setColor(Color.parseColor("#eeeeee"));
        // Half a dp in pixels; max keeps the line at least 1 px high if the conversion yields 0.
        mDividerHeight = Math.max(1, DensityUtil.dip2px(context, 0.5f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts at the child's bottom plus its bottom margin, which is where the gap reserved
            // by getItemOffsets begins.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
