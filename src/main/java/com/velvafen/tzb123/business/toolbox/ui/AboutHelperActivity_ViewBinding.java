package com.velvafen.tzb123.business.toolbox.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velvafen.tzb123.R;

import d.c.b_2;
import d.c.d_2;

/**
 * 帮助**/
public class AboutHelperActivity_ViewBinding implements Unbinder {
  public AboutHelperActivity target;

  public View viewWeb;

  public View viewPhoneContent;

  public View viewTelContent;

  public View viewFeedback;

  public View viewYinsi;

  public View viewToobarback;

  public View viewHelp;

  public View viewVersion;

  public AboutHelperActivity_ViewBinding(AboutHelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public AboutHelperActivity_ViewBinding(final AboutHelperActivity target, View source) {
    this.target = target;

    View view;
    target.imgRed = d_2.b(source, R.id.img_red, "field 'imgRed'", ImageView.class);
    target.versionCode = d_2.b(source, R.id.versionCode, "field 'versionCode'", TextView.class);
    target.versionContent = d_2.b(source, R.id.version_content, "field 'versionContent'", TextView.class);
    view = d_2.a(source, R.id.web, "field 'web' and method 'webClick'");
    target.web = d_2.a(view, R.id.web, "field 'web'", TextView.class);
    viewWeb = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.webClick();
      }
    });
    view = d_2.a(source, R.id.phone_content, "field 'tel' and method 'phoneClick'");
    target.tel = d_2.a(view, R.id.phone_content, "field 'tel'", TextView.class);
    viewPhoneContent = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.phoneClick();
      }
    });
    view = d_2.a(source, R.id.tel_content, "field 'complaint' and method 'complaintClick'");
    target.complaint = d_2.a(view, R.id.tel_content, "field 'complaint'", TextView.class);
    viewTelContent = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.complaintClick();
      }
    });
    target.wechat = d_2.b(source, R.id.wechat_content, "field 'wechat'", TextView.class);
    target.chanal = d_2.b(source, R.id.chanal, "field 'chanal'", TextView.class);
    view = d_2.a(source, R.id.feedback, "field 'feedback' and method 'feedbackClick'");
    target.feedback = d_2.a(view, R.id.feedback, "field 'feedback'", RelativeLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.feedbackClick();
      }
    });
    view = d_2.a(source, R.id.yinsi, "field 'yinsi' and method 'yinsiClick'");
    target.yinsi = d_2.a(view, R.id.yinsi, "field 'yinsi'", TextView.class);
    viewYinsi = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.yinsiClick();
      }
    });
    view = d_2.a(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = d_2.a(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    viewToobarback = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.toobarBack(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.imgredd = d_2.b(source, R.id.img_redd, "field 'imgredd'", ImageView.class);
    view = d_2.a(source, R.id.help, "field 'help' and method 'helpClick'");
    target.help = d_2.a(view, R.id.help, "field 'help'", TextView.class);
    viewHelp = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.helpClick();
      }
    });
    view = d_2.a(source, R.id.version, "method 'versionClick'");
    viewVersion = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.versionClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutHelperActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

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
