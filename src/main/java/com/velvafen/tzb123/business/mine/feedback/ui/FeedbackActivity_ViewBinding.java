/*
 * Connects FeedbackActivity's two input fields and two toolbar images to views in its layout. Each
 * image gets a debounced click listener and a touch listener that forward to the activity: the
 * back image to toobarBack and onTouch, the jilu image to toobarRightBack and onRightTouch. Both
 * image views are kept so unbind can remove these listeners. unbind also nulls the activity's view
 * fields and rejects a second call.
 */
package com.velvafen.tzb123.business.mine.feedback.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what marks the bindings as cleared.
   */
  public FeedbackActivity target;

  /**
   * The back image, kept so unbind can detach its listeners.
   */
  public View view7f0902ed;

  /**
   * The jilu image, kept for the same reason.
   */
  public View view7f090154;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // Reused for both images, so each one is stored in its own field right after lookup, before
    // the next lookup replaces it.
    View view;
    // A missing or wrongly typed view fails here with a message naming the field.
    target.backContent = Utils.findRequiredViewAsType(source, R.id.back_content, "field 'backContent'", EditText.class);
    target.backPhone = Utils.findRequiredViewAsType(source, R.id.back_phone, "field 'backPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarBack', method 'toobarBack', and method 'onTouch'");
    target.toobarBack = Utils.castView(view, R.id.toobarback, "field 'toobarBack'", ImageView.class);
    view7f0902ed = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap triggers one action.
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
    // The record image: clicks open the history list and touches change its highlight.
    view = Utils.findRequiredView(source, R.id.jilu, "field 'jiLu', method 'toobarRightBack', and method 'onRightTouch'");
    target.jiLu = Utils.castView(view, R.id.jilu, "field 'jiLu'", ImageView.class);
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarRightBack(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onRightTouch(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backContent = null;
    target.backPhone = null;
    target.toobarBack = null;
    target.jiLu = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    view7f0902ed.setOnClickListener(null);
    view7f0902ed.setOnTouchListener(null);
    view7f0902ed = null;
    view7f090154.setOnClickListener(null);
    view7f090154.setOnTouchListener(null);
    view7f090154 = null;
  }
}
