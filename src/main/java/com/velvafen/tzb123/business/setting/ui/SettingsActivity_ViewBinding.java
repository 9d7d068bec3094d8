/*
 * Connects SettingsActivity's annotated fields to views from the given root and sends every listed
 * click to onViewClicked. The constructor finds each view, assigns the fields and attaches
 * debouncing click listeners. unbind reverses this so the activity no longer holds views or
 * listeners.
 */
package com.velvafen.tzb123.business.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.view.TToolbar;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * target is set to null by unbind, and unbind uses that null to spot a repeated call.
     */
    private SettingsActivity target;

    /**
     * Each clickable view is kept in its own field so that unbind can remove its listener.
     */
    private View view2131296874;
    private View view2131296873;
    private View view2131296908;
    private View view2131296960;
    private View view2131296927;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // The activity form uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup fails at once, quoting this description, if the layout has no such
        // id. tv_bill both fills a field and gets a click handler.
        view = Utils.findRequiredView(source, R.id.tv_bill, "field 'mTvBill' and method 'onViewClicked'");
        target.mTvBill = Utils.castView(view, R.id.tv_bill, "field 'mTvBill'", TextView.class);
        view2131296874 = view;
        // The debouncing listener drops a repeat click that comes before the previous one's
        // debounce resets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views are fields only and get no click handler.
        target.versionContent = Utils.findRequiredViewAsType(source, R.id.version_content, "field 'versionContent'", TextView.class);
        target.mTToolbar = Utils.findRequiredViewAsType(source, R.id.tool_setting, "field 'mTToolbar'", TToolbar.class);
        target.mImageRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'mImageRed'", ImageView.class);
        // This view and the later ones get only a click handler, not a field.
        view = Utils.findRequiredView(source, R.id.tv_base_info, "method 'onViewClicked'");
        view2131296873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name_verify, "method 'onViewClicked'");
        view2131296908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.version, "method 'onViewClicked'");
        view2131296960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_syn_data, "method 'onViewClicked'");
        view2131296927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its references to the views.
        target.mTvBill = null;
        target.versionContent = null;
        target.mTToolbar = null;
        target.mImageRed = null;

        // Removing each listener breaks the link from the view back to the activity.
        view2131296874.setOnClickListener(null);
        view2131296874 = null;

        view2131296873.setOnClickListener(null);
        view2131296873 = null;
        view2131296908.setOnClickListener(null);
        view2131296908 = null;
        view2131296960.setOnClickListener(null);
        view2131296960 = null;
        view2131296927.setOnClickListener(null);
        view2131296927 = null;
    }
}
