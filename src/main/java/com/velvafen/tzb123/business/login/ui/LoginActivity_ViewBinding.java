/*
 * ButterKnife binding for LoginActivity. The constructor looks up the toolbar back button, the
 * account and password fields, the switch and three clickable views. It stores the fields on the
 * activity and keeps the clickable views here so unbind can detach their listeners. Clicks on the
 * login, register and retrieve views all go to viewClick, which tells them apart by id. The back
 * button gets both a click handler and a touch handler.
 */
package com.velvafen.tzb123.business.login.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View toobarbackView;

  private View tvTheLoginView;

  private View registeredAccountView;

  private View retrievePasswordView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, and each view is also copied into its own field
    // for unbind.
    View view;
    // If an id is missing, binding throws, and the message lists the members that needed it.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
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
    // These three are plain fields with no listeners, so they need no stored view for unbind.
    target.accountText = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'accountText'", EditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.login_password_num, "field 'passwordText'", EditText.class);
    target.s = Utils.findRequiredViewAsType(source, R.id.switch1, "field 's'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_the_login, "method 'viewClick'");
    tvTheLoginView = view;
    // Debounced listeners filter rapid repeated taps, so a quick double tap on login does not send
    // two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registered_account, "method 'viewClick'");
    registeredAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retrieve_password, "method 'viewClick'");
    retrievePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.accountText = null;
    target.passwordText = null;
    target.s = null;

    // The activity's fields are already nulled above; listeners are removed through the views kept
    // in this binding.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    tvTheLoginView.setOnClickListener(null);
    tvTheLoginView = null;
    registeredAccountView.setOnClickListener(null);
    registeredAccountView = null;
    retrievePasswordView.setOnClickListener(null);
    retrievePasswordView = null;
  }
}
