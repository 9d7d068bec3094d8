/*
 * Connects the activity's annotated fields to views found by ID under a root view and attaches
 * debounced click handlers for the date and query buttons. unbind clears those fields and detaches
 * the listeners so the activity no longer holds the views.
 */
package com.velvafen.tzb123.business.stockSearch.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.view.TToolbar;

public class StockSearchActivity_ViewBinding implements Unbinder {
  private StockSearchActivity target;

  /**
   * Held so unbind can detach the click listener after the activity's fields are cleared.
   */
  private View imgDownView;

  private View tvInquireView;

  @UiThread
  public StockSearchActivity_ViewBinding(StockSearchActivity target) {
    // Uses the window's decor view as the root, so every ID is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockSearchActivity_ViewBinding(final StockSearchActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", TToolbar.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    View view;
    // The find call fails at once with this description if the ID is absent, rather than leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.img_down, "field 'imgDown' and method 'onViewClicked'");
    target.imgDown = Utils.castView(view, R.id.img_down, "field 'imgDown'", ImageView.class);
    imgDownView = view;
    // The debouncing listener drops clicks that follow another too closely, so a double tap opens
    // the date picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ssDate = Utils.findRequiredViewAsType(source, R.id.ss_date, "field 'ssDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_inquire, "field 'tvInquire' and method 'onInquireClick'");
    target.tvInquire = Utils.castView(view, R.id.tv_inquire, "field 'tvInquire'", TextView.class);
    tvInquireView = view;
    // Debounced the same way so a double tap does not start two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInquireClick();
      }
    });
    target.ssCode = Utils.findRequiredViewAsType(source, R.id.ss_code, "field 'ssCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockSearchActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyView = null;
    target.imgDown = null;
    target.ssDate = null;
    target.tvInquire = null;
    target.ssCode = null;

    imgDownView.setOnClickListener(null);
    imgDownView = null;
    tvInquireView.setOnClickListener(null);
    tvInquireView = null;
  }
}
