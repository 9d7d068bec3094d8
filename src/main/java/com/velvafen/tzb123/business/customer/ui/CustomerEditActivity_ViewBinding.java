/*
 * Connects CustomerEditActivity's public view fields to the views in its window and routes their
 * events back into the activity. The constructor looks up each view by id, assigns it to the
 * matching field, and attaches click listeners that call onViewClicked, plus a touch listener on
 * the back button that calls onTouch. unbind undoes all of this and can succeed only once, because
 * it clears target and a second call finds it null.
 */
package com.velvafen.tzb123.business.customer.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

/**
 * ButterKnife.bind finds this class by the activity's class name followed by _ViewBinding.
 */
public class CustomerEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to detect a second call.
   */
  public CustomerEditActivity target;

  /**
   * Each source view is kept so that unbind can detach its listeners after the activity's fields
   * have been nulled.
   */
  public View viewSourceYiXing;

  public View viewSourceErXing;

  public View viewSourceSanXing;

  public View viewSourceSiXing;

  public View viewSourceWuXing;

  public View viewSourceToobarback;

  public CustomerEditActivity_ViewBinding(CustomerEditActivity target) {
    // The decor view is the window's root, so any id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

    /**
     * The required lookups throw, with the quoted text naming the field and method, when an id is
     * missing or the view is not of the expected type.
     */
    @SuppressLint("ClickableViewAccessibility")
  public CustomerEditActivity_ViewBinding(final CustomerEditActivity target, View source) {
    this.target = target;

    target.phoneContent = Utils.findRequiredViewAsType(source, R.id.phone_content, "field 'phoneContent'", EditText.class);
    target.nameContent = Utils.findRequiredViewAsType(source, R.id.name_content, "field 'nameContent'", EditText.class);
    target.remarksContent = Utils.findRequiredViewAsType(source, R.id.remarks_content, "field 'remarksContent'", EditText.class);

    View viewYiXing = Utils.findRequiredView(source, R.id.yiXing, "field 'yiXing' and method 'onViewClicked'");
    target.yiXing = Utils.castView(viewYiXing, R.id.yiXing, "field 'yiXing'", ImageView.class);
    viewSourceYiXing = viewYiXing;
    // The listener passes the clicked view through unchanged, and onViewClicked tells the stars
    // apart by its id.
    viewYiXing.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    View viewErXing = Utils.findRequiredView(source, R.id.erXing, "field 'erXing' and method 'onViewClicked'");
    target.erXing = Utils.castView(viewErXing, R.id.erXing, "field 'erXing'", ImageView.class);
    viewSourceErXing = viewErXing;
    viewErXing.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    View viewSanXing = Utils.findRequiredView(source, R.id.sanXing, "field 'sanXing' and method 'onViewClicked'");
    target.sanXing = Utils.castView(viewSanXing, R.id.sanXing, "field 'sanXing'", ImageView.class);
    viewSourceSanXing = viewSanXing;
    viewSanXing.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    View viewSiXing = Utils.findRequiredView(source, R.id.siXing, "field 'siXing' and method 'onViewClicked'");
    target.siXing = Utils.castView(viewSiXing, R.id.siXing, "field 'siXing'", ImageView.class);
    viewSourceSiXing = viewSiXing;
    viewSiXing.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    View viewWuXing = Utils.findRequiredView(source, R.id.wuXing, "field 'wuXing' and method 'onViewClicked'");
    target.wuXing = Utils.castView(viewWuXing, R.id.wuXing, "field 'wuXing'", ImageView.class);
    viewSourceWuXing = viewWuXing;
    viewWuXing.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // The back button gets both a click listener and a touch listener; onTouch returns false, so
    // both run on one tap.
    View viewToobarback = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'onViewClicked', and method 'onTouch'");
    target.toobarback = Utils.castView(viewToobarback, R.id.toobarback, "field 'toobarback'", ImageView.class);
    viewSourceToobarback = viewToobarback;
    viewToobarback.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    viewToobarback.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onTouch(touched, event);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerEditActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling the fields drops the activity's references to its views.
    target.phoneContent = null;
    target.nameContent = null;
    target.remarksContent = null;
    target.yiXing = null;
    target.erXing = null;
    target.sanXing = null;
    target.siXing = null;
    target.wuXing = null;
    target.toobarback = null;

    // Removing the listeners drops the anonymous callbacks, which each hold a reference to the
    // activity.
    viewSourceYiXing.setOnClickListener(null);
    viewSourceYiXing = null;
    viewSourceErXing.setOnClickListener(null);
    viewSourceErXing = null;
    viewSourceSanXing.setOnClickListener(null);
    viewSourceSanXing = null;
    viewSourceSiXing.setOnClickListener(null);
    viewSourceSiXing = null;
    viewSourceWuXing.setOnClickListener(null);
    viewSourceWuXing = null;
    // The back button also has a touch listener, so both of its listeners are removed.
    viewSourceToobarback.setOnClickListener(null);
    viewSourceToobarback.setOnTouchListener(null);
    viewSourceToobarback = null;
  }
}
