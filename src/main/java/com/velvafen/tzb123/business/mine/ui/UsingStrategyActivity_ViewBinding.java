/*
 * Binds UsingStrategyActivity's back button and RecyclerView under a root view, and sends the back
 * button's clicks to toobarBack and its touches to onTouch. The back button is kept privately so
 * unbind can remove both listeners after clearing the activity's fields. A second unbind throws.
 */
package com.velvafen.tzb123.business.mine.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class UsingStrategyActivity_ViewBinding implements Unbinder {
  private UsingStrategyActivity target;

  private View toobarbackView;

  public UsingStrategyActivity_ViewBinding(UsingStrategyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsingStrategyActivity_ViewBinding(final UsingStrategyActivity target, View source) {
    this.target = target;

    View view;
    // The field is named mToolBar even though the id is toobarback, and the lookup is by id.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'mToolBar', method 'toobarBack', and method 'onTouch'");
    target.mToolBar = Utils.castView(view, R.id.toobarback, "field 'mToolBar'", ImageView.class);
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
        // onTouch returns false, so touches also reach the click listener and toobarBack.
        return target.onTouch(p0, p1);
      }
    });
    // The RecyclerView is bound as a field only, with no listener to detach later.
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UsingStrategyActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyView = null;

    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
  }
}
