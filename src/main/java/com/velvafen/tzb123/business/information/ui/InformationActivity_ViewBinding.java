/*
 * Connects InformationActivity's view fields and its back-arrow handlers to the inflated layout,
 * and undoes that on unbind. The constructor looks up every required view by id and assigns it to
 * the activity. It keeps the back-arrow view so that unbind can later detach its click and touch
 * listeners before nulling all fields.
 */
package com.velvafen.tzb123.business.information.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velvafen.tzb123.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InformationActivity_ViewBinding implements Unbinder {
  public InformationActivity target;

  public View toobarbackView;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    target.nameContent = Utils.findRequiredViewAsType(source, R.id.name_content, "field 'nameContent'", EditText.class);
    target.phoneContent = Utils.findRequiredViewAsType(source, R.id.phone_content, "field 'phoneContent'", EditText.class);
    target.wechatContent = Utils.findRequiredViewAsType(source, R.id.wechat_content, "field 'wechatContent'", EditText.class);
    // typeContent is found under R.id.search_time, not under an id matching the field name.
    target.typeContent = Utils.findRequiredViewAsType(source, R.id.search_time, "field 'typeContent'", TextView.class);
    target.companyContent = Utils.findRequiredViewAsType(source, R.id.company_content, "field 'companyContent'", EditText.class);
    target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", EditText.class);
    target.xz = Utils.findRequiredViewAsType(source, R.id.xz, "field 'xz'", LinearLayout.class);
    // One lookup serves the field, the click method and the touch method, and the view is kept in
    // toobarbackView for unbind.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toobarBack(clicked);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        // The touch result is passed straight back, so the activity's false lets the debounced
        // click above run.
        return target.onTouch(touched, event);
      }
    });
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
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
