/*
 * Wires AddDepositActivity to its layout in the ButterKnife style: the constructor looks up all
 * twelve annotated views under a root, assigns them to the activity's fields and attaches
 * forwarding listeners. Taps on tv_notice, addlinearlayout and tv_save all go to
 * onViewClicked(View), which tells them apart by view id; toobarback gets both a click and a touch
 * listener. Each view with a listener is also kept in a field here so unbind can detach it. unbind
 * clears every assigned field and listener, and a second call throws.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class AddDepositActivity_ViewBinding implements Unbinder {
  private AddDepositActivity target;

  /**
   * The four view fields exist only so unbind can remove their listeners.
   */
  private View viewTvNotice;

  private View viewAddlinearlayout;

  private View viewToobarback;

  private View viewTvSave;

  @UiThread
  public AddDepositActivity_ViewBinding(AddDepositActivity target) {
    // Binds against the decor view, so the layout must be set first; initContentView calls bind
    // right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public AddDepositActivity_ViewBinding(final AddDepositActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or has the wrong type, so the layout must
    // contain all twelve ids, including the agreement views.
    target.mEdGroupName = Utils.findRequiredViewAsType(source, R.id.ed_group_name, "field 'mEdGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice' and method 'onViewClicked'");
    target.mTvNotice = Utils.castView(view, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    viewTvNotice = view;
    // The clicked view is passed through, because onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addshowlinearlayout = Utils.findRequiredViewAsType(source, R.id.addshowlinearlayout, "field 'addshowlinearlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addlinearlayout, "field 'addlinearlayout' and method 'onViewClicked'");
    target.addlinearlayout = Utils.castView(view, R.id.addlinearlayout, "field 'addlinearlayout'", LinearLayout.class);
    viewAddlinearlayout = view;
    // The add row forwards to the same handler, which opens the template picker for it as for
    // tv_notice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    viewToobarback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // Forwards the activity's result; since that is false, the debounced click listener still
    // fires.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
    // tv_save is both a bound field and a click source, unlike the Blacklist binding where it only
    // has a listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement views are bound as fields only, with no listeners.
    target.registrationAgreementText1 = Utils.findRequiredViewAsType(source, R.id.registration_agreement_text_1, "field 'registrationAgreementText1'", TextView.class);
    target.registrationAgreementText2 = Utils.findRequiredViewAsType(source, R.id.registration_agreement_text_2, "field 'registrationAgreementText2'", TextView.class);
    target.registrationAgreementText3 = Utils.findRequiredViewAsType(source, R.id.registration_agreement_text_3, "field 'registrationAgreementText3'", TextView.class);
    target.registrationAgreementText4 = Utils.findRequiredViewAsType(source, R.id.registration_agreement_text_4, "field 'registrationAgreementText4'", TextView.class);
    target.registrationAgreement = Utils.findRequiredViewAsType(source, R.id.registration_agreement, "field 'registrationAgreement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDepositActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity no longer holds these views.
    target.mEdGroupName = null;
    target.mTvNotice = null;
    target.addshowlinearlayout = null;
    target.addlinearlayout = null;
    target.toobarback = null;
    target.viewtitle = null;
    target.tvSave = null;
    target.registrationAgreementText1 = null;
    target.registrationAgreementText2 = null;
    target.registrationAgreementText3 = null;
    target.registrationAgreementText4 = null;
    target.registrationAgreement = null;

    // Removing listeners drops the views' references to the target; the touch listener on
    // toobarback is removed as well.
    viewTvNotice.setOnClickListener(null);
    viewTvNotice = null;
    viewAddlinearlayout.setOnClickListener(null);
    viewAddlinearlayout = null;
    viewToobarback.setOnClickListener(null);
    viewToobarback.setOnTouchListener(null);
    viewToobarback = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
