/*
 * Binds the one toolbar back icon of CustomerServiceActivity. It finds the view, stores it in the
 * activity's toobarback field, and attaches a debounced click listener that calls toobarBack and a
 * touch listener that calls onTouch. unbind releases both once.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.velvafen.tzb123.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  public CustomerServiceActivity target;

  public View viewToobarback;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // The lookup root defaults to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the quoted description, if the layout lacks the toobarback
    // id.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    viewToobarback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // The activity's onTouch returns false, so this touch listener never stops the click listener
    // above from firing.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toobarback = null;

    // Both listeners capture the activity, so both are removed before the view reference is
    // dropped.
    viewToobarback.setOnClickListener(null);
    viewToobarback.setOnTouchListener(null);
    viewToobarback = null;
  }
}
