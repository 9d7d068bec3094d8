/*
 * Wires BTActivity's four view fields to views found under a root view and sends clicks on
 * toobarback and start to back() and click(). The one-argument constructor uses the window's decor
 * view as that root, and findRequiredView fails when an id is absent from the layout. Both
 * listeners are DebouncingOnClickListener, which ignores rapid repeat taps. unbind reverses all of
 * it.
 */
package com.velvafen.tzb123.business.toolbox.print;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class BTActivity_ViewBinding implements Unbinder {
  private BTActivity target;

  /**
   * Kept so unbind can remove the listener from the toobarback view; the next field does the same
   * for start.
   */
  private View view7f09037e;

  private View view7f09031b;

  @UiThread
  public BTActivity_ViewBinding(BTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BTActivity_ViewBinding(final BTActivity target, View source) {
    this.target = target;

    View view;
    target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", RecyclerView.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'mRecyView'", RecyclerView.class);
    target.activityBt = Utils.findRequiredViewAsType(source, R.id.activity_bt, "field 'activityBt'", RelativeLayout.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toobarback, "method 'back'");
    view7f09037e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "method 'click'");
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BTActivity target = this.target;
    // unbind works once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyHistory = null;
    target.mRecyView = null;
    target.activityBt = null;
    target.title1 = null;

    view7f09037e.setOnClickListener(null);
    view7f09037e = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
  }
}
