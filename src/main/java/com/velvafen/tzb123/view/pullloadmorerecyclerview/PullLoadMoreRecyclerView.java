/*
 * Wraps a RecyclerView, a refresh hint and a load-more hint from pull_loadmore_layout into one
 * vertical layout, and reports two gestures to a PullLoadMoreListener. A downward drag while the
 * list is at its top is intercepted, and releasing it more than 60 dp below the press calls
 * onRefresh. Scrolling to the end of the list calls onLoadMore. The isRefresh and isLoadMore flags
 * keep at most one request running, and the caller must call setPullLoadMoreCompleted when data
 * arrives, or neither gesture fires again.
 */
package com.velvafen.tzb123.view.pullloadmorerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.common.util.tool.DensityUtil;

/**
 * 带下拉刷新和上拉加载更多的列表:
 * 列表在顶部时下拉超过一定距离松手触发onRefresh, 滑到底部触发onLoadMore;
 * 数据回来后调用setPullLoadMoreCompleted结束
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    private RecyclerView mRecyclerView;
    private View mRefreshView;
    private View mLoadMoreView;
    private PullLoadMoreListener mPullLoadMoreListener;

    /**
     * isRefresh and isLoadMore are set when a request starts and are cleared together by
     * setPullLoadMoreCompleted; while either is true, both gestures are ignored. hasMore false
     * stops load more but not refresh.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private boolean hasMore = true;
    private boolean pullRefreshEnable = true;

    /**
     * The platform's scaled touch slop: a downward move must exceed it before it counts as a pull.
     */
    private final int mTouchSlop;
    // 下拉超过这个距离松手才刷新
    private final int mRefreshDistance;
    private float mDownY;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = DensityUtil.dip2px(context, 60);
        LayoutInflater.from(context).inflate(R.layout.pull_loadmore_layout, this, true);
        mRefreshView = findViewById(R.id.tv_refresh);
        mLoadMoreView = findViewById(R.id.loadMoreText);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 向上滑到底部时加载更多
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // After interception onTouchEvent never receives the DOWN, so the mDownY recorded
                // here is what its UP is measured against.
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 列表已在顶部还往下拉, 交给自己处理
                if (canPullRefresh() && ev.getY() - mDownY > mTouchSlop
                        && !mRecyclerView.canScrollVertically(-1)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                // Returning true on DOWN keeps later events coming here when no child took the
                // press.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves are consumed without moving anything; only the release distance matters.
                return true;
            case MotionEvent.ACTION_UP:
                // Measured from the press, not from where interception began. At density 2, 60 dp
                // is 120 px, so a release 130 px below the press refreshes and one 100 px below
                // does nothing.
                if (canPullRefresh() && event.getY() - mDownY > mRefreshDistance) {
                    refresh();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean canPullRefresh() {
        return pullRefreshEnable && !isRefresh && !isLoadMore;
    }

    private void refresh() {
        // Without a listener the flags stay false and no hint shows, so a later pull can try
        // again.
        if (mPullLoadMoreListener == null) {
            return;
        }
        isRefresh = true;
        setRefreshing(true);
        mPullLoadMoreListener.onRefresh();
    }

    private void loadMore() {
        // Drops the call unless a listener is set, more data is expected and nothing is running;
        // this also swallows the repeated onScrolled calls while the list sits at its end.
        if (mPullLoadMoreListener == null || !hasMore || isRefresh || isLoadMore) {
            return;
        }
        isLoadMore = true;
        mLoadMoreView.setVisibility(VISIBLE);
        mPullLoadMoreListener.onLoadMore();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mPullLoadMoreListener = listener;
    }

    /**
     * 显示/隐藏顶部的刷新提示
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshView.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    /**
     * false时不再触发加载更多
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Sets the flag without touching the hint; true blocks both gestures until
     * setPullLoadMoreCompleted or setIsRefresh(false).
     */
    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    /**
     * 刷新或加载更多结束
     */
    public void setPullLoadMoreCompleted() {
        // Clears both states at once, whichever one was running, so one call ends either request.
        isRefresh = false;
        setRefreshing(false);
        isLoadMore = false;
        mLoadMoreView.setVisibility(GONE);
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
