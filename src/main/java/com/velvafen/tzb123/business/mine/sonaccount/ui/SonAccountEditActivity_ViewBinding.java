/*
 * Binds SonAccountEditActivity's fields to views under a root view. The back image gets click and
 * touch listeners that forward to toobarBack and onTouch. The save text, the title and the four
 * edit fields are assigned as typed views. Only the back view is kept, so that unbind can detach
 * its listeners; the save button's listener is set by the activity itself, not here.
 */
package com.velvafen.tzb123.business.mine.sonaccount.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class SonAccountEditActivity_ViewBinding implements Unbinder {
    private SonAccountEditActivity target;

    private View toolbarView;

    public SonAccountEditActivity_ViewBinding(SonAccountEditActivity target) {
        // Uses the window's decor view as the root, which requires the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public SonAccountEditActivity_ViewBinding(final SonAccountEditActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing; the description is used only in that error.
        view = Utils.findRequiredView(source, R.id.toobarback, "field 'toolbar', method 'toobarBack', and method 'onTouch'");
        target.toolbar = Utils.castView(view, R.id.toobarback, "field 'toolbar'", ImageView.class);
        toolbarView = view;
        // The debouncing listener ignores rapid repeat clicks on the back button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.toobarBack(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View p0, MotionEvent p1) {
                // Passes the activity's result through; false keeps the click listener working.
                return target.onTouch(p0,p1);
            }
        });
        // Each typed lookup fails, naming the field, if the view is missing or not of the given
        // class.
        target.tvTheSave = Utils.findRequiredViewAsType(source, R.id.tv_the_save, "field 'tvTheSave'", TextView.class);
        target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
        target.accountContent = Utils.findRequiredViewAsType(source, R.id.account_content, "field 'accountContent'", EditText.class);
        target.passwordContent = Utils.findRequiredViewAsType(source, R.id.password_content, "field 'passwordContent'", EditText.class);
        target.nameContent = Utils.findRequiredViewAsType(source, R.id.name_content, "field 'nameContent'", EditText.class);
        target.okpasswordContent = Utils.findRequiredViewAsType(source, R.id.okpassword_content, "field 'okpasswordContent'", EditText.class);
    }

    @Override
    public void unbind() {
        SonAccountEditActivity target = this.target;
        // Calling unbind twice throws, because the target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tvTheSave = null;
        target.viewtitle = null;
        target.accountContent = null;
        target.passwordContent = null;
        target.nameContent = null;
        target.okpasswordContent = null;

        // Detaching both listeners releases their references to the activity.
        toolbarView.setOnClickListener(null);
        toolbarView.setOnTouchListener(null);
        toolbarView = null;
    }
}
