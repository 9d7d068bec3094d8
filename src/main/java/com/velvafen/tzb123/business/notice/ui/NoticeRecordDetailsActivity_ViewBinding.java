/*
 * Connects NoticeRecordDetailsActivity's view fields and back-button handlers to views found under
 * a root view, and undoes all of it in unbind. The back icon gets both a click and a touch
 * listener that forward to the activity's methods.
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

public class NoticeRecordDetailsActivity_ViewBinding implements Unbinder {
  private NoticeRecordDetailsActivity target;

  private View toobarbackView;

  public NoticeRecordDetailsActivity_ViewBinding(NoticeRecordDetailsActivity target) {
    // When no root is given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeRecordDetailsActivity_ViewBinding(final NoticeRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view causes an exception naming the field and methods instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    // The view is kept so that unbind can detach its listeners after the activity fields have been
    // cleared.
    toobarbackView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so
    // repeated taps do not call toobarBack twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // The activity's return value is passed through; because it returns false, the tap still
    // reaches the click listener.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'textViewTime'", TextView.class);
    target.textViewNoticeNumber = Utils.findRequiredViewAsType(source, R.id.notice_number, "field 'textViewNoticeNumber'", TextView.class);
    target.noticeStatus = Utils.findRequiredViewAsType(source, R.id.notice_status, "field 'noticeStatus'", TextView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'noticeContent'", TextView.class);
    target.bottom = Utils.findRequiredView(source, R.id.resend_again, "field 'bottom'");
    target.mNoticeType = Utils.findRequiredViewAsType(source, R.id.notice_type, "field 'mNoticeType'", TextView.class);
    target.shsj = Utils.findRequiredViewAsType(source, R.id.shsj, "field 'shsj'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeRecordDetailsActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.mRecyView = null;
    target.textViewTime = null;
    target.textViewNoticeNumber = null;
    target.noticeStatus = null;
    target.noticeContent = null;
    target.bottom = null;
    target.mNoticeType = null;
    target.shsj = null;

    // Clearing both listeners stops the view from holding references to the activity.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
  }
}
