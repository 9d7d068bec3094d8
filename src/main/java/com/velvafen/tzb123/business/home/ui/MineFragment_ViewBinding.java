/*
 * The constructor wires MineFragment's views by id, and unbind undoes it. Display-only views are
 * simply assigned to the fragment's fields. Clickable ones also get a debouncing listener that
 * passes every click, with the clicked view, to the same target.onViewClicked. Each clickable view
 * is also kept in a field here, so unbind can remove its listener after the fragment's fields are
 * nulled. Construction needs every listed id to be present in source, and unbind may run only
 * once.
 */
package com.velvafen.tzb123.business.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velvafen.tzb123.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private MineFragment target;

  /**
   * Clickable views are held here so unbind can detach their listeners; the fragment's fields
   * would not do, since xxRight and img_head have none.
   */
  private View viewTvRecharge;

  private View viewTvBill;

  private View viewMaterial;

  private View viewTvSonAccountManage;

  private View viewUpass;

  private View viewLogoout;

  private View viewHelp;

  private View viewTvConfirmWaybill;

  private View viewTvCancelWaybill;

  private View viewQuit;

  private View viewXxright;

  private View viewImgHead;

  /**
   * source is the view searched for every id, and the final target is captured by each listener.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the fragment's field, stored here,
    // then given its listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.wanshan = Utils.findRequiredViewAsType(source, R.id.wanshan, "field 'wanshan'", TextView.class);
    target.xx = Utils.findRequiredViewAsType(source, R.id.xx, "field 'xx'", TextView.class);
    target.msgBalanceContent = Utils.findRequiredViewAsType(source, R.id.msg_balance_content, "field 'msgBalanceContent'", TextView.class);
    // findRequiredView throws when the id is missing, and the description names both the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewTvRecharge = view;
    // The debouncing listener drops a click that comes hard on the heels of another, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, and p0 is the view that was clicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill, "field 'tvBill' and method 'onViewClicked'");
    target.tvBill = Utils.castView(view, R.id.tv_bill, "field 'tvBill'", TextView.class);
    viewTvBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only: found and cast in one step, with no listener.
    target.callBalanceContent = Utils.findRequiredViewAsType(source, R.id.call_balance_content, "field 'callBalanceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.material, "field 'material' and method 'onViewClicked'");
    target.material = Utils.castView(view, R.id.material, "field 'material'", TextView.class);
    viewMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSonAccount = Utils.findRequiredViewAsType(source, R.id.tv_son_account, "field 'mTvSonAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_son_account_manage, "field 'tvSonAccountManage' and method 'onViewClicked'");
    target.tvSonAccountManage = Utils.castView(view, R.id.tv_son_account_manage, "field 'tvSonAccountManage'", TextView.class);
    viewTvSonAccountManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upass, "field 'upass' and method 'onViewClicked'");
    target.upass = Utils.castView(view, R.id.upass, "field 'upass'", TextView.class);
    viewUpass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoout, "field 'logoout' and method 'onViewClicked'");
    target.logoout = Utils.castView(view, R.id.logoout, "field 'logoout'", TextView.class);
    viewLogoout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", TextView.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as plain View, so a view of any type with these ids is accepted.
    target.linematerial = Utils.findRequiredViewAsType(source, R.id.linematerial, "field 'linematerial'", View.class);
    target.lineson = Utils.findRequiredViewAsType(source, R.id.lineson, "field 'lineson'", View.class);
    target.flWaybillNumber = Utils.findRequiredViewAsType(source, R.id.fl_waybill_number, "field 'flWaybillNumber'", FrameLayout.class);
    // The waybill input gets no listener; only the confirm and cancel views below react to clicks.
    target.edWaybill = Utils.findRequiredViewAsType(source, R.id.ed_waybill, "field 'edWaybill'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_waybill, "field 'tvConfirmWaybill' and method 'onViewClicked'");
    target.tvConfirmWaybill = Utils.castView(view, R.id.tv_confirm_waybill, "field 'tvConfirmWaybill'", TextView.class);
    viewTvConfirmWaybill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_waybill, "field 'tvCancelWaybill' and method 'onViewClicked'");
    target.tvCancelWaybill = Utils.castView(view, R.id.tv_cancel_waybill, "field 'tvCancelWaybill'", TextView.class);
    viewTvCancelWaybill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'onViewClicked'");
    target.quit = Utils.castView(view, R.id.quit, "field 'quit'", TextView.class);
    viewQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.realImg = Utils.findRequiredViewAsType(source, R.id.realImg, "field 'realImg'", ImageView.class);
    // These two views get a listener but no fragment field, so a missing view fails with a message
    // that names only the method.
    view = Utils.findRequiredView(source, R.id.xxRight, "method 'onViewClicked'");
    viewXxright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head, "method 'onViewClicked'");
    viewImgHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first; after that only the views held in this class are
    // touched.
    target.title = null;
    target.mTvAccount = null;
    target.wanshan = null;
    target.xx = null;
    target.msgBalanceContent = null;
    target.tvRecharge = null;
    target.tvBill = null;
    target.callBalanceContent = null;
    target.material = null;
    target.mTvSonAccount = null;
    target.tvSonAccountManage = null;
    target.upass = null;
    target.logoout = null;
    target.help = null;
    target.linematerial = null;
    target.lineson = null;
    target.flWaybillNumber = null;
    target.edWaybill = null;
    target.tvConfirmWaybill = null;
    target.tvCancelWaybill = null;
    target.quit = null;
    target.realImg = null;

    // Detaching each listener drops the anonymous listener and with it its captured reference to
    // target.
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewTvBill.setOnClickListener(null);
    viewTvBill = null;
    viewMaterial.setOnClickListener(null);
    viewMaterial = null;
    viewTvSonAccountManage.setOnClickListener(null);
    viewTvSonAccountManage = null;
    viewUpass.setOnClickListener(null);
    viewUpass = null;
    viewLogoout.setOnClickListener(null);
    viewLogoout = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewTvConfirmWaybill.setOnClickListener(null);
    viewTvConfirmWaybill = null;
    viewTvCancelWaybill.setOnClickListener(null);
    viewTvCancelWaybill = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
    // The two views without a fragment field are detached here as well.
    viewXxright.setOnClickListener(null);
    viewXxright = null;
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
  }
}
