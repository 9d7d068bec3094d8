/*
 * Binds AboutHelperActivity's views in the ButterKnife style. The constructor looks up each view
 * by id under the source root, casts it into the activity's field, and attaches
 * DebouncingOnClickListeners that call the matching activity handler. unbind undoes all of this
 * once. findRequiredView throws if an id is missing from the layout, and uses the quoted
 * description in its message.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velvafen.tzb123.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 帮助**/
public class AboutHelperActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public AboutHelperActivity target;

  /**
   * The views that carry listeners are kept separately so unbind can detach those listeners after
   * the target's fields are nulled.
   */
  public View viewWeb;

  public View viewPhoneContent;

  public View viewTelContent;

  public View viewFeedback;

  public View viewYinsi;

  public View viewToobarback;

  public View viewHelp;

  public View viewVersion;

  public AboutHelperActivity_ViewBinding(AboutHelperActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public AboutHelperActivity_ViewBinding(final AboutHelperActivity target, View source) {
    this.target = target;

    View view;
    target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'imgRed'", ImageView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field 'versionCode'", TextView.class);
    target.versionContent = Utils.findRequiredViewAsType(source, R.id.version_content, "field 'versionContent'", TextView.class);
    // A view that needs both a field and a click handler is found once and then cast. The same
    // instance goes into the field and into viewWeb for later listener removal.
    view = Utils.findRequiredView(source, R.id.web, "field 'web' and method 'webClick'");
    target.web = Utils.castView(view, R.id.web, "field 'web'", TextView.class);
    viewWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.webClick();
      }
    });
    // The phone_content id fills the field named tel, so the number phoneClick dials is the text
    // of this view.
    view = Utils.findRequiredView(source, R.id.phone_content, "field 'tel' and method 'phoneClick'");
    target.tel = Utils.castView(view, R.id.phone_content, "field 'tel'", TextView.class);
    viewPhoneContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClick();
      }
    });
    // The tel_content id fills the complaint field, which complaintClick dials. The id names do
    // not match the field names.
    view = Utils.findRequiredView(source, R.id.tel_content, "field 'complaint' and method 'complaintClick'");
    target.complaint = Utils.castView(view, R.id.tel_content, "field 'complaint'", TextView.class);
    viewTelContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complaintClick();
      }
    });
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat_content, "field 'wechat'", TextView.class);
    target.chanal = Utils.findRequiredViewAsType(source, R.id.chanal, "field 'chanal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'feedbackClick'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", RelativeLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'yinsiClick'");
    target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", TextView.class);
    viewYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsiClick();
      }
    });
    // This icon gets both a click and a touch listener. The activity's onTouch returns false, so
    // the touch does not block the debounced click that calls toobarBack.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    viewToobarback = view;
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
    target.imgredd = Utils.findRequiredViewAsType(source, R.id.img_redd, "field 'imgredd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'helpClick'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", TextView.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpClick();
      }
    });
    // The version row is not stored in any activity field; it only needs a click handler for
    // versionClick.
    view = Utils.findRequiredView(source, R.id.version, "method 'versionClick'");
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.versionClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutHelperActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's fields drops its references to views of the layout being torn down.
    target.imgRed = null;
    target.versionCode = null;
    target.versionContent = null;
    target.web = null;
    target.tel = null;
    target.complaint = null;
    target.wechat = null;
    target.chanal = null;
    target.feedback = null;
    target.yinsi = null;
    target.toobarback = null;
    target.imgredd = null;
    target.help = null;

    // Listeners are removed because each anonymous listener holds the activity as target.
    viewWeb.setOnClickListener(null);
    viewWeb = null;
    viewPhoneContent.setOnClickListener(null);
    viewPhoneContent = null;
    viewTelContent.setOnClickListener(null);
    viewTelContent = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewYinsi.setOnClickListener(null);
    viewYinsi = null;
    viewToobarback.setOnClickListener(null);
    viewToobarback.setOnTouchListener(null);
    viewToobarback = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
  }
}
