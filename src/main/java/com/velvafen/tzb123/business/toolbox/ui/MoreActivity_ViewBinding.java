/*
 * Connects MoreActivity's fields to its layout. Clicks on the back icon, logout, cancel and
 * confirm views go to onViewClicked, and touches on the back icon go to onTouch. The constructor
 * looks up every required id and keeps the four clickable views in its own fields. unbind nulls
 * the seven target fields, detaches those listeners and throws if called a second time.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class MoreActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this; a null value means the bindings have already been cleared.
   */
  public MoreActivity target;

  public View toobarbackView;

  public View logoutView;

  public View cancelWaybillView;

  public View confirmWaybillView;

  /**
   * Looks up views under the decor view, so setContentView must have run first.
   */
  public MoreActivity_ViewBinding(MoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'onViewClicked', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    // The back icon gets both a click and a touch listener. onTouch returns false, so the click
    // still reaches onViewClicked.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // title, edWaybill and flWaybillNumber are only found and cast; none of them gets a listener
    // or a stored View field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edWaybill = Utils.findRequiredViewAsType(source, R.id.ed_waybill, "field 'edWaybill'", EditText.class);
    // The id tv_cancel_waybill fills the field tvCancelWaybill. onViewClicked switches on these
    // same ids.
    view = Utils.findRequiredView(source, R.id.tv_cancel_waybill, "field 'tvCancelWaybill' and method 'onViewClicked'");
    target.tvCancelWaybill = Utils.castView(view, R.id.tv_cancel_waybill, "field 'tvCancelWaybill'", TextView.class);
    cancelWaybillView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_waybill, "field 'tvConfirmWaybill' and method 'onViewClicked'");
    target.tvConfirmWaybill = Utils.castView(view, R.id.tv_confirm_waybill, "field 'tvConfirmWaybill'", TextView.class);
    confirmWaybillView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flWaybillNumber = Utils.findRequiredViewAsType(source, R.id.fl_waybill_number, "field 'flWaybillNumber'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before any clearing makes a repeated unbind throw IllegalStateException
    // instead of reaching views that were already cleared.
    MoreActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toobarback = null;
    target.logout = null;
    target.title = null;
    target.edWaybill = null;
    target.tvCancelWaybill = null;
    target.tvConfirmWaybill = null;
    target.flWaybillNumber = null;

    // The listeners capture target, so removing them drops the views' references to the activity.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    cancelWaybillView.setOnClickListener(null);
    cancelWaybillView = null;
    confirmWaybillView.setOnClickListener(null);
    confirmWaybillView = null;
  }
}
