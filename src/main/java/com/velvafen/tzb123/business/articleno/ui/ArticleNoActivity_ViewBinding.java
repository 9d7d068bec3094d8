/*
 * Connects ArticleNoActivity's fields to views in its layout and wires its click and touch
 * handlers, then undoes that in unbind. The constructor looks up each view by id under the source
 * view, casts it and stores it on the target. For the back button, qz1 and qz2 it also keeps the
 * view in a field of its own so unbind can detach their listeners. unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package com.velvafen.tzb123.business.articleno.ui;

import android.annotation.SuppressLint;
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
  public ArticleNoActivity target;

  public View view7f0902ed;

  public View view7f090217;

  public View view7f090216;

  public ArticleNoActivity_ViewBinding(ArticleNoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public ArticleNoActivity_ViewBinding(final ArticleNoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text when the id is missing, so every id looked
    // up here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    view7f0902ed = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // toobarBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toobarBack(v);
      }
    });
    // Forwards touches to target.onTouch, whose result decides whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", TextView.class);
    target.firstTextView = Utils.findRequiredViewAsType(source, R.id.first, "field 'firstTextView'", TextView.class);
    target.secondTextView = Utils.findRequiredViewAsType(source, R.id.second, "field 'secondTextView'", TextView.class);
    target.thirdTextView = Utils.findRequiredViewAsType(source, R.id.third, "field 'thirdTextView'", EditText.class);
    target.dateSelect = Utils.findRequiredViewAsType(source, R.id.dateSelect, "field 'dateSelect'", ImageView.class);
    target.secondSelect = Utils.findRequiredViewAsType(source, R.id.secondSelect, "field 'secondSelect'", ImageView.class);
    // qz1 and qz2 open the pickers through qz1Click and qz2Click; each view is also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.qz1, "field 'qz1' and method 'qz1Click'");
    target.qz1 = Utils.castView(view, R.id.qz1, "field 'qz1'", RelativeLayout.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qz1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.qz2, "field 'qz2' and method 'qz2Click'");
    target.qz2 = Utils.castView(view, R.id.qz2, "field 'qz2'", RelativeLayout.class);
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qz2Click();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleNoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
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

    // Listeners are removed from the stored views so they no longer reach the cleared target.
    view7f0902ed.setOnClickListener(null);
    view7f0902ed.setOnTouchListener(null);
    view7f0902ed = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
  }
}
