/*
 * Binds the views of RealNameActivity and wires their events. The constructor looks up each view
 * by id, stores it in the activity's fields, and sets click listeners that call the activity's
 * handler methods. The view7f… fields keep every view that got a listener, so unbind() can detach
 * them later. unbind() is allowed only once: it nulls the activity's fields, then removes each
 * listener.
 */
package com.velvafen.tzb123.business.mine.realname.ui;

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
  /**
   * The activity being bound. unbind() sets it to null, and that is how a second unbind call is
   * caught.
   */
  private RealNameActivity target;

  /**
   * This and the other view7f… fields keep only the views that received listeners, so unbind() can
   * still reach them after the activity's fields are nulled.
   */
  private View view7f090260;

  private View view7f0902d1;

  private View view7f0902b0;

  private View view7f0902d0;

  private View view7f0902b1;

  private View view7f090368;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched. The
    // activity's content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    // The findRequired… helpers throw if the id is missing from the layout, and castView throws if
    // the view has the wrong type, so a layout change shows up here at bind time.
    target.nameContent = Utils.findRequiredViewAsType(source, R.id.name_content, "field 'nameContent'", EditText.class);
    target.codeContent = Utils.findRequiredViewAsType(source, R.id.code_content, "field 'codeContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pjxcImg, "field 'pjxcImg' and method 'onViewClicked'");
    target.pjxcImg = Utils.castView(view, R.id.pjxcImg, "field 'pjxcImg'", ImageView.class);
    view7f090260 = view;
    // A debouncing listener drops rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.search_time, "field 'mTvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sfzImg, "field 'sfzImg' and method 'sfzImgonViewClicked'");
    target.sfzImg = Utils.castView(view, R.id.sfzImg, "field 'sfzImg'", ImageView.class);
    view7f0902d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sfzImgonViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.scsfzImg, "field 'scsfzImg' and method 'scsfzImgonViewClicked'");
    target.scsfzImg = Utils.castView(view, R.id.scsfzImg, "field 'scsfzImg'", ImageView.class);
    view7f0902b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scsfzImgonViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sfck, "field 'sfck' and method 'sfckClick'");
    target.sfck = Utils.castView(view, R.id.sfck, "field 'sfck'", TextView.class);
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sfckClick();
      }
    });
    target.ckImg = Utils.findRequiredViewAsType(source, R.id.ckImg, "field 'ckImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sczlLayout, "field 'sczlLayout' and method 'sczlLayoutClick'");
    target.sczlLayout = Utils.castView(view, R.id.sczlLayout, "field 'sczlLayout'", LinearLayout.class);
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sczlLayoutClick();
      }
    });
    // This one view gets both a click listener and a touch listener.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'mTtoolBar', method 'toobarBack', and method 'onTouch'");
    target.mTtoolBar = Utils.castView(view, R.id.toobarback, "field 'mTtoolBar'", ImageView.class);
    view7f090368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // Touch listeners run before click handling. If target.onTouch returns true, the view's own
    // touch processing is skipped and toobarBack never fires.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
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

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable through them.
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f090368.setOnClickListener(null);
    view7f090368.setOnTouchListener(null);
    view7f090368 = null;
  }
}
