/*
 * Connects CallFragment's four annotated view fields to views in a given layout and clears them
 * again on unbind.
 */
package com.velvafen.tzb123.business.pay.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class CallFragment_ViewBinding implements Unbinder {
  private CallFragment target;

  @UiThread
  public CallFragment_ViewBinding(CallFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type, so
    // the layout must contain all four.
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclr_view, "field 'mRecyView'", RecyclerView.class);
    target.tv_the_save = Utils.findRequiredViewAsType(source, R.id.tv_the_save, "field 'tv_the_save'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled after the first call, so calling unbind twice throws instead of clearing
    // again.
    CallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.tv_the_save = null;
    target.wechat = null;
    target.alipay = null;
  }
}
