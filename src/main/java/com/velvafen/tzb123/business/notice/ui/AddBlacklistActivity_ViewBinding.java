/*
 * Wires AddBlacklistActivity to its layout in the ButterKnife style. The constructor looks up each
 * required view under a root view, stores it in the activity's fields, and attaches listeners that
 * forward to the activity's annotated methods. Views that have listeners are also kept here, so
 * unbind can detach them after the activity fields are cleared. unbind works only once.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class AddBlacklistActivity_ViewBinding implements Unbinder {
  private AddBlacklistActivity target;

  private View viewToobarback;

  private View viewTvSave;

  @UiThread
  public AddBlacklistActivity_ViewBinding(AddBlacklistActivity target) {
    // The default root is the window's decor view, so the content view must already be set;
    // initContentView binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public AddBlacklistActivity_ViewBinding(final AddBlacklistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the members in
    // that error message.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    viewToobarback = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap triggers a single
    // back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // The activity's result is returned unchanged; since it returns false, the click listener
    // above still fires.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.mEdPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'mEdPhoneNumber'", EditText.class);
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdName'", EditText.class);
    target.mEdRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'mEdRemark'", EditText.class);
    // tv_save gets only a click listener and no activity field.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBlacklistActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.mEdPhoneNumber = null;
    target.mEdName = null;
    target.mEdRemark = null;

    // Listeners are removed so the views stop referencing the activity.
    viewToobarback.setOnClickListener(null);
    viewToobarback.setOnTouchListener(null);
    viewToobarback = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
