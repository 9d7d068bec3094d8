/*
 * Wires PrinterSettingsActivity's size and name TextViews and sends clicks on nameLayout,
 * sizeLayout, printTest, start and toobarback to one method, onViewClicked, passing the clicked
 * view along. Each clickable view is kept in a field so unbind can remove its listener. unbind
 * clears target first and throws on a second call. The one-argument constructor searches the
 * window's decor view, and a missing id makes findRequiredView fail.
 */
package com.velvafen.tzb123.business.toolbox.print;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class PrinterSettingsActivity_ViewBinding implements Unbinder {
  private PrinterSettingsActivity target;

  /**
   * One field per clickable view, in binding order: nameLayout, sizeLayout, printTest, start and
   * toobarback.
   */
  private View view7f090225;

  private View view7f0902ee;

  private View view7f090279;

  private View view7f09031b;

  private View view7f09037e;

  @UiThread
  public PrinterSettingsActivity_ViewBinding(PrinterSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterSettingsActivity_ViewBinding(final PrinterSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // All five listeners are debounced, so a tap arriving too soon after another is dropped.
    view = Utils.findRequiredView(source, R.id.nameLayout, "method 'onViewClicked'");
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sizeLayout, "method 'onViewClicked'");
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printTest, "method 'onViewClicked'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "method 'onViewClicked'");
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toobarback, "method 'onViewClicked'");
    view7f09037e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterSettingsActivity target = this.target;
    // Checking and then clearing target before anything else makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.size = null;
    target.name = null;

    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
    view7f09037e.setOnClickListener(null);
    view7f09037e = null;
  }
}
