/*
 * Binds PayActivity's views by id into its fields and routes the back button's clicks and touches
 * to toobarBack and onTouch. unbind nulls those fields and removes the listeners again.
 */
package com.velvafen.tzb123.business.mine.pay.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view7f090368;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches for every id under the window's decor view, which covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", TextView.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclr_view, "field 'mRecyView'", RecyclerView.class);
    target.tvTheSave = Utils.findRequiredViewAsType(source, R.id.tv_the_save, "field 'tvTheSave'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    view7f090368 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before handing the click to the
    // activity.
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
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jine = null;
    target.mRecyView = null;
    target.tvTheSave = null;
    target.wechat = null;
    target.alipay = null;
    target.toobarback = null;

    // Removes the listeners from the saved view so it no longer calls into the finished activity.
    view7f090368.setOnClickListener(null);
    view7f090368.setOnTouchListener(null);
    view7f090368 = null;
  }
}
