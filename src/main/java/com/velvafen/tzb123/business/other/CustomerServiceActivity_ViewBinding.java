/*
 * Connects CustomerServiceActivity to its layout. The constructor finds the back icon, stores it
 * in the activity's field, and forwards its clicks and touches to the activity's handlers; unbind
 * reverses this. The view is also kept in a private field so unbind can detach the listeners after
 * the activity field is cleared.
 */
package com.velvafen.tzb123.business.other;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View view7f090368;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    view7f090368 = view;
    // The debouncing listener ignores a click that arrives too soon after one it has just
    // delivered.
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
    CustomerServiceActivity target = this.target;
    // A null target means unbind already ran, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;

    // Both listeners capture the activity, so clearing them stops the view from holding the
    // unbound activity.
    view7f090368.setOnClickListener(null);
    view7f090368.setOnTouchListener(null);
    view7f090368 = null;
  }
}
