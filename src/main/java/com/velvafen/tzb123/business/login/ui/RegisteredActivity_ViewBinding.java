/*
 * Binds RegisteredActivity's views by id into its package-private fields, and attaches the back
 * button's click and touch handlers and the user-agreement click handler. The one-argument
 * constructor searches the activity's decor view. unbind reverses all of it and may be called only
 * once. Only these two views get listeners here; the activity sets the other clicks in its own
 * onCreate.
 */
package com.velvafen.tzb123.business.login.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  private RegisteredActivity target;

  /**
   * Held only so that unbind can detach both listeners from the back button.
   */
  private View toobarBackView;

  private View userAgreementView;

  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is absent or the view has the wrong type.
    // The quoted text names the member in that error.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.verificationCodeNum = Utils.findRequiredViewAsType(source, R.id.ed_key, "field 'verificationCodeNum'", EditText.class);
    target.loginPasswordNum = Utils.findRequiredViewAsType(source, R.id.login_password_num, "field 'loginPasswordNum'", EditText.class);
    target.confirmPasswordNum = Utils.findRequiredViewAsType(source, R.id.confirm_password_num, "field 'confirmPasswordNum'", EditText.class);
    View view;
    // One view serves a field and two handlers, so it is looked up once and then cast separately.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarBackView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // Passes on the activity's result, which is false, so the click listener above still receives
    // the tap.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", TextView.class);
    target.tvLoginRegistered = Utils.findRequiredViewAsType(source, R.id.tv_login_registered, "field 'tvLoginRegistered'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.chb_select_way_point, "field 'checkBox'", CheckBox.class);
    // This view has no field; only its click is routed, to userAgreement.
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'userAgreement'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisteredActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views. Code that touches them
    // afterwards sees null.
    target.phoneNumber = null;
    target.verificationCodeNum = null;
    target.loginPasswordNum = null;
    target.confirmPasswordNum = null;
    target.toobarback = null;
    target.toolBar = null;
    target.getCode = null;
    target.tvLoginRegistered = null;
    target.checkBox = null;

    // Detaching the listeners stops these views from calling back into the activity.
    toobarBackView.setOnClickListener(null);
    toobarBackView.setOnTouchListener(null);
    toobarBackView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
