/*
 * Butterknife binding for ShowTakeRetainActivity. The constructor resolves every bound id in the
 * source view and casts each view to its field type. It wires the toolbar icon to toobarBack and
 * onTouch, and the back button to backClick. unbind may run only once: it nulls the activity's
 * view fields and removes the listeners from the two retained views, and throws
 * IllegalStateException if the bindings were already cleared. The one-argument constructor binds
 * to the window's decor view, so the content view must already be set.
 */
package com.velvafen.tzb123.business.toolbox.signed.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class ShowTakeRetainActivity_ViewBinding implements Unbinder {
  private ShowTakeRetainActivity target;

  /**
   * Only the views with listeners are kept, so unbind can detach those listeners after the
   * target's fields are cleared.
   */
  private View toobarbackView;

  private View backView;

  public ShowTakeRetainActivity_ViewBinding(ShowTakeRetainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowTakeRetainActivity_ViewBinding(final ShowTakeRetainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message built from the description naming the field and both
    // methods.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    // Debouncing drops clicks repeated in quick succession, so finish is not requested twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // The activity's return value is passed straight through, and because it is false, the click
    // listener above still receives the tap.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    // findRequiredViewAsType fails if the view is missing or is not of the requested class, such
    // as img not being an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.danhao = Utils.findRequiredViewAsType(source, R.id.danhao, "field 'danhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'backClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowTakeRetainActivity target = this.target;
    // Clearing target first makes any second unbind call fail at this guard instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.viewtitle = null;
    target.toolBar = null;
    target.img = null;
    target.top = null;
    target.time = null;
    target.danhao = null;
    target.back = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // to it once unbinding is done.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
