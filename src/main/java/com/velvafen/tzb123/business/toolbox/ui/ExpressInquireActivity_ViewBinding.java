/*
 * Attaches ExpressInquireActivity to its layout. It finds the back arrow, the code and company
 * fields, the arrow icon and the result list, and writes them into the activity's fields. The back
 * arrow gets a click listener for toobarBack and a touch listener for onTouch. The company field,
 * arrow icon, scan button and inquire button all send clicks to onViewClicked, which tells them
 * apart by view id. Each view that gets a listener is also kept here so unbind can detach it.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class ExpressInquireActivity_ViewBinding implements Unbinder {
  private ExpressInquireActivity target;

  private View toobarbackView;

  private View edCompanyView;

  private View imgAlignBottomView;

  /**
   * The scan button and the inquire button have no field in the activity; they are held only here,
   * so unbind can remove their click listeners.
   */
  private View imgScanView;

  private View tvInquireView;

  public ExpressInquireActivity_ViewBinding(ExpressInquireActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressInquireActivity_ViewBinding(final ExpressInquireActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing. The description string names the fields and
    // methods that depend on the view, for the error message.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_company, "field 'mEdCompany' and method 'onViewClicked'");
    target.mEdCompany = Utils.castView(view, R.id.ed_company, "field 'mEdCompany'", TextView.class);
    edCompanyView = view;
    // Debounced listeners filter rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_align_bottom, "field 'mImgAlignBottom' and method 'onViewClicked'");
    target.mImgAlignBottom = Utils.castView(view, R.id.img_align_bottom, "field 'mImgAlignBottom'", ImageView.class);
    imgAlignBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRyResult = Utils.findRequiredViewAsType(source, R.id.ry_result, "field 'mRyResult'", RecyclerView.class);
    // Looked up only to attach a listener; the activity keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inquire, "method 'onViewClicked'");
    tvInquireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressInquireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    // Nulls exactly the five activity fields that the constructor filled.
    target.toobarback = null;
    target.mEdCode = null;
    target.mEdCompany = null;
    target.mImgAlignBottom = null;
    target.mRyResult = null;

    // Removing every listener drops the views' references to the activity once unbinding is done.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    edCompanyView.setOnClickListener(null);
    edCompanyView = null;
    imgAlignBottomView.setOnClickListener(null);
    imgAlignBottomView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    tvInquireView.setOnClickListener(null);
    tvInquireView = null;
  }
}
