/*
 * Connects UsingStrategyActivity to its layout. The constructor finds the back image and the list
 * by id, assigns them to the activity's fields, and routes the image's clicks and touches to the
 * activity's methods. unbind clears those fields and listeners. If a view is missing, the lookup
 * fails with the given field and method description.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

/**
 * Provides unbinding from {@link UsingStrategyActivity} instances.
 */
public class UsingStrategyActivity_ViewBinding implements Unbinder {
  public UsingStrategyActivity target;

  public View toobarBackView;

  public UsingStrategyActivity_ViewBinding(UsingStrategyActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public UsingStrategyActivity_ViewBinding(final UsingStrategyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'mToolBar', method 'toobarBack', and method 'onTouch'");
    target.mToolBar = Utils.castView(view, R.id.toobarback, "field 'mToolBar'", ImageView.class);
    toobarBackView = view;
    // Clicks go through a debouncing listener, so rapid repeated taps do not all reach toobarBack.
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
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UsingStrategyActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyView = null;

    toobarBackView.setOnClickListener(null);
    toobarBackView.setOnTouchListener(null);
    toobarBackView = null;
  }
}
