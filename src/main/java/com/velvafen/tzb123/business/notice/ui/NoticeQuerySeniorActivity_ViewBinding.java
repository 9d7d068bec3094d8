/*
 * Connects the activity's four view fields to views found in a source view and routes their events
 * to its methods. search_time clicks go to onViewClicked. toobarback clicks go to toobarBack, and
 * its touches go to onTouch, whose result is returned. Clicks pass through
 * DebouncingOnClickListener. unbind nulls the fields and removes the listeners, and a second call
 * throws.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class NoticeQuerySeniorActivity_ViewBinding implements Unbinder {
  private NoticeQuerySeniorActivity target;

  private View view7f0902bf;

  private View view7f090368;

  public NoticeQuerySeniorActivity_ViewBinding(NoticeQuerySeniorActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeQuerySeniorActivity_ViewBinding(final NoticeQuerySeniorActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", PullLoadMoreRecyclerView.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
    // The view is kept in view7f0902bf so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.search_time, "field 'searchTime' and method 'onViewClicked'");
    target.searchTime = Utils.castView(view, R.id.search_time, "field 'searchTime'", TextView.class);
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // One view carries the field, a debounced click and a touch listener; view7f090368 keeps it
    // for unbind.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    view7f090368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeQuerySeniorActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.searchContent = null;
    target.searchTime = null;
    target.toobarback = null;

    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f090368.setOnClickListener(null);
    view7f090368.setOnTouchListener(null);
    view7f090368 = null;
  }
}
