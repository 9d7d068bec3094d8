/*
 * Finds the toolbar of a ScanNumberFragment and wires the finish text view's click to
 * onViewClicked; unbind reverses both. The first unbind clears the stored target, so calling it
 * again throws IllegalStateException.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.view.TToolbar;

public class ScanNumberFragment_ViewBinding implements Unbinder {
  private ScanNumberFragment target;

  /**
   * Keeps the clicked view so unbind can remove the listener from that same view.
   */
  private View view2131296922;

  @UiThread
  public ScanNumberFragment_ViewBinding(final ScanNumberFragment target, View source) {
    this.target = target;

    View view;
    target.mTToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mTToolbar'", TToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_finish, "method 'onViewClicked'");
    view2131296922 = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTToolbar = null;

    // Removing the listener releases the fragment reference that the anonymous listener holds.
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
  }
}
