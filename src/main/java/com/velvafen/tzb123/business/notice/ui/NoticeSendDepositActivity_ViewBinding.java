/*
 * Connects a NoticeSendDepositActivity to the views in its layout and routes their click and touch
 * events to its methods, then undoes that wiring on unbind. The constructor looks up each required
 * view under the given root and stores the field views on the activity. It keeps each view that
 * gets a listener in a private field, then attaches listeners that forward to the activity. unbind
 * nulls the activity fields and detaches those listeners, and it may run once only: a second call
 * finds target already null and throws.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class NoticeSendDepositActivity_ViewBinding implements Unbinder {
  private NoticeSendDepositActivity target;

  /**
   * Each of these four fields holds a view that received a listener in the constructor, so unbind
   * can remove that listener later.
   */
  private View view7f090368;

  private View view7f090056;

  private View view7f0902b2;

  private View view7f09024e;

  public NoticeSendDepositActivity_ViewBinding(NoticeSendDepositActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeSendDepositActivity_ViewBinding(final NoticeSendDepositActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    // The description string names the field and methods bound to this id and goes into the
    // exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    view7f090368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // The touch result is returned as is, so the activity decides whether the event is consumed
    // and whether the click listener still runs.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'addClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", RelativeLayout.class);
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
    // search and paixu are bound only for their click handlers, so the activity has no field for
    // either view.
    view = Utils.findRequiredView(source, R.id.search, "method 'searchClick'");
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paixu, "method 'paixuClick'");
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paixuClick();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeSendDepositActivity target = this.target;
    // Clearing target first makes any later call to unbind fail here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.toobarback = null;
    target.viewtitle = null;
    target.add = null;
    target.searchContent = null;

    // Listeners are removed before the references are dropped, so these views cannot call back
    // into the released activity.
    view7f090368.setOnClickListener(null);
    view7f090368.setOnTouchListener(null);
    view7f090368 = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
  }
}
