/*
 * Connects BillActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each required view by id, casts it into the matching field, and attaches
 * click and touch listeners that forward to the activity's methods. The three clickable views are
 * also kept in fields so unbind can detach their listeners. unbind clears the fields and listeners
 * and refuses a second call.
 */
package com.velvafen.tzb123.business.mine.bill.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class BillActivity_ViewBinding implements Unbinder {
    private BillActivity target;

    private View view7f090368;
    private View view7f0903de;
    private View view7f090172;

    @UiThread
    public BillActivity_ViewBinding(BillActivity target) {
        // Searches the window's decor view, so the layout must already be set, as initContentView
        // does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillActivity_ViewBinding(final BillActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the description string names the
        // field and methods bound to it for that error message.
        view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
        target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
        view7f090368 = view;
        // DebouncingOnClickListener drops a click that follows another before its debounce resets,
        // so a quick double tap calls toobarBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toobarBack(p0);
            }
        });
        // The activity's return value is passed straight back; since its handlers return false,
        // the click listener still receives the tap.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.vs_month, "field 'vsMonth', method 'vsMonthClick', and method 'vsMonthonTouch'");
        target.vsMonth = Utils.castView(view, R.id.vs_month, "field 'vsMonth'", TextView.class);
        view7f0903de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.vsMonthClick(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.vsMonthonTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_down, "field 'imgDown', method 'imgDownClick', and method 'imgDowNonTouch'");
        target.imgDown = Utils.castView(view, R.id.img_down, "field 'imgDown'", ImageView.class);
        view7f090172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgDownClick(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.imgDowNonTouch(p0, p1);
            }
        });
        // The list has no listeners, so only its field is set and no view reference is kept for
        // unbind.
        target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the already
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toobarback = null;
        target.vsMonth = null;
        target.imgDown = null;
        target.mRecyView = null;

        // Removing the listeners stops the views from calling back into the activity after
        // unbinding.
        view7f090368.setOnClickListener(null);
        view7f090368.setOnTouchListener(null);
        view7f090368 = null;
        view7f0903de.setOnClickListener(null);
        view7f0903de.setOnTouchListener(null);
        view7f0903de = null;
        view7f090172.setOnClickListener(null);
        view7f090172.setOnTouchListener(null);
        view7f090172 = null;
    }
}
