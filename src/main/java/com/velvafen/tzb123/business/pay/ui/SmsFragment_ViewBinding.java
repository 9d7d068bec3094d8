/*
 * Binds SmsFragment's four view fields to views found in a given root view, and clears them again
 * on unbind. SmsFragment creates it through ButterKnife.bind and calls unbind from onDestroyView.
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

public class SmsFragment_ViewBinding implements Unbinder {
  private SmsFragment target;

  @UiThread
  public SmsFragment_ViewBinding(SmsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclr_view, "field 'mRecyView'", RecyclerView.class);
    target.tv_the_save = Utils.findRequiredViewAsType(source, R.id.tv_the_save, "field 'tv_the_save'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.tv_the_save = null;
    target.wechat = null;
    target.alipay = null;
  }
}
