/*
 * Wires SettingActivity's views to its fields and handlers under a given root view, and detaches
 * them in unbind. The back button, the switch and the "more" label are stored in the activity. The
 * back button, "more", syndata, cache and articleNo rows all send clicks to onViewClicked, and the
 * back button also sends touches to onTouch. The switch gets no listener here, because the
 * activity attaches its own checked-change listener in onCreate.
 */
package com.velvafen.tzb123.business.mine.ui;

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
   * Nulled by unbind, so a second unbind call finds null and throws.
   */
  private SettingActivity target;

  private View toobarbackView;

  private View moreView;

  private View syndataView;

  private View cacheView;

  private View articleNoView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'onViewClicked', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Touches go first to the activity's onTouch, which returns false so the same gesture can
    // still produce the click above.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // The switch is only assigned to a field, so unbind has no listener to remove from it.
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The syndata, cache and articleNo rows have no activity field, so these private references
    // are the only way unbind can reach them to remove their listeners.
    view = Utils.findRequiredView(source, R.id.syndata, "method 'onViewClicked'");
    syndataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache, "method 'onViewClicked'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.articleNo, "method 'onViewClicked'");
    articleNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three bound fields are cleared, because the other clickable views were never
    // assigned to the activity.
    target.toobarback = null;
    target.switch1 = null;
    target.more = null;

    // Both listeners on the back button are removed, because each one captures the activity.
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
