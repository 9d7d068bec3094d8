/*
 * Finds the activity's annotated views by id, stores them in its fields, and wires the back image
 * to onViewClicked and onTouch; unbind removes both. The one-argument constructor starts the
 * search from the window's decor view.
 */
package com.velvafen.tzb123.business.other.course.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class CourseYCunActivity_ViewBinding implements Unbinder {
  private CourseYCunActivity target;

  /**
   * Retained so that unbind can still remove the listeners after the activity's own field has been
   * nulled.
   */
  private View toobarbackView;

  public CourseYCunActivity_ViewBinding(CourseYCunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseYCunActivity_ViewBinding(final CourseYCunActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, this throws IllegalStateException with a message naming the field and
    // both methods; castView throws for a non-ImageView.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'onViewClicked', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    // Debouncing drops clicks until the frame after a handled one, so two quick taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseYCunActivity target = this.target;
    // A repeated unbind throws here instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.viewtitle = null;
    target.toolBar = null;

    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
  }
}
