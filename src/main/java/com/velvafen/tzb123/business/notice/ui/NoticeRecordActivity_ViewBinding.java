/*
 * Connects NoticeRecordActivity's view fields and handler methods to its layout, and detaches them
 * again. The constructor finds each required view inside source and casts it into the matching
 * target field. It then attaches click and touch listeners that forward to the activity's methods,
 * keeping the three clickable views so unbind can remove those listeners. unbind may run only once
 * after construction.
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

public class NoticeRecordActivity_ViewBinding implements Unbinder {
  private NoticeRecordActivity target;

  private View toobarBackView;

  private View vsMonthView;

  private View imgDownView;

  public NoticeRecordActivity_ViewBinding(NoticeRecordActivity target) {
    // Uses the window's decor view as the root under which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeRecordActivity_ViewBinding(final NoticeRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field and methods in its message, when the id is absent or
    // the view has the wrong type, instead of leaving a null field.
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarBackView = view;
    // The debouncing listener ignores rapid repeated clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // The activity's return value is passed back unchanged; because it returns false, the click
    // listener above still fires.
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
    NoticeRecordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.toobarback = null;
    target.vsMonth = null;
    target.imgDown = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // anonymous listener classes.
    toobarBackView.setOnClickListener(null);
    toobarBackView.setOnTouchListener(null);
    toobarBackView = null;
    vsMonthView.setOnClickListener(null);
    vsMonthView.setOnTouchListener(null);
    vsMonthView = null;
    imgDownView.setOnClickListener(null);
    imgDownView.setOnTouchListener(null);
    imgDownView = null;
  }
}
