/*
 * Binds CallActivity's views in the ButterKnife style. The constructor finds each id under the
 * source root, fills the activity's fields, and attaches debounced click listeners and raw touch
 * listeners that forward to activity methods. unbind clears the fields and listeners once and
 * throws if called again. Two RecyclerViews and two text views are bound as fields only, with no
 * listeners.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvafen.tzb123.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CallActivity_ViewBinding implements Unbinder {
  public CallActivity target;

  public View viewToobarback;

  public View viewTixing;

  public View viewImgDel;

  public View viewImgCall;

  public View viewImgScan;

  public View viewImgRecording;

  public CallActivity_ViewBinding(CallActivity target) {
    // The single-argument form uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public CallActivity_ViewBinding(final CallActivity target, View source) {
    this.target = target;

    View view;
    // toobarback receives both a debounced click and a touch listener. Under Android touch rules,
    // a true return from the activity's onTouch would consume the event before the click is seen.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    viewToobarback = view;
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
    // tixing is wired the same way as toobarback, but its touch goes to tixingonTouch and its
    // click to tixingBack.
    view = Utils.findRequiredView(source, R.id.tixing, "field 'tixing', method 'tixingBack', and method 'tixingonTouch'");
    target.tixing = Utils.castView(view, R.id.tixing, "field 'tixing'", ImageView.class);
    viewTixing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tixingBack(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.tixingonTouch(p0, p1);
      }
    });
    target.mRyCallRecord = Utils.findRequiredViewAsType(source, R.id.ry_call_record, "field 'mRyCallRecord'", RecyclerView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mRyCallKeyboard = Utils.findRequiredViewAsType(source, R.id.ry_call_keyboard, "field 'mRyCallKeyboard'", RecyclerView.class);
    // img_del is stored in a field and clicks on it go to onViewClicked. img_call, img_scan and
    // img_recording use the same handler without being stored.
    view = Utils.findRequiredView(source, R.id.img_del, "field 'mImgDel' and method 'onViewClicked'");
    target.mImgDel = Utils.castView(view, R.id.img_del, "field 'mImgDel'", ImageView.class);
    viewImgDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, so one handler can tell the four views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mTvPhoneLocation = Utils.findRequiredViewAsType(source, R.id.tv_phone_location, "field 'mTvPhoneLocation'", TextView.class);
    // Views bound only for a click are kept in their own fields so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.img_call, "method 'onViewClicked'");
    viewImgCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    viewImgScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_recording, "method 'onViewClicked'");
    viewImgRecording = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields are nulled before listeners are removed; the view references kept in this binding are
    // still available for that step.
    target.toobarback = null;
    target.tixing = null;
    target.mRyCallRecord = null;
    target.mTvPhoneNumber = null;
    target.mRyCallKeyboard = null;
    target.mImgDel = null;
    target.mTvPhoneLocation = null;

    // Both views with touch handlers need setOnTouchListener(null) as well as the click reset, or
    // they would keep a listener that reaches the activity.
    viewToobarback.setOnClickListener(null);
    viewToobarback.setOnTouchListener(null);
    viewToobarback = null;
    viewTixing.setOnClickListener(null);
    viewTixing.setOnTouchListener(null);
    viewTixing = null;
    viewImgDel.setOnClickListener(null);
    viewImgDel = null;
    viewImgCall.setOnClickListener(null);
    viewImgCall = null;
    viewImgScan.setOnClickListener(null);
    viewImgScan = null;
    viewImgRecording.setOnClickListener(null);
    viewImgRecording = null;
  }
}
