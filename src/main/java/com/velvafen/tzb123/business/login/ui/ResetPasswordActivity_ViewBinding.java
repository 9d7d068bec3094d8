/*
 * Binds ResetPasswordActivity's back button, four input fields and get-code text into its fields,
 * and routes the back button's clicks to toobarBack and its touches to onTouch. unbind clears
 * those fields and listeners, and it throws if it has already been called. The submit and get-code
 * clicks are not bound here; the activity sets them in onCreate.
 */
package com.velvafen.tzb123.business.login.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept only so that unbind can remove both listeners.
   */
  private View toobarBackView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once because it feeds a field and two handlers.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'mTtoolBar', method 'toobarBack', and method 'onTouch'");
    target.mTtoolBar = Utils.castView(view, R.id.toobarback, "field 'mTtoolBar'", ImageView.class);
    toobarBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // onTouch returns false, so the click listener above still fires.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // Each lookup throws at bind time if the id is missing or the view has the wrong type.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNumber'", EditText.class);
    target.verificationCodeNum = Utils.findRequiredViewAsType(source, R.id.ed_key, "field 'verificationCodeNum'", EditText.class);
    target.loginPasswordNum = Utils.findRequiredViewAsType(source, R.id.login_password_num, "field 'loginPasswordNum'", EditText.class);
    target.confirmPasswordNum = Utils.findRequiredViewAsType(source, R.id.confirm_password_num, "field 'confirmPasswordNum'", EditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtoolBar = null;
    target.phoneNumber = null;
    target.verificationCodeNum = null;
    target.loginPasswordNum = null;
    target.confirmPasswordNum = null;
    target.getCode = null;

    // Detaching the listeners stops the view from calling into the activity after unbind.
    toobarBackView.setOnClickListener(null);
    toobarBackView.setOnTouchListener(null);
    toobarBackView = null;
  }
}
