/*
 * Binds ArticleNoActivity's fields to views in its layout and routes events: clicks and touches on
 * the back icon, and clicks on the two picker rows. Each required lookup throws if its id is
 * missing or its view has the wrong type, so the layout must contain every bound id. Views with
 * listeners are also kept in private fields so unbind can detach them after the activity's fields
 * are cleared. A second call to unbind throws.
 */
package com.velvafen.tzb123.business.other.articleno.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class ArticleNoActivity_ViewBinding implements Unbinder {
  private ArticleNoActivity target;

  /**
   * Back icon view, kept so unbind can remove both of its listeners.
   */
  private View view7f090368;

  private View view7f090278;

  private View view7f090279;

  public ArticleNoActivity_ViewBinding(ArticleNoActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as
    // initContentView does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleNoActivity_ViewBinding(final ArticleNoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    view7f090368 = view;
    // Debounced, so a click arriving right after one it has just delivered is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // Passes the activity's result through unchanged; because the activity returns false, the
    // click listener above still fires.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // Views without handlers are found and cast in one step and need no stored reference.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", TextView.class);
    target.firstTextView = Utils.findRequiredViewAsType(source, R.id.first, "field 'firstTextView'", TextView.class);
    target.secondTextView = Utils.findRequiredViewAsType(source, R.id.second, "field 'secondTextView'", TextView.class);
    target.thirdTextView = Utils.findRequiredViewAsType(source, R.id.third, "field 'thirdTextView'", EditText.class);
    target.dateSelect = Utils.findRequiredViewAsType(source, R.id.dateSelect, "field 'dateSelect'", ImageView.class);
    target.secondSelect = Utils.findRequiredViewAsType(source, R.id.secondSelect, "field 'secondSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qz1, "field 'qz1' and method 'qz1Click'");
    target.qz1 = Utils.castView(view, R.id.qz1, "field 'qz1'", RelativeLayout.class);
    view7f090278 = view;
    // qz1Click takes no argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qz1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.qz2, "field 'qz2' and method 'qz2Click'");
    target.qz2 = Utils.castView(view, R.id.qz2, "field 'qz2'", RelativeLayout.class);
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qz2Click();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleNoActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.toolBar = null;
    target.preview = null;
    target.firstTextView = null;
    target.secondTextView = null;
    target.thirdTextView = null;
    target.dateSelect = null;
    target.secondSelect = null;
    target.qz1 = null;
    target.qz2 = null;

    // The listeners capture the activity, so they are cleared to stop the views from referencing
    // it after unbinding.
    view7f090368.setOnClickListener(null);
    view7f090368.setOnTouchListener(null);
    view7f090368 = null;
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
