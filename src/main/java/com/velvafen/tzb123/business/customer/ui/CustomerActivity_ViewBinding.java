/*
 * Connects CustomerActivity's view fields and handlers to its layout. The constructor looks up
 * each required view, casts it into the activity's public fields, and attaches debounced click
 * listeners and touch listeners that forward to the activity's methods. It keeps its own
 * references to the views that carry listeners so unbind can detach them. unbind clears everything
 * once, and a second call throws.
 */
package com.velvafen.tzb123.business.customer.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class CustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a repeated call.
   */
  public CustomerActivity target;

  public View toobarbackView;

  public View addView;

  public View llMenuView;

  public View tvAddView;

  public View tvSynView;

  public CustomerActivity_ViewBinding(CustomerActivity target) {
    // The decor view is used as the lookup root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the methods so a missing id produces a readable
    // error, and the found view then serves both the field and the listeners.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to toobarBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // Touches are forwarded unchanged; because the activity returns false, the click listener
    // above still runs.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // The views without listeners are found and typed in one step, and no separate reference is
    // kept for them.
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add', method 'addToobarBack', and method 'addonTouch'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToobarBack(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.addonTouch(p0, p1);
      }
    });
    // The menu gets only a click listener, which the activity uses to toggle the menu itself.
    view = Utils.findRequiredView(source, R.id.ll_menu, "field 'llMenu' and method 'llMenuToobarBack'");
    target.llMenu = Utils.castView(view, R.id.ll_menu, "field 'llMenu'", FrameLayout.class);
    llMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llMenuToobarBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'tvaddToobarBack'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", LinearLayout.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvaddToobarBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_syn, "field 'tvSyn' and method 'synToobarBack'");
    target.tvSyn = Utils.castView(view, R.id.tv_syn, "field 'tvSyn'", LinearLayout.class);
    tvSynView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.synToobarBack(p0);
      }
    });
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    target.courierView = Utils.findRequiredViewAsType(source, R.id.courier, "field 'courierView'", TextView.class);
    target.mEdKey = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mEdKey'", EditText.class);
  }

  @Override
  public void unbind() {
    CustomerActivity target = this.target;
    // A second unbind throws here instead of failing on the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer points at the layout's views after
    // unbinding.
    target.toobarback = null;
    target.viewtitle = null;
    target.add = null;
    target.llMenu = null;
    target.tvAdd = null;
    target.tvSyn = null;
    target.mRecyView = null;
    target.courierView = null;
    target.mEdKey = null;

    // The listeners hold the activity, so removing them stops these views from keeping it
    // reachable.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    addView.setOnClickListener(null);
    addView.setOnTouchListener(null);
    addView = null;
    llMenuView.setOnClickListener(null);
    llMenuView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSynView.setOnClickListener(null);
    tvSynView = null;
  }
}
