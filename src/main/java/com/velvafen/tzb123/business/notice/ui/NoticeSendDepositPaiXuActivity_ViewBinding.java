/*
 * Connects NoticeSendDepositPaiXuActivity's annotated fields and handlers to its layout. Three
 * views are stored on the activity. toobarback gets both click and touch listeners, and complete
 * gets a click listener that forwards to completeClick. unbind nulls the activity fields and
 * removes the listeners from the two kept views, and it throws if called a second time.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class NoticeSendDepositPaiXuActivity_ViewBinding implements Unbinder {
  private NoticeSendDepositPaiXuActivity target;

  private View view7f090368;

  private View view7f0900bf;

  public NoticeSendDepositPaiXuActivity_ViewBinding(NoticeSendDepositPaiXuActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeSendDepositPaiXuActivity_ViewBinding(final NoticeSendDepositPaiXuActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    // The same toobarback view is used both as the stored ImageView field and as the target of two
    // listeners.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    view7f090368 = view;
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
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
    // complete is bound only for its click method, so the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.complete, "method 'completeClick'");
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeSendDepositPaiXuActivity target = this.target;
    // Clearing target marks the binding as released, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.toobarback = null;
    target.viewtitle = null;

    // The listeners are detached before the references are dropped, so the views stop calling into
    // the released activity.
    view7f090368.setOnClickListener(null);
    view7f090368.setOnTouchListener(null);
    view7f090368 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
  }
}
