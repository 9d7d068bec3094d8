/*
 * Binds TheLoginActivity's back button into its field and routes its clicks to toobarBack and its
 * touches to onTouch. unbind clears the field and both listeners, and it throws on a second call.
 */
package com.velvafen.tzb123.business.login.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class TheLoginActivity_ViewBinding implements Unbinder {
  private TheLoginActivity target;

  /**
   * Held only so that unbind can detach both listeners.
   */
  private View toobarBackView;

  public TheLoginActivity_ViewBinding(TheLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TheLoginActivity_ViewBinding(final TheLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // onTouch returns false, so the click listener still receives the tap.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    TheLoginActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;

    toobarBackView.setOnClickListener(null);
    toobarBackView.setOnTouchListener(null);
    toobarBackView = null;
  }
}
