/*
 * Connects InformationActivity's annotated fields and handlers to views in its layout with
 * ButterKnife. The constructor looks up each view by id, assigns it, and wires the back button's
 * click and touch to toobarBack and onTouch. unbind reverses this, clearing the fields and
 * removing both listeners.
 */
package com.velvafen.tzb123.business.mine.information.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  private View toobarbackView;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or has the wrong type,
    // rather than leaving a null field.
    target.nameContent = Utils.findRequiredViewAsType(source, R.id.name_content, "field 'nameContent'", EditText.class);
    target.phoneContent = Utils.findRequiredViewAsType(source, R.id.phone_content, "field 'phoneContent'", EditText.class);
    target.wechatContent = Utils.findRequiredViewAsType(source, R.id.wechat_content, "field 'wechatContent'", EditText.class);
    // typeContent is bound to the search_time id, not to an id named after the field.
    target.typeContent = Utils.findRequiredViewAsType(source, R.id.search_time, "field 'typeContent'", TextView.class);
    target.companyContent = Utils.findRequiredViewAsType(source, R.id.company_content, "field 'companyContent'", EditText.class);
    target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", EditText.class);
    target.xz = Utils.findRequiredViewAsType(source, R.id.xz, "field 'xz'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    // The view is kept so unbind can remove its listeners after the target field is cleared.
    toobarbackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap calls toobarBack once.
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
    InformationActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameContent = null;
    target.phoneContent = null;
    target.wechatContent = null;
    target.typeContent = null;
    target.companyContent = null;
    target.addressContent = null;
    target.xz = null;
    target.toobarback = null;

    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
  }
}
