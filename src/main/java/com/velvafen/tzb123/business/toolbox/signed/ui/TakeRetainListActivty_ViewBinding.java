/*
 * Connects TakeRetainListActivty's annotated fields and handlers to views found under a source
 * view. Each view is looked up by id as a required view and cast to its field type. Debouncing
 * click listeners, plus one touch listener, forward to the activity's methods. The three views
 * that got listeners are kept so that unbind can detach them. unbind clears the activity's fields
 * and may run only once per instance.
 */
package com.velvafen.tzb123.business.toolbox.signed.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class TakeRetainListActivty_ViewBinding implements Unbinder {
  private TakeRetainListActivty target;

  private View toobarbackView;

  private View ssDateView;

  private View btnSearchView;

  public TakeRetainListActivty_ViewBinding(TakeRetainListActivty target) {
    // The activity's window decor view serves as the root, so every id is searched in the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public TakeRetainListActivty_ViewBinding(final TakeRetainListActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, naming which field and
    // methods needed it.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // The handler's return value is passed through; onTouch returns false, so the click listener
    // above still fires.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ss_date, "field 'ssDate' and method 'onViewClicked'");
    target.ssDate = Utils.castView(view, R.id.ss_date, "field 'ssDate'", TextView.class);
    ssDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These two views have no listeners, so no reference to them is kept for unbind.
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
    target.searchEit = Utils.findRequiredViewAsType(source, R.id.searchEit, "field 'searchEit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'btnSearchClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TakeRetainListActivty target = this.target;
    // Nulling target first makes a second unbind throw instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.ssDate = null;
    target.recyView = null;
    target.searchEit = null;
    target.btnSearch = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, from views that
    // may outlive this binding.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    ssDateView.setOnClickListener(null);
    ssDateView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
