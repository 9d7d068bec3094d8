/*
 * Connects SonAccountEditActivity's fields and back-button handlers to its layout views. The back
 * image, found by id toobarback, is stored in the field named toolbar. It gets a debounced click
 * listener that calls toobarBack and a touch listener that calls onTouch. The other six fields are
 * plain lookups with no listeners. unbind clears the seven fields and the back view's listeners,
 * and it throws if called a second time.
 */
package com.velvafen.tzb123.business.sonaccount.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.velvafen.tzb123.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SonAccountEditActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which also marks the binding as already cleared.
   */
  public SonAccountEditActivity target;

  /**
   * Kept so that unbind can detach the back view's listeners after the target's fields are
   * cleared.
   */
  public View toolbarBackView;

  @UiThread
  public SonAccountEditActivity_ViewBinding(SonAccountEditActivity target) {
    // The window's decor view is the root that contains every id of the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SonAccountEditActivity_ViewBinding(final SonAccountEditActivity target, View source) {
    this.target = target;

    View view;
    // The layout id is toobarback, but the view is stored in the field named toolbar, which the
    // activity's onTouch uses for highlighting.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toolbar', method 'toobarBack', and method 'onTouch'");
    target.toolbar = Utils.castView(view, R.id.toobarback, "field 'toolbar'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toobarBack(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v,event);
      }
    });
    // No listener is installed on the save button here. SonAccountEditActivity.onCreate sets its
    // click handler itself.
    target.tvTheSave = Utils.findRequiredViewAsType(source, R.id.tv_the_save, "field 'tvTheSave'", TextView.class);
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
    target.accountContent = Utils.findRequiredViewAsType(source, R.id.account_content, "field 'accountContent'", EditText.class);
    target.passwordContent = Utils.findRequiredViewAsType(source, R.id.password_content, "field 'passwordContent'", EditText.class);
    target.nameContent = Utils.findRequiredViewAsType(source, R.id.name_content, "field 'nameContent'", EditText.class);
    target.okpasswordContent = Utils.findRequiredViewAsType(source, R.id.okpassword_content, "field 'okpasswordContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SonAccountEditActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTheSave = null;
    target.viewtitle = null;
    target.accountContent = null;
    target.passwordContent = null;
    target.nameContent = null;
    target.okpasswordContent = null;

    // Removing the listeners drops their references to the target activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView.setOnTouchListener(null);
    toolbarBackView = null;
  }
}
