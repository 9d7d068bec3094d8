/*
 * Connects StockRecordActivity's annotated fields and handlers to views in its layout. The
 * constructor looks up each id in source, which is the window's decor view by default. It stores
 * the views in the activity's fields and installs click and touch listeners that call
 * onViewClicked and onTouch. unbind reverses this and may run only once.
 */
package com.velvafen.tzb123.business.toolbox.stock.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class StockRecordActivity_ViewBinding implements Unbinder {
  private StockRecordActivity target;

  private View toobarbackClickView;
  private View outClickView;
  private View kcClickView;

  /**
   * Searches the decor view, so the activity's content must already be set when this runs.
   */
  public StockRecordActivity_ViewBinding(StockRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockRecordActivity_ViewBinding(final StockRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, naming the field
    // and both methods tied to it.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'onViewClicked', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    // The view is kept so that unbind can detach its listeners after the activity field is
    // cleared.
    toobarbackClickView = view;
    // Clicks pass through DebouncingOnClickListener, which drops a click that follows another too
    // quickly before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.out, "field 'out' and method 'onViewClicked'");
    target.out = Utils.castView(view, R.id.out, "field 'out'", TextView.class);
    outClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kc, "field 'kc' and method 'onViewClicked'");
    target.kc = Utils.castView(view, R.id.kc, "field 'kc'", TextView.class);
    kcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException. Afterwards the six
   * bound fields are null and the three views no longer call into the activity.
   */
  @Override
  public void unbind() {
    StockRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.mRecyView = null;
    target.out = null;
    target.kc = null;
    target.line = null;
    target.viewtitle = null;

    toobarbackClickView.setOnClickListener(null);
    toobarbackClickView.setOnTouchListener(null);
    toobarbackClickView = null;
    outClickView.setOnClickListener(null);
    outClickView = null;
    kcClickView.setOnClickListener(null);
    kcClickView = null;
  }
}
