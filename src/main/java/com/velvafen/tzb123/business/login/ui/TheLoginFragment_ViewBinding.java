/*
 * Binds the two login EditText fields of TheLoginFragment by id and clears them again on unbind.
 */
package com.velvafen.tzb123.business.login.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class TheLoginFragment_ViewBinding implements Unbinder {
  private TheLoginFragment target;

  @UiThread
  public TheLoginFragment_ViewBinding(TheLoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view is
    // not an EditText.
    target.accountText = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'accountText'", EditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.login_password_num, "field 'passwordText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheLoginFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountText = null;
    target.passwordText = null;
  }
}
