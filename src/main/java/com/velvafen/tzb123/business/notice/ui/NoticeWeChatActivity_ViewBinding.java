/*
 * Connects a NoticeWeChatActivity to its layout: the constructor finds the back button, QR image,
 * two count texts, expiry text and refresh icon by id, assigns them to the activity's fields and
 * attaches listeners, and unbind clears the fields and removes the listeners. Back-button clicks
 * go to toobarBack and its touches go to onTouch, while refresh-icon clicks go to onViewClicked.
 * The save and share buttons are not bound here, because the activity wires them itself in
 * onCreate.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class NoticeWeChatActivity_ViewBinding implements Unbinder {
  private NoticeWeChatActivity target;

  private View toobarbackView;

  private View refreshView;

  public NoticeWeChatActivity_ViewBinding(NoticeWeChatActivity target) {
    // Searches from the window's decor view, so the layout must already be set or a required id
    // will be missing.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeWeChatActivity_ViewBinding(final NoticeWeChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this description names the field and
    // methods that needed it.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'mTtoolBar', method 'toobarBack', and method 'onTouch'");
    target.mTtoolBar = Utils.castView(view, R.id.toobarback, "field 'mTtoolBar'", ImageView.class);
    // Kept separately because unbind nulls the activity's field before it removes the listeners
    // from this view.
    toobarbackView = view;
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
    target.wxImage = Utils.findRequiredViewAsType(source, R.id.wxImage, "field 'wxImage'", ImageView.class);
    target.userCount = Utils.findRequiredViewAsType(source, R.id.user_count, "field 'userCount'", TextView.class);
    target.userBindCount = Utils.findRequiredViewAsType(source, R.id.user_bind_count, "field 'userBindCount'", TextView.class);
    target.expire = Utils.findRequiredViewAsType(source, R.id.expire, "field 'expire'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onViewClicked'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", ImageView.class);
    refreshView = view;
    // The debouncing listener filters rapid repeated taps, so a quick burst does not send many
    // reload requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeWeChatActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtoolBar = null;
    target.wxImage = null;
    target.userCount = null;
    target.userBindCount = null;
    target.expire = null;
    target.mTvRefresh = null;

    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
