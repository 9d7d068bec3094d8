/*
 * Looks up the views of a NoticeSmsReplyActivity under a root view, stores them in the activity's
 * fields, and routes the clicks and touches of three controls to activity methods. The three views
 * that carry listeners are also kept here, so unbind can detach those listeners and clear every
 * field; after that this binding cannot be used again.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class NoticeSmsReplyActivity_ViewBinding implements Unbinder {
  private NoticeSmsReplyActivity target;

  /**
   * Held only so unbind can remove the listeners; the activity's own fields are nulled separately.
   */
  private View toobarbackView;
  private View vsMonthView;
  private View imgDownView;

  public NoticeSmsReplyActivity_ViewBinding(NoticeSmsReplyActivity target) {
    // The window's decor view is the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeSmsReplyActivity_ViewBinding(final NoticeSmsReplyActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type, and the quoted
    // text names the field in that message.
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // reaches toobarBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // The activity's result is returned unchanged; if it returns true the event is consumed, and
    // the click listener above does not fire for that gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.vs_month, "field 'vsMonth', method 'vsMonthClick', and method 'vsMonthonTouch'");
    target.vsMonth = Utils.castView(view, R.id.vs_month, "field 'vsMonth'", TextView.class);
    vsMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vsMonthClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.vsMonthonTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_down, "field 'imgDown', method 'imgDownClick', and method 'imgDownonTouch'");
    target.imgDown = Utils.castView(view, R.id.img_down, "field 'imgDown'", ImageView.class);
    imgDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgDownClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.imgDownonTouch(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeSmsReplyActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.toobarback = null;
    target.vsMonth = null;
    target.imgDown = null;

    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    vsMonthView.setOnClickListener(null);
    vsMonthView.setOnTouchListener(null);
    vsMonthView = null;
    imgDownView.setOnClickListener(null);
    imgDownView.setOnTouchListener(null);
    imgDownView = null;
  }
}
