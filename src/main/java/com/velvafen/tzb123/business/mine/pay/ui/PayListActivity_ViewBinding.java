/*
 * Binds PayListActivity's list, back button, month label and arrow by id into its fields. The
 * constructor wires each of the three clickable views to a click handler and a touch handler on
 * the activity, and keeps a reference to each so that unbind can remove the listeners and null the
 * fields.
 */
package com.velvafen.tzb123.business.mine.pay.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class PayListActivity_ViewBinding implements Unbinder {
  private PayListActivity target;

  private View view7f090368;

  private View view7f0903de;

  private View view7f090172;

  @UiThread
  public PayListActivity_ViewBinding(PayListActivity target) {
    // Searches for every id under the window's decor view, which covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayListActivity_ViewBinding(final PayListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    view7f090368 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling toobarBack.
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
    // The month label gets the same wiring, with a debounced click to vsMonthClick and its touch
    // events to vsMonthonTouch.
    view = Utils.findRequiredView(source, R.id.vs_month, "field 'vsMonth', method 'vsMonthClick', and method 'vsMonthonTouch'");
    target.vsMonth = Utils.castView(view, R.id.vs_month, "field 'vsMonth'", TextView.class);
    view7f0903de = view;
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
    // The arrow icon is wired to imgDownClick and imgDownonTouch, so it behaves like the month
    // label.
    view = Utils.findRequiredView(source, R.id.img_down, "field 'imgDown', method 'imgDownClick', and method 'imgDownonTouch'");
    target.imgDown = Utils.castView(view, R.id.img_down, "field 'imgDown'", ImageView.class);
    view7f090172 = view;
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
  }

  @Override
  public void unbind() {
    PayListActivity target = this.target;
    // A second unbind fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.toobarback = null;
    target.vsMonth = null;
    target.imgDown = null;

    // Each saved view loses both of its listeners before its reference is dropped, so none of them
    // calls into the finished activity.
    view7f090368.setOnClickListener(null);
    view7f090368.setOnTouchListener(null);
    view7f090368 = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de.setOnTouchListener(null);
    view7f0903de = null;
    view7f090172.setOnClickListener(null);
    view7f090172.setOnTouchListener(null);
    view7f090172 = null;
  }
}
