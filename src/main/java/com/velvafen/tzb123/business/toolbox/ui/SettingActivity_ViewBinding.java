/*
 * Binds SettingActivity's three fields and forwards clicks from five views, plus touches on the
 * back icon, into the activity. syndata, cache and articleNo are looked up only to get a click
 * listener and are kept only in this class's own fields. So unbind clears them here but has no
 * target field to null for them. As in the other bindings, unbind may run only once.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this, and a null here marks the bindings as cleared.
   */
  public SettingActivity target;

  public View toobarbackView;

  public View moreView;

  public View syndataView;

  public View cacheView;

  public View articleNoView;

  /**
   * Looks up views under the decor view, so the content view must already be set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'onViewClicked', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    // Uses DebouncingOnClickListener, where the other two bindings use DebouncingClickListener.
    // Both forward through doClick to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The touch handler returns false, so the click listener above still fires.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    // switch1 gets no listener here; SettingActivity.onCreate attaches its change listener.
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, since this id has no field in the activity.
    view = Utils.findRequiredView(source, R.id.syndata, "method 'onViewClicked'");
    syndataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache, "method 'onViewClicked'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.articleNo, "method 'onViewClicked'");
    articleNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared before anything else, so a second call throws at the null check.
    SettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toobarback = null;
    target.switch1 = null;
    target.more = null;

    // Removing the listeners, which capture target, stops the views from holding the activity.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    syndataView.setOnClickListener(null);
    syndataView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    articleNoView.setOnClickListener(null);
    articleNoView = null;
  }
}
