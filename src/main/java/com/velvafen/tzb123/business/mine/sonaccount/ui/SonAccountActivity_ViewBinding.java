/*
 * Connects SonAccountActivity's bound fields and handlers to views found under a root view. The
 * back and add images each get a click listener and a touch listener, and both forward to the
 * activity's methods. The title and the list are assigned as typed views. The two views that carry
 * listeners are kept so that unbind can detach those listeners, and unbind clears every field this
 * constructor set.
 */
package com.velvafen.tzb123.business.mine.sonaccount.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class SonAccountActivity_ViewBinding implements Unbinder {
    private SonAccountActivity target;

    private View toobarbackView;

    private View addView;

    public SonAccountActivity_ViewBinding(SonAccountActivity target) {
        // This constructor uses the window's decor view as the search root, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SonAccountActivity_ViewBinding(final SonAccountActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup throw. The description string only names the field and
        // methods in that error.
        view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
        target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
        toobarbackView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap finishes the
        // activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.toobarBack(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                // The activity's return value passes straight through; false leaves the click
                // listener free to fire.
                return target.onTouch(p0,p1);
            }
        });

        target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.add, "field 'add', method 'addClick', and method 'addonTouch'");
        target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.addClick(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.addonTouch(p0,p1);
            }
        });

        target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SonAccountActivity target = this.target;
        // A second unbind throws. The target is nulled first so the binding stops referencing the
        // activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toobarback = null;
        target.viewtitle = null;
        target.add = null;
        target.mRecyView = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        toobarbackView.setOnClickListener(null);
        toobarbackView.setOnTouchListener(null);
        toobarbackView = null;
        addView.setOnClickListener(null);
        addView.setOnTouchListener(null);
        addView = null;
    }

}
