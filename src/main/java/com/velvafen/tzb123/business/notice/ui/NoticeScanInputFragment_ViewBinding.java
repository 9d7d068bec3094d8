/*
 * Binds a NoticeScanInputFragment's view fields to views looked up by id under a layout root, and
 * routes clicks on thirteen views to the fragment's single onViewClicked method. The constructor
 * fills the target's fields and registers the listeners, keeping each clicked view in a field of
 * its own; unbind later clears those same fields and listeners. The shared state is the target
 * reference plus those view fields. Call the constructor once with an inflated root, and call
 * unbind once; a second unbind throws.
 */
package com.velvafen.tzb123.business.notice.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.view.ItemNumberAddAndSubtractView;
import com.velvafen.tzb123.view.ItemNumberSelectView;
import com.velvafen.tzb123.view.TToolbar;

public class NoticeScanInputFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields; unbind sets it to null, which also marks the
   * bindings as already cleared.
   */
  private NoticeScanInputFragment target;

  /**
   * These view fields keep each view that got a click listener so unbind can detach it. Several of
   * these views have no field on the target, so this is the only reference to them.
   */
  private View view2131296420;

  private View view2131296422;

  private View view2131296421;

  private View view2131296418;

  private View view2131296498;

  private View view2131296499;

  private View view2131296885;

  private View view2131296878;

  private View view2131296884;

  private View view2131296877;

  private View view2131296922;

  private View view2131296876;

  private View view2131296883;

  @UiThread
  public NoticeScanInputFragment_ViewBinding(final NoticeScanInputFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", TToolbar.class);
    target.mItemNumberSelect = Utils.findRequiredViewAsType(source, R.id.item_number_select, "field 'mItemNumberSelect'", ItemNumberSelectView.class);
    target.mAddSubtractView = Utils.findRequiredViewAsType(source, R.id.add_subtract_view, "field 'mAddSubtractView'", ItemNumberAddAndSubtractView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mTvWaybillNumber = Utils.findRequiredViewAsType(source, R.id.tv_waybill_number, "field 'mTvWaybillNumber'", TextView.class);
    target.mLlWaybillNumber = Utils.findRequiredViewAsType(source, R.id.ll_waybill_number, "field 'mLlWaybillNumber'", LinearLayout.class);
    target.mRyScanInfoList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'mRyScanInfoList'", RecyclerView.class);
    target.mRyNumberList = Utils.findRequiredViewAsType(source, R.id.ry_number_list, "field 'mRyNumberList'", RecyclerView.class);
    // Found untyped first because the same view is both cast into a field and given a listener;
    // the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.fl_number_list, "field 'mFlNumberList' and method 'onViewClicked'");
    target.mFlNumberList = Utils.castView(view, R.id.fl_number_list, "field 'mFlNumberList'", FrameLayout.class);
    view2131296420 = view;
    // Every listener forwards to the same target.onViewClicked, so that method must tell the
    // thirteen views apart by the v it receives. The debouncing wrapper filters rapid repeat taps
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this anonymous class, so the
        // listener holds a reference to the fragment until it is removed in unbind.
        target.onViewClicked(v);
      }
    });
    target.mEdWaybill = Utils.findRequiredViewAsType(source, R.id.ed_waybill, "field 'mEdWaybill'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_waybill_number, "field 'mFlWaybillNumber' and method 'onViewClicked'");
    target.mFlWaybillNumber = Utils.castView(view, R.id.fl_waybill_number, "field 'mFlWaybillNumber'", FrameLayout.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mEdPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_phone_number, "field 'mFlPhoneNumber' and method 'onViewClicked'");
    target.mFlPhoneNumber = Utils.castView(view, R.id.fl_phone_number, "field 'mFlPhoneNumber'", FrameLayout.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCbScanWaybill = Utils.findRequiredViewAsType(source, R.id.cb_scan_waybill, "field 'mCbScanWaybill'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.fl_del_confirm, "field 'mFlDelConfirm' and method 'onViewClicked'");
    target.mFlDelConfirm = Utils.castView(view, R.id.fl_del_confirm, "field 'mFlDelConfirm'", FrameLayout.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.mViewWaybillBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewWaybillBottom'");
    target.mViewPhoneBottom = Utils.findRequiredView(source, R.id.view_phone_bottom, "field 'mViewPhoneBottom'");
    // Bound for its click only; the target has no field for it, so the view is reachable later
    // only through view2131296498.
    view = Utils.findRequiredView(source, R.id.img_edit_phone, "method 'onViewClicked'");
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit_waybill, "method 'onViewClicked'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_waybill, "method 'onViewClicked'");
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_waybill, "method 'onViewClicked'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_phone, "method 'onViewClicked'");
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_phone, "method 'onViewClicked'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Finishes the sequence of click bindings; every view found with "method 'onViewClicked'" here
    // pairs with one setOnClickListener(null) in unbind.
    view = Utils.findRequiredView(source, R.id.tv_scan_finish, "method 'onViewClicked'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_del, "method 'onViewClicked'");
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_del, "method 'onViewClicked'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super so that these fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    NoticeScanInputFragment target = this.target;
    // Guards against a second call, which would otherwise hit null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the fragment.
    this.target = null;

    // Nulling the target's fields lets the fragment drop its references to this view hierarchy
    // once the views are gone.
    target.mToolBar = null;
    target.mItemNumberSelect = null;
    target.mAddSubtractView = null;
    target.mTvPhoneNumber = null;
    target.mTvWaybillNumber = null;
    target.mLlWaybillNumber = null;
    target.mRyScanInfoList = null;
    target.mRyNumberList = null;
    target.mFlNumberList = null;
    target.mEdWaybill = null;
    target.mFlWaybillNumber = null;
    target.mEdPhone = null;
    target.mFlPhoneNumber = null;
    target.mCbScanWaybill = null;
    target.mFlDelConfirm = null;
    target.mViewWaybillBottom = null;
    target.mViewPhoneBottom = null;

    // Removing each listener breaks the link from the view to the captured target; the field is
    // nulled afterwards, so this order matters, because reversing it would make the call hit null.
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
