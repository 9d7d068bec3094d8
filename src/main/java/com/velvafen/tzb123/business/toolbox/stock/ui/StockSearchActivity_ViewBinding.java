/*
 * Ties StockSearchActivity's toobarback and mRecyView fields to layout views. It sends the back
 * button's clicks to toobarBack and its touches to onTouch. unbind nulls both fields, removes both
 * listeners and throws IllegalStateException on a second call.
 */
package com.velvafen.tzb123.business.toolbox.stock.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class StockSearchActivity_ViewBinding implements Unbinder {
  private StockSearchActivity target;

  private View toobarbackClickView;

  public StockSearchActivity_ViewBinding(StockSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is searched by id; if toobarback is absent, findRequiredView reports the listed field
   * and methods.
   */
  public StockSearchActivity_ViewBinding(final StockSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackClickView = view;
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
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.mRecyView = null;

    toobarbackClickView.setOnClickListener(null);
    toobarbackClickView.setOnTouchListener(null);
    toobarbackClickView = null;
  }
}
