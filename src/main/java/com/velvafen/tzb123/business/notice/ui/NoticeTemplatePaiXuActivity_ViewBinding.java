/*
 * Connects a NoticeTemplatePaiXuActivity to its layout: the constructor looks up the list, back
 * button, title and complete views by id, stores them in the activity's fields and attaches
 * listeners, and unbind reverses all of it. The back button and the complete text both send clicks
 * to toobarBack, and the back button also passes raw touches to onTouch. Construct it once after
 * the layout is set; unbind may run only once.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class NoticeTemplatePaiXuActivity_ViewBinding implements Unbinder {
  private NoticeTemplatePaiXuActivity target;

  private View toobarbackView;

  private View completeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required-view lookups fail.
   */
  public NoticeTemplatePaiXuActivity_ViewBinding(NoticeTemplatePaiXuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeTemplatePaiXuActivity_ViewBinding(final NoticeTemplatePaiXuActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    // findRequiredView throws if the id is missing, and this description names the field and
    // methods that needed it.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    // The view is also kept here so unbind can still detach its listeners after the activity's
    // field has been cleared.
    toobarbackView = view;
    // A debouncing listener filters rapid repeated clicks, so a quick burst of taps does not call
    // toobarBack many times.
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
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'toobarBack'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else means a second unbind call hits the null check and
    // throws instead of clearing twice.
    NoticeTemplatePaiXuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.toobarback = null;
    target.viewtitle = null;
    target.complete = null;

    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
