/*
 * Connects TakeRetainListActivty's fields to the views in its layout and wires their listeners.
 * The back button goes to toobarBack and onTouch, while the date text, the down arrow and the date
 * icon all call onViewClicked to open the calendar. Each view is looked up by id under the given
 * root and must exist. The View references kept as fields let unbind remove every listener after
 * the activity's own fields have been nulled.
 */
package com.velvafen.tzb123.business.takeretainlist.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class TakeRetainListActivty_ViewBinding implements Unbinder {
  public TakeRetainListActivty target;

  public View toobarbackView;

  public View ssDateView;

  public View imgDownView;

  /**
   * Kept only so that unbind can remove its click listener, because the activity has no field for
   * the date icon.
   */
  public View imgDateView;

  /**
   * Looks up views under the window's decor view.
   */
  public TakeRetainListActivty_ViewBinding(TakeRetainListActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public TakeRetainListActivty_ViewBinding(final TakeRetainListActivty target, View source) {
    this.target = target;

    View view;
    // The back button gets two listeners: a debounced click that leaves the screen and a touch
    // listener that handles the pressed tint.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0,p1);
      }
    });
    // The date text is both a bound field and a click target for the calendar.
    view = Utils.findRequiredView(source, R.id.ss_date, "field 'ssDate' and method 'onViewClicked'");
    target.ssDate = Utils.castView(view, R.id.ss_date, "field 'ssDate'", TextView.class);
    ssDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The grid has no listener here, so it is only looked up and cast.
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
    // The down arrow opens the same calendar as the date text.
    view = Utils.findRequiredView(source, R.id.img_down, "field 'imgDown' and method 'onViewClicked'");
    target.imgDown = Utils.castView(view, R.id.img_down, "field 'imgDown'", ImageView.class);
    imgDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Looked up only for its click listener, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.img_date, "method 'onViewClicked'");
    imgDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TakeRetainListActivty target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.ssDate = null;
    target.recyView = null;
    target.imgDown = null;

    // Listeners are removed through the saved View references, which remain set after the activity
    // fields are nulled.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    ssDateView.setOnClickListener(null);
    ssDateView = null;
    imgDownView.setOnClickListener(null);
    imgDownView = null;
    imgDateView.setOnClickListener(null);
    imgDateView = null;
  }
}
