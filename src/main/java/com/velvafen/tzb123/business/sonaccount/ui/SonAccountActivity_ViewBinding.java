/*
 * Connects SonAccountActivity's view fields and click and touch handlers to the views in its
 * layout. The one-argument constructor binds against the window's decor view. The two-argument
 * form finds each required view by id and stores it on the target. For the back and add images it
 * also installs a debounced click listener and a touch listener, and both forward to the target's
 * methods. unbind reverses this by clearing the target's fields and the listeners, and it can run
 * only once.
 */
package com.velvafen.tzb123.business.sonaccount.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velvafen.tzb123.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SonAccountActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which also marks the binding as already cleared.
   */
  public SonAccountActivity target;

  /**
   * Kept so that unbind can still detach the listeners after the target's fields are nulled.
   */
  public View toobarbackView;

  public View addView;

  @UiThread
  public SonAccountActivity_ViewBinding(SonAccountActivity target) {
    // The decor view is the window's root, so ids from the content layout set in initContentView
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SonAccountActivity_ViewBinding(final SonAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // methods in that error message.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not open two edit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toobarBack(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Passes back the target's result. SonAccountActivity.onTouch returns false, so the click
        // still fires afterwards.
        return target.onTouch(v,event);
      }
    });
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add', method 'addClick', and method 'addonTouch'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.addonTouch(v,event);
      }
    });
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SonAccountActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.viewtitle = null;
    target.add = null;
    target.mRecyView = null;

    // Removing the listeners drops their references to the target activity.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    addView.setOnClickListener(null);
    addView.setOnTouchListener(null);
    addView = null;
  }
}
