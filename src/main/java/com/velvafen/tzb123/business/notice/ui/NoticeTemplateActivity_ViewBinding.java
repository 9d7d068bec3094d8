/*
 * Connects NoticeTemplateActivity's fields and handlers to its layout. The constructor looks up
 * each required view by id under the given root, casts it into the matching activity field, and
 * attaches click listeners that ignore rapid repeat clicks, plus a touch listener on the back
 * button. The views that own listeners are kept so that unbind can detach those listeners and null
 * the activity's fields. unbind works only once.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class NoticeTemplateActivity_ViewBinding implements Unbinder {
  private NoticeTemplateActivity target;

  private View toobarbackView;

  private View addView;

  private View paixuView;

  private View searchView;

  public NoticeTemplateActivity_ViewBinding(NoticeTemplateActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeTemplateActivity_ViewBinding(final NoticeTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    // One view gets both listeners. The touch listener returns the activity's onTouch result, and
    // since that is false the click listener still fires.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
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
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'addToobarBack'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", RelativeLayout.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToobarBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paixu, "field 'paixu' and method 'paixuClick'");
    target.paixu = Utils.castView(view, R.id.paixu, "field 'paixu'", ImageView.class);
    paixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paixuClick(p0);
      }
    });
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
    // The search button has no activity field; it is kept only so its click listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.search, "method 'searchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeTemplateActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.toobarback = null;
    target.viewtitle = null;
    target.add = null;
    target.paixu = null;
    target.searchContent = null;

    // Listeners are detached from the kept views after the activity fields are nulled, so no
    // handler can call into an unbound activity.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    addView.setOnClickListener(null);
    addView = null;
    paixuView.setOnClickListener(null);
    paixuView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
