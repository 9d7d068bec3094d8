/*
 * Connects RealNameActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's public fields and attaches listeners that call the activity's handlers, and
 * unbind reverses all of it. ButterKnife.bind in initContentView reaches this class, so the layout
 * must already be set. The View fields keep the views that have listeners, so unbind can detach
 * them.
 */
package com.velvafen.tzb123.business.realname.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class RealNameActivity_ViewBinding implements Unbinder {
    public RealNameActivity target;

    public View toobarBackView;
    public View sfzImgView;
    public View scsfzImgView;
    public View pjxcImgView;
    public View sczlLayoutView;
    public View sfckView;

    /**
     * Searches from the window's decor view, which contains the whole content layout.
     */
    public RealNameActivity_ViewBinding(RealNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @SuppressLint("ClickableViewAccessibility")
    public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
        this.target = target;

        // The findRequired lookups throw an exception naming the field description when the id is
        // absent, so every id here must exist in the layout.
        target.nameContent = Utils.findRequiredViewAsType(source, R.id.name_content, "field 'nameContent'", EditText.class);
        target.codeContent = Utils.findRequiredViewAsType(source, R.id.code_content, "field 'codeContent'", EditText.class);
        // Each view with a handler is found once, cast for the activity field and kept in a View
        // field for unbind.
        View pjxc = Utils.findRequiredView(source, R.id.pjxcImg, "field 'pjxcImg' and method 'onViewClicked'");
        target.pjxcImg = Utils.castView(pjxc, R.id.pjxcImg, "field 'pjxcImg'", ImageView.class);
        pjxcImgView = pjxc;
        // DebouncingOnClickListener drops rapid repeated clicks, so one tap opens a single picture
        // dialog.
        pjxc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The state label is bound from the id search_time.
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.search_time, "field 'mTvState'", TextView.class);
        View sfz = Utils.findRequiredView(source, R.id.sfzImg, "field 'sfzImg' and method 'sfzImgonViewClicked'");
        target.sfzImg = Utils.castView(sfz, R.id.sfzImg, "field 'sfzImg'", ImageView.class);
        sfzImgView = sfz;
        sfz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sfzImgonViewClicked();
            }
        });
        View scsfz = Utils.findRequiredView(source, R.id.scsfzImg, "field 'scsfzImg' and method 'scsfzImgonViewClicked'");
        target.scsfzImg = Utils.castView(scsfz, R.id.scsfzImg, "field 'scsfzImg'", ImageView.class);
        scsfzImgView = scsfz;
        scsfz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scsfzImgonViewClicked();
            }
        });
        View sfck = Utils.findRequiredView(source, R.id.sfck, "field 'sfck' and method 'sfckClick'");
        target.sfck = Utils.castView(sfck, R.id.sfck, "field 'sfck'", TextView.class);
        sfckView = sfck;
        sfck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sfckClick();
            }
        });
        target.ckImg = Utils.findRequiredViewAsType(source, R.id.ckImg, "field 'ckImg'", ImageView.class);
        View sczl = Utils.findRequiredView(source, R.id.sczlLayout, "field 'sczlLayout' and method 'sczlLayoutClick'");
        target.sczlLayout = Utils.castView(sczl, R.id.sczlLayout, "field 'sczlLayout'", LinearLayout.class);
        sczlLayoutView = sczl;
        sczl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sczlLayoutClick();
            }
        });
        // The back button gets both a click listener and a touch listener; because onTouch returns
        // false, the click still fires after the touch handling.
        View view = Utils.findRequiredView(source, R.id.toobarback, "field 'mTtoolBar', method 'toobarBack', and method 'onTouch'");
        target.mTtoolBar = Utils.castView(view, R.id.toobarback, "field 'mTtoolBar'", ImageView.class);
        toobarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toobarBack(v);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouch(v, event);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity fields are cleared here; views without listeners need no other
        // cleanup.
        target.nameContent = null;
        target.codeContent = null;
        target.pjxcImg = null;
        target.mTvState = null;
        target.sfzImg = null;
        target.scsfzImg = null;
        target.sfck = null;
        target.ckImg = null;
        target.sczlLayout = null;
        target.mTtoolBar = null;

        // Detaching the listeners removes the views' references to the activity through the
        // anonymous listener classes.
        pjxcImgView.setOnClickListener(null);
        pjxcImgView = null;
        sfzImgView.setOnClickListener(null);
        sfzImgView = null;
        scsfzImgView.setOnClickListener(null);
        scsfzImgView = null;
        sfckView.setOnClickListener(null);
        sfckView = null;
        sczlLayoutView.setOnClickListener(null);
        sczlLayoutView = null;
        toobarBackView.setOnClickListener(null);
        toobarBackView.setOnTouchListener(null);
        toobarBackView = null;
    }
}
