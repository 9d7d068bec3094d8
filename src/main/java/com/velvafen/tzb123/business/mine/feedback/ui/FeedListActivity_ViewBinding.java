/*
 * Connects FeedListActivity's fields and handlers to views in its layout. The constructor looks up
 * the list and the back image by id, assigns them to the activity, and attaches a debounced click
 * listener that calls toobarBack and a touch listener that forwards to onTouch. unbind reverses
 * this and may run only once.
 */
package com.velvafen.tzb123.business.mine.feedback.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class FeedListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is what marks the bindings as cleared.
   */
  public FeedListActivity target;

  /**
   * The back image, kept so unbind can detach both of its listeners.
   */
  public View view7f0902ed;

  public FeedListActivity_ViewBinding(FeedListActivity target) {
    // With no explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public FeedListActivity_ViewBinding(final FeedListActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here with a message naming the field.
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    view7f0902ed = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap triggers one back
    // press.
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
    FeedListActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.toobarback = null;

    view7f0902ed.setOnClickListener(null);
    view7f0902ed.setOnTouchListener(null);
    view7f0902ed = null;
  }
}
