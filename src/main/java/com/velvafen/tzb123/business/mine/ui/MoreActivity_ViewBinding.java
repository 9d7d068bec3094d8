/*
 * Wires MoreActivity's fields and its click and touch handlers to views in the layout, and undoes
 * that wiring on unbind. The constructor finds each id under the source view and stores it in the
 * matching field. It also keeps each clickable view in its own private field so unbind can detach
 * the listeners. All four clickable views route to the single onViewClicked, which tells them
 * apart by view id.
 */
package com.velvafen.tzb123.business.mine.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  /**
   * These four fields exist only so unbind can remove the listeners set on these views.
   */
  private View view7f090311;

  private View view7f0901a8;

  private View view7f090333;

  private View view7f09033a;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's content; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent; castView then requires the
    // view to be an ImageView.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'onViewClicked', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    view7f090311 = view;
    // DebouncingOnClickListener ignores taps that follow one it has just passed on, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The touch result comes straight from target.onTouch, which returns false, so the click
    // listener above still fires.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // title and edWaybill have no handlers, so only their fields are set and nothing is kept for
    // unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edWaybill = Utils.findRequiredViewAsType(source, R.id.ed_waybill, "field 'edWaybill'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_waybill, "field 'tvCancelWaybill' and method 'onViewClicked'");
    target.tvCancelWaybill = Utils.castView(view, R.id.tv_cancel_waybill, "field 'tvCancelWaybill'", TextView.class);
    view7f090333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_waybill, "field 'tvConfirmWaybill' and method 'onViewClicked'");
    target.tvConfirmWaybill = Utils.castView(view, R.id.tv_confirm_waybill, "field 'tvConfirmWaybill'", TextView.class);
    view7f09033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // flWaybillNumber is bound last but is used by onViewClicked only after a click, by which time
    // every field is set.
    target.flWaybillNumber = Utils.findRequiredViewAsType(source, R.id.fl_waybill_number, "field 'flWaybillNumber'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.logout = null;
    target.title = null;
    target.edWaybill = null;
    target.tvCancelWaybill = null;
    target.tvConfirmWaybill = null;
    target.flWaybillNumber = null;

    // Detaching the listeners means these views no longer hold the anonymous classes that refer to
    // the activity.
    view7f090311.setOnClickListener(null);
    view7f090311.setOnTouchListener(null);
    view7f090311 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
  }
}
