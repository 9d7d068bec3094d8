/*
 * ItemTouchHelper callback for the prestore group reorder screen. During a drag, each onMove swaps
 * rows in NoticeSendDepositAdapter and sets mMoved. When the drag ends, clearView reads the
 * adapter's list in its new order, builds the id string and calls sortNoticePrestore on the
 * activity's presenter.
 */
package com.velvafen.tzb123.common.itemtouch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.business.notice.ui.NoticeSendDepositPaiXuActivity;
import com.velvafen.tzb123.source.database.table.PrestoreGroupNoticeRelation;

/**
 * Drags prestore group rows up and down. When a drag that moved a row ends, the new order (group
 * ids, comma separated, top first) is sent through the screen's presenter.
 */
public class INoticeSendDepositCallback extends ItemTouchHelper.Callback {
    private final NoticeSendDepositAdapter mAdapter;
    private final NoticeSendDepositPaiXuActivity mActivity;
    /**
     * Set by any move in the current drag and cleared when the order is reported, so a touch or
     * drag without a move sends nothing.
     */
    private boolean mMoved;

    public INoticeSendDepositCallback(NoticeSendDepositAdapter adapter, NoticeSendDepositPaiXuActivity activity) {
        mAdapter = adapter;
        mActivity = activity;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Vertical drag only; the swipe flags are 0, so swiping is off and onSwiped has nothing to
        // do.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Swaps the dragged row with the row it is over, so [A, B, C] with A dragged over B
        // becomes [B, A, C]; returning true tells ItemTouchHelper the move took place.
        mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        mMoved = true;
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Runs when the drag or other touch on the row ends; the super call resets the row's view
        // state.
        super.clearView(recyclerView, viewHolder);
        if (mMoved) {
            // Reset first so the next drag starts clean.
            mMoved = false;
            StringBuilder ids = new StringBuilder();
            for (PrestoreGroupNoticeRelation data : mAdapter.getData()) {
                // Comma before every id but the first: groups 3, 7 and 5 give "3,7,5".
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(data.getGroupTable().getId());
            }
            // The activity's presenter must exist by the time a drag ends.
            mActivity.getMvpPresenter().sortNoticePrestore(ids.toString());
        }
    }
}
