/*
 * ButterKnife binding for ChangePasswordActivity. The constructor finds the required views in the
 * given source, assigns them to the activity's fields, and routes toolbar clicks and touches to
 * its methods. unbind undoes all of this once, clearing the fields and detaching the listeners.
 */
package com.velvafen.tzb123.business.login.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View toobarbackView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPwd'", EditText.class);
    target.loginPasswordNum = Utils.findRequiredViewAsType(source, R.id.login_password_num, "field 'loginPasswordNum'", EditText.class);
    target.confirmPasswordNum = Utils.findRequiredViewAsType(source, R.id.confirm_password_num, "field 'confirmPasswordNum'", EditText.class);
    // One lookup serves the field and both listeners; if the id is missing, findRequiredView
    // throws and names these members in the message.
    View view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    // The debouncing listener filters rapid repeated clicks, so one burst of taps calls toobarBack
    // once.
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
    ChangePasswordActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPwd = null;
    target.loginPasswordNum = null;
    target.confirmPasswordNum = null;
    target.toobarback = null;

    // Listeners are detached through the view kept here, because the activity's field was already
    // nulled above.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
  }
}
