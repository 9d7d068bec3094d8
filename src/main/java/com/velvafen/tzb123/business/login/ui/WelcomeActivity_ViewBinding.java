/*
 * Binds WelcomeActivity's banner and two buttons from a root view and routes debounced taps on the
 * buttons to registerClick and loginClick. The one-argument constructor uses the window's decor
 * view as the root. unbind clears the target's fields and the click listeners and may be called
 * only once.
 */
package com.velvafen.tzb123.business.login.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;
import com.youth.banner.Banner;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * The button views are kept so unbind can detach their listeners after the target fields are
   * nulled.
   */
  private View registerView;

  private View loginView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // findRequiredView fails with this description if the id is absent from the layout, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_login_registered, "field 'tvLoginRegistered' and method 'registerClick'");
    target.tvLoginRegistered = Utils.castView(view, R.id.tv_login_registered, "field 'tvLoginRegistered'", TextView.class);
    registerView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open the next
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_in, "field 'tvLoginIn' and method 'loginClick'");
    target.tvLoginIn = Utils.castView(view, R.id.tv_login_in, "field 'tvLoginIn'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A null target marks a second unbind, which is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.tvLoginRegistered = null;
    target.tvLoginIn = null;

    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
