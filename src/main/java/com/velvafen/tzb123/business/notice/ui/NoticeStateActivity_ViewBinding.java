/*
 * Wires NoticeStateActivity's fields and click handling to views found under a root view.
 * Seventeen fields are looked up by id and cast to their declared types, and six views get click
 * listeners that all forward to onViewClickedChooseWay. The constructor does every lookup at once,
 * so the layout holding these ids must already be in place. unbind reverses this by nulling the
 * activity's fields and detaching each listener. Views that only carry a listener are kept in
 * private fields solely so unbind can reach them.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class NoticeStateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private NoticeStateActivity target;

  private View toobarbackView;

  private View allLayoutView;

  private View successLayoutView;

  private View errorLayoutView;

  private View weizhiLayoutView;

  private View timeIcoView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set or
   * every required lookup fails.
   */
  public NoticeStateActivity_ViewBinding(NoticeStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeStateActivity_ViewBinding(final NoticeStateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback' and method 'onViewClickedChooseWay'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's cycle has
    // finished, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedChooseWay(p0);
      }
    });
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclr_view, "field 'mRecyView'", RecyclerView.class);
    target.allText = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'allText'", TextView.class);
    target.successText = Utils.findRequiredViewAsType(source, R.id.success_text, "field 'successText'", TextView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.weizhiText = Utils.findRequiredViewAsType(source, R.id.weizhi_text, "field 'weizhiText'", TextView.class);
    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", TextView.class);
    target.successTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'successTitle'", TextView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'errorTitle'", TextView.class);
    target.weizhiTitle = Utils.findRequiredViewAsType(source, R.id.weizhi_title, "field 'weizhiTitle'", TextView.class);
    // The four line views are bound as plain View, so no type check is made on them.
    target.allLine = Utils.findRequiredView(source, R.id.all_line, "field 'allLine'");
    target.successLine = Utils.findRequiredView(source, R.id.success_line, "field 'successLine'");
    target.errorLine = Utils.findRequiredView(source, R.id.error_line, "field 'errorLine'");
    target.weizhiLine = Utils.findRequiredView(source, R.id.weizhi_line, "field 'weizhiLine'");
    // The clicked view is passed through unchanged, which is what lets one handler serve all six
    // views.
    view = Utils.findRequiredView(source, R.id.timeIco, "field 'timeIco' and method 'onViewClickedChooseWay'");
    target.timeIco = Utils.castView(view, R.id.timeIco, "field 'timeIco'", ImageView.class);
    timeIcoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedChooseWay(p0);
      }
    });
    // These layouts get a listener but no activity field; the View is stored only so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.allLayout, "method 'onViewClickedChooseWay'");
    allLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedChooseWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.successLayout, "method 'onViewClickedChooseWay'");
    successLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedChooseWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.errorLayout, "method 'onViewClickedChooseWay'");
    errorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedChooseWay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weizhiLayout, "method 'onViewClickedChooseWay'");
    weizhiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedChooseWay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeStateActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the listener views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.viewtitle = null;
    target.time = null;
    target.mRecyView = null;
    target.allText = null;
    target.successText = null;
    target.errorText = null;
    target.weizhiText = null;
    target.allTitle = null;
    target.successTitle = null;
    target.errorTitle = null;
    target.weizhiTitle = null;
    target.allLine = null;
    target.successLine = null;
    target.errorLine = null;
    target.weizhiLine = null;
    target.timeIco = null;

    // Detaching the listeners drops their reference to the activity, which would otherwise stay
    // reachable from the view tree.
    toobarbackView.setOnClickListener(null);
    toobarbackView = null;
    timeIcoView.setOnClickListener(null);
    timeIcoView = null;
    allLayoutView.setOnClickListener(null);
    allLayoutView = null;
    successLayoutView.setOnClickListener(null);
    successLayoutView = null;
    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;
    weizhiLayoutView.setOnClickListener(null);
    weizhiLayoutView = null;
  }
}
