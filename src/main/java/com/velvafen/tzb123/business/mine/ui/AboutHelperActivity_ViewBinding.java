/*
 * Connects the about screen layout to AboutHelperActivity. The constructor looks up each required
 * view by id and stores it in the activity's field. It also attaches click listeners, plus a touch
 * listener on the back button, that call the activity's handler methods. Its own references to
 * every view given a listener let unbind detach them later. unbind clears the activity's view
 * fields and all listeners, and it may be called only once.
 */
package com.velvafen.tzb123.business.mine.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class AboutHelperActivity_ViewBinding implements Unbinder {
    private AboutHelperActivity target;

    /**
     * These views carry listeners and are kept only so unbind can remove them. The wechat, version
     * and xieyi views have no matching activity field.
     */
    private View webView;
    private View telView;
    private View yinSiView;
    private View tooBarBackView;
    private View weChatView;
    private View versionView;
    private View xieyiView;

    public AboutHelperActivity_ViewBinding(AboutHelperActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // initContentView does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AboutHelperActivity_ViewBinding(final AboutHelperActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing or the view has another type. The quoted
        // description names the field or method in that error message.
        target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'imgRed'", ImageView.class);
        target.versionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field 'versionCode'", TextView.class);
        target.versionContent = Utils.findRequiredViewAsType(source, R.id.version_content, "field 'versionContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.web, "field 'web' and method 'webClick'");
        target.web = Utils.castView(view, R.id.web, "field 'web'", TextView.class);
        webView = view;
        // The debouncing listener ignores repeated clicks in quick succession, so a fast double
        // tap does not run webClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.webClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_content, "field 'tel' and method 'phoneClick'");
        target.tel = Utils.castView(view, R.id.phone_content, "field 'tel'", TextView.class);
        telView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.phoneClick();
            }
        });
        target.weChat = Utils.findRequiredViewAsType(source, R.id.wechat_content, "field 'weChat'", TextView.class);
        target.chAnal = Utils.findRequiredViewAsType(source, R.id.chanal, "field 'chAnal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinSi' and method 'yinSiClick'");
        target.yinSi = Utils.castView(view, R.id.yinsi, "field 'yinSi'", TextView.class);
        yinSiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yinSiClick();
            }
        });
        // This one view gets both a click and a touch listener. onTouch returns false, so touches
        // still reach the click handling.
        view = Utils.findRequiredView(source, R.id.toobarback, "field 'tooBarBack', method 'tooBarBack', and method 'onTouch'");
        target.tooBarBack = Utils.castView(view, R.id.toobarback, "field 'tooBarBack'", ImageView.class);
        tooBarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tooBarBack(p0);
            }
        });
        // The touch listener is not debounced; every motion event reaches onTouch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        // Only a listener is bound here, because the activity declares no field for this view.
        view = Utils.findRequiredView(source, R.id.wechat, "method 'weChatClick'");
        weChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weChatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.version, "method 'versionClick'");
        versionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.versionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi, "method 'xieyiClick'");
        xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.xieyiClick();
            }
        });
    }

    @Override
    public void unbind() {
        AboutHelperActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the views once it is torn down.
        target.imgRed = null;
        target.versionCode = null;
        target.versionContent = null;
        target.web = null;
        target.tel = null;
        target.weChat = null;
        target.chAnal = null;
        target.yinSi = null;
        target.tooBarBack = null;

        webView.setOnClickListener(null);
        webView = null;
        telView.setOnClickListener(null);
        telView = null;
        yinSiView.setOnClickListener(null);
        yinSiView = null;
        // The back view holds two listeners, and both must be removed.
        tooBarBackView.setOnClickListener(null);
        tooBarBackView.setOnTouchListener(null);
        tooBarBackView = null;
        weChatView.setOnClickListener(null);
        weChatView = null;
        versionView.setOnClickListener(null);
        versionView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;
    }
}
