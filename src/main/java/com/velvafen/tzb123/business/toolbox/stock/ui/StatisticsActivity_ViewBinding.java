/*
 * Connects StatisticsActivity's annotated fields and handlers to its layout's views for
 * ButterKnife. The constructor looks up each view by id, stores it in the activity's field and
 * attaches click and touch listeners that forward to the activity's methods; unbind undoes all of
 * this. References to the five views that carry listeners are kept so unbind can detach them, and
 * a null target marks bindings that are already cleared.
 */
package com.velvafen.tzb123.business.toolbox.stock.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View toobarbackView;
  private View vsMonthView;
  private View imgDownView;
  private View ssDateView;
  private View btnSearchView;

  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and methods in
    // that error.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables on the next
    // main-thread post, so a double tap calls toobarBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // The activity's return value is passed through; false lets the click listener above still
    // run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.vs_month, "field 'vsMonth', method 'vsMonthClick', and method 'vsMonthonTouch'");
    target.vsMonth = Utils.castView(view, R.id.vs_month, "field 'vsMonth'", TextView.class);
    vsMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vsMonthClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.vsMonthonTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_down, "field 'imgDown', method 'imgDownClick', and method 'imgDownonTouch'");
    target.imgDown = Utils.castView(view, R.id.img_down, "field 'imgDown'", ImageView.class);
    imgDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgDownClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.imgDownonTouch(p0, p1);
      }
    });
    // Views without listeners are looked up and cast in one step, and no separate reference is
    // kept.
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ss_date, "field 'ssDate' and method 'onViewClicked'");
    target.ssDate = Utils.castView(view, R.id.ss_date, "field 'ssDate'", TextView.class);
    ssDateView = view;
    // onViewClicked takes no view argument, so the clicked view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchEit = Utils.findRequiredViewAsType(source, R.id.searchEit, "field 'searchEit'", EditText.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'searchClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    // A second unbind throws; clearing target first makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null.
    target.toobarback = null;
    target.vsMonth = null;
    target.imgDown = null;
    target.mRecyView = null;
    target.top = null;
    target.ssDate = null;
    target.searchEit = null;
    target.scan = null;
    target.btnSearch = null;

    // Removing listeners stops these views from calling back into the activity.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    vsMonthView.setOnClickListener(null);
    vsMonthView.setOnTouchListener(null);
    vsMonthView = null;
    imgDownView.setOnClickListener(null);
    imgDownView.setOnTouchListener(null);
    imgDownView = null;
    ssDateView.setOnClickListener(null);
    ssDateView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
