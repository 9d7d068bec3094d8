/*
 * Binds InputStockFragment's fields to views in its root layout and sends clicks to onViewClick.
 * The constructor looks up each required view by id and casts it to the field's type. For the
 * eight clickable views it installs a DebouncingOnClickListener that forwards the clicked view,
 * and keeps each of those views in a field for unbind. unbind works only once: it clears the
 * target, nulls every bound field and removes each click listener, and a second call throws
 * IllegalStateException.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.view.ItemNumberAddAndSubtractView;
import com.velvafen.tzb123.view.ItemNumberSelectView;
import com.velvafen.tzb123.view.TToolbar;

public class InputStockFragment_ViewBinding implements Unbinder {
  /**
   * This becomes null in unbind and also serves as the check that unbinding has not already
   * happened.
   */
  private InputStockFragment target;

  /**
   * Each of these fields holds one view that received a click listener, so that unbind can remove
   * that listener.
   */
  private View view2131296497;

  private View view2131296885;

  private View view2131296878;

  private View view2131296876;

  private View view2131296883;

  private View view2131296422;

  private View view2131296419;

  private View view2131296418;

  @UiThread
  public InputStockFragment_ViewBinding(final InputStockFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, this throws, and the message names the
    // field from the description string.
    target.mTToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mTToolbar'", TToolbar.class);
    target.mTvWaybillNumber = Utils.findRequiredViewAsType(source, R.id.tv_waybill_number, "field 'mTvWaybillNumber'", TextView.class);
    target.mAddAndSubtractView = Utils.findRequiredViewAsType(source, R.id.add_subtract_view, "field 'mAddAndSubtractView'", ItemNumberAddAndSubtractView.class);
    target.mItemNumberSelectView = Utils.findRequiredViewAsType(source, R.id.item_number_select, "field 'mItemNumberSelectView'", ItemNumberSelectView.class);
    // The three overlay views are both fields and click targets, so each is found once, cast for
    // its field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.fl_list, "field 'mFlSelectList' and method 'onViewClick'");
    target.mFlSelectList = Utils.castView(view, R.id.fl_list, "field 'mFlSelectList'", FrameLayout.class);
    view2131296419 = view;
    // The debouncing listener ignores clicks that arrive before it resets, so a fast double tap
    // reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRyExpressList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'mRyExpressList'", RecyclerView.class);
    target.mRyItemNumberList = Utils.findRequiredViewAsType(source, R.id.ry_number_list, "field 'mRyItemNumberList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_waybill_number, "field 'mFlWaybillNumber' and method 'onViewClick'");
    target.mFlWaybillNumber = Utils.castView(view, R.id.fl_waybill_number, "field 'mFlWaybillNumber'", FrameLayout.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEdPWaybill = Utils.findRequiredViewAsType(source, R.id.ed_waybill, "field 'mEdPWaybill'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_del_confirm, "field 'mFlDelConfirm' and method 'onViewClick'");
    target.mFlDelConfirm = Utils.castView(view, R.id.fl_del_confirm, "field 'mFlDelConfirm'", FrameLayout.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // mViewBottom is a plain View, so no cast is needed.
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    // This view and the four below only have click handling and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'onViewClick'");
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_waybill, "method 'onViewClick'");
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_waybill, "method 'onViewClick'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_del, "method 'onViewClick'");
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_del, "method 'onViewClick'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and cleared before cleanup starts, so any later call fails the null
    // check.
    InputStockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why onDestroyView removes its stack
    // listener before calling unbind.
    target.mTToolbar = null;
    target.mTvWaybillNumber = null;
    target.mAddAndSubtractView = null;
    target.mItemNumberSelectView = null;
    target.mFlSelectList = null;
    target.mRyExpressList = null;
    target.mRyItemNumberList = null;
    target.mFlWaybillNumber = null;
    target.mEdPWaybill = null;
    target.mFlDelConfirm = null;
    target.mViewBottom = null;

    // Removing each listener drops the view's reference to the fragment held through the
    // forwarding listener.
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
