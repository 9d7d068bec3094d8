/*
 * Connects BlacklistActivity's annotated fields and handlers to its layout. It finds each view by
 * id, casts it to the field's type, and attaches click and touch listeners that call the
 * activity's methods. It keeps the views that carry listeners so unbind can clear the fields,
 * detach the listeners and drop the activity, which may be done only once.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class BlacklistActivity_ViewBinding implements Unbinder {
  private BlacklistActivity target;

  private View toobarbackViewRef;

  private View addViewRef;

  public BlacklistActivity_ViewBinding(BlacklistActivity target) {
    // With no root view given, the window's decor view is used, so every id is searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public BlacklistActivity_ViewBinding(final BlacklistActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and methods in the error raised when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    // Kept so unbind can remove the listeners from this view.
    toobarbackViewRef = view;
    // DebouncingOnClickListener ignores repeat clicks that follow too quickly, so a double tap
    // does not call toobarBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The activity's return value is passed back unchanged, and its false lets the click still
        // fire.
        return target.onTouch(p0, p1);
      }
    });
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'addClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    addViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
  }

  @Override
  public void unbind() {
    BlacklistActivity target = this.target;
    // A second unbind fails because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.viewtitle = null;
    target.add = null;
    target.mRecyView = null;
    target.phone = null;

    // Removing the listeners stops the views from holding on to the activity after unbinding.
    toobarbackViewRef.setOnClickListener(null);
    toobarbackViewRef.setOnTouchListener(null);
    toobarbackViewRef = null;
    addViewRef.setOnClickListener(null);
    addViewRef = null;
  }
}
