/*
 * Binds NoticeFragment's views from an inflated layout and routes their clicks and touches back to
 * the fragment. The constructor looks up each view by id, stores a typed reference in the
 * fragment's fields where it has one, and attaches listeners that forward every click to
 * target.onViewClicked. The tongzhi and quhu views also get touch listeners that return the
 * fragment's own touch results. Each view that received a listener is also kept in a private
 * field, so unbind can later detach the listeners and clear the fragment's fields; unbind may run
 * once per binding.
 */
package com.velvafen.tzb123.business.home.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it as a one-shot flag: null means the
   * bindings are already gone.
   */
  private NoticeFragment target;

  /**
   * These references exist only so unbind can remove listeners. Several of these views, such as
   * quhu and img_1 to img_15, have no field on the fragment, so this class is the only place that
   * holds them.
   */
  private View tongzhiView;
  private View quhuView;
  private View img1View;
  private View img2View;
  private View img3View;
  private View img4View;
  private View img5View;
  private View img6View;
  private View img7View;
  private View img8View;
  private View img9View;
  private View img10View;
  private View img11View;
  private View img12View;
  private View img13View;
  private View img14View;
  private View img15View;
  private View smsLayoutView;
  private View callLayoutView;
  private View replyLayoutView;

  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.smsText = Utils.findRequiredViewAsType(source, R.id.smsText, "field 'smsText'", TextView.class);
    target.callText = Utils.findRequiredViewAsType(source, R.id.callText, "field 'callText'", TextView.class);
    // The field is named reply but is bound to the replyText id; the names differ, so search by id
    // when tracing it in the layout.
    target.reply = Utils.findRequiredViewAsType(source, R.id.replyText, "field 'reply'", TextView.class);
    target.noticeCount = Utils.findRequiredViewAsType(source, R.id.notice_count, "field 'noticeCount'", TextView.class);
    target.mImgRedDot = Utils.findRequiredViewAsType(source, R.id.icon_badge_img, "field 'mImgRedDot'", TextView.class);
    target.imgQuhu = Utils.findRequiredViewAsType(source, R.id.icon_quhu_img, "field 'imgQuhu'", ImageView.class);
    target.qftzimg = Utils.findRequiredViewAsType(source, R.id.qftz_img, "field 'qftzimg'", ImageView.class);
    target.qftztext = Utils.findRequiredViewAsType(source, R.id.qftz_text, "field 'qftztext'", TextView.class);
    target.jilutQuhu = Utils.findRequiredViewAsType(source, R.id.icon_quhu_text, "field 'jilutQuhu'", TextView.class);
    target.msgText = Utils.findRequiredViewAsType(source, R.id.msgText, "field 'msgText'", TextView.class);
    target.msgTishi = Utils.findRequiredViewAsType(source, R.id.msgTishi, "field 'msgTishi'", LinearLayout.class);
    // One lookup serves three bindings: the tz field, the click handler and the touch handler.
    // castView then checks that the same view is a LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.tongzhi, "field 'tz', method 'onViewClicked', and method 'tongzhionTouch'");
    target.tz = Utils.castView(view, R.id.tongzhi, "field 'tz'", LinearLayout.class);
    tongzhiView = view;
    // DebouncingOnClickListener calls doClick only for the first of several clicks in quick
    // succession, which keeps double taps from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The boolean from tongzhionTouch is returned as is. If it returns true, the event is consumed
    // and the view's own touch handling is skipped, so the click listener above may not fire for
    // that gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.tongzhionTouch(p0, p1);
      }
    });
    // quhu has no fragment field, only a click listener and a touch listener; quhuTouch's return
    // value governs its clicks in the same way as tongzhi's.
    view = Utils.findRequiredView(source, R.id.quhu, "method 'onViewClicked' and method 'quhuTouch'");
    quhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.quhuTouch(p0, p1);
      }
    });
    // img_1 through img_15 each get an identical listener that passes the clicked view itself, so
    // one onViewClicked method handles all fifteen and must tell them apart from the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.img_1, "method 'onViewClicked'");
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "method 'onViewClicked'");
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_3, "method 'onViewClicked'");
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_4, "method 'onViewClicked'");
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_5, "method 'onViewClicked'");
    img5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_6, "method 'onViewClicked'");
    img6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_7, "method 'onViewClicked'");
    img7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_8, "method 'onViewClicked'");
    img8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_9, "method 'onViewClicked'");
    img9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_10, "method 'onViewClicked'");
    img10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_11, "method 'onViewClicked'");
    img11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_12, "method 'onViewClicked'");
    img12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_13, "method 'onViewClicked'");
    img13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_14, "method 'onViewClicked'");
    img14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_15, "method 'onViewClicked'");
    img15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sms, call and reply layouts follow the same click-only pattern as the images.
    view = Utils.findRequiredView(source, R.id.smsLayout, "method 'onViewClicked'");
    smsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callLayout, "method 'onViewClicked'");
    callLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replyLayout, "method 'onViewClicked'");
    replyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // A second call throws instead of silently doing nothing, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before anything else, so a second unbind fails at the check
    // above even if this call is interrupted by an exception partway through.
    this.target = null;

    // Only the fragment's references are set to null; the views stay in their hierarchy until it
    // is torn down.
    target.smsText = null;
    target.callText = null;
    target.reply = null;
    target.noticeCount = null;
    target.mImgRedDot = null;
    target.imgQuhu = null;
    target.qftzimg = null;
    target.qftztext = null;
    target.jilutQuhu = null;
    target.msgText = null;
    target.msgTishi = null;
    target.tz = null;

    // The anonymous listeners capture the fragment. Removing them stops the views from keeping the
    // fragment reachable and from calling into it after its fields have been set to null. Touch
    // listeners are removed only on the two views that had them.
    tongzhiView.setOnClickListener(null);
    tongzhiView.setOnTouchListener(null);
    tongzhiView = null;
    quhuView.setOnClickListener(null);
    quhuView.setOnTouchListener(null);
    quhuView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
    img4View.setOnClickListener(null);
    img4View = null;
    img5View.setOnClickListener(null);
    img5View = null;
    img6View.setOnClickListener(null);
    img6View = null;
    img7View.setOnClickListener(null);
    img7View = null;
    img8View.setOnClickListener(null);
    img8View = null;
    img9View.setOnClickListener(null);
    img9View = null;
    img10View.setOnClickListener(null);
    img10View = null;
    img11View.setOnClickListener(null);
    img11View = null;
    img12View.setOnClickListener(null);
    img12View = null;
    img13View.setOnClickListener(null);
    img13View = null;
    img14View.setOnClickListener(null);
    img14View = null;
    img15View.setOnClickListener(null);
    img15View = null;
    smsLayoutView.setOnClickListener(null);
    smsLayoutView = null;
    callLayoutView.setOnClickListener(null);
    callLayoutView = null;
    replyLayoutView.setOnClickListener(null);
    replyLayoutView = null;
  }
}
