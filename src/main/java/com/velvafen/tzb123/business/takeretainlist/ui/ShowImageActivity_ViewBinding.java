/*
 * Connects ShowImageActivity's public view fields to the views in its layout. It also sends the
 * back button's click and touch events to the activity's toobarBack and onTouch. The constructor
 * looks up each view by id and fails if one is missing. unbind clears the fields and listeners so
 * that the activity stops holding the views.
 */
package com.velvafen.tzb123.business.takeretainlist.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class ShowImageActivity_ViewBinding implements Unbinder {
  public ShowImageActivity target;

  public View toobarbackView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ShowImageActivity_ViewBinding(ShowImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public ShowImageActivity_ViewBinding(final ShowImageActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and methods tied to this id, and it goes into the error raised if
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    // The click goes through a debouncing listener, so a rapid repeat tap on back is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // Returns onTouch's result. Because that result is false, the click listener still receives
    // the tap.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0,p1);
      }
    });
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowImageActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.viewtitle = null;
    target.toolBar = null;
    target.imageView = null;

    // The saved toobarbackView reference lets both listeners be removed even after
    // target.toobarback has been nulled.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
  }
}
