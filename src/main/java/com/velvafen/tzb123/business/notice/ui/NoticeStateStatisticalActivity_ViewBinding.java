/*
 * Connects NoticeStateStatisticalActivity to its views. It binds the list, the back button, the
 * month label and the arrow, and gives each of the last three a debounced click listener and a
 * touch listener that forward to the activity's handlers. The constructor performs all lookups
 * immediately and throws if a required id is missing. unbind nulls the four fields and clears both
 * listeners on the three views, and it may be called only once.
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

public class NoticeStateStatisticalActivity_ViewBinding implements Unbinder {
  private NoticeStateStatisticalActivity target;

  private View toobarbackView;

  private View vsMonthView;

  private View imgDownView;

  public NoticeStateStatisticalActivity_ViewBinding(NoticeStateStatisticalActivity target) {
    // Using the decor view as the root means setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeStateStatisticalActivity_ViewBinding(final NoticeStateStatisticalActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclr_view, "field 'mRecyView'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // The touch listener returns whatever the activity returns; those handlers return false, so
    // the touch is not consumed and the click listener above still receives the tap.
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
    NoticeStateStatisticalActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.toobarback = null;
    target.vsMonth = null;
    target.imgDown = null;

    // Both the click and touch listeners hold the activity, so each is removed before the stored
    // view is dropped.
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
