/*
 * Finds the toolbar and list views in an OutputStockFragment's layout and assigns them to its
 * fields; unbind nulls those fields again. The first unbind clears the stored target, so calling
 * it a second time throws IllegalStateException.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.view.TToolbar;

public class OutputStockFragment_ViewBinding implements Unbinder {
  private OutputStockFragment target;

  @UiThread
  public OutputStockFragment_ViewBinding(OutputStockFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mTToolbar'", TToolbar.class);
    target.mRyList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'mRyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutputStockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTToolbar = null;
    target.mRyList = null;
  }
}
