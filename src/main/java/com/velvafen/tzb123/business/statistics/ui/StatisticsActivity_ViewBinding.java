/*
 * Connects StatisticsActivity to its layout. It finds each view by id, stores it in the activity's
 * fields, and wires the click and touch listeners back to the activity's methods. The three
 * clickable views are also kept in their own fields so unbind can remove their listeners. unbind
 * clears everything once, and a second call throws.
 */
package com.velvafen.tzb123.business.statistics.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
    public StatisticsActivity target;

    public View view7f0902ed;
    public View view7f090364;
    public View view7f09013f;

    public StatisticsActivity_ViewBinding(StatisticsActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @SuppressLint("ClickableViewAccessibility")
    public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming this field and these methods when the id
        // is missing from the layout, so the layout and the activity must stay in step.
        view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
        target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
        view7f0902ed = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after an accepted one, which
        // keeps a quick double tap from opening the picker or going back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toobarBack(v);
            }
        });
        // The activity's return value is passed straight through, so the activity decides whether
        // the touch is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.vs_month, "field 'vsMonth', method 'vsMonthClick', and method 'vsMonthonTouch'");
        target.vsMonth = Utils.castView(view, R.id.vs_month, "field 'vsMonth'", TextView.class);
        view7f090364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.vsMonthClick(v);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.vsMonthonTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_down, "field 'imgDown', method 'imgDownClick', and method 'imgDownonTouch'");
        target.imgDown = Utils.castView(view, R.id.img_down, "field 'imgDown'", ImageView.class);
        view7f09013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgDownClick(v);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.imgDownonTouch(v, event);
            }
        });
        // These two views get no listeners, so in unbind only their fields need clearing.
        target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StatisticsActivity target = this.target;
        // Nulling target before anything else means any later call finds null and throws, so the
        // bindings are cleared at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toobarback = null;
        target.vsMonth = null;
        target.imgDown = null;
        target.mRecyView = null;
        target.top = null;

        // The anonymous listeners hold target, so they are removed from the views to keep the
        // activity from staying reachable through them.
        view7f0902ed.setOnClickListener(null);
        view7f0902ed.setOnTouchListener(null);
        view7f0902ed = null;
        view7f090364.setOnClickListener(null);
        view7f090364.setOnTouchListener(null);
        view7f090364 = null;
        view7f09013f.setOnClickListener(null);
        view7f09013f.setOnTouchListener(null);
        view7f09013f = null;
    }
}
