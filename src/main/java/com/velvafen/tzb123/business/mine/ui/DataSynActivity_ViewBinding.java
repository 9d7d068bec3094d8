/*
 * Looks up DataSynActivity's toolbar back button, its five row containers and their five value
 * labels under a root view. It stores them in the activity's fields and forwards each clickable
 * view's clicks, plus the back button's touches, to the activity's handlers. The clickable views
 * are also kept in private fields so that unbind can detach their listeners after the activity's
 * own fields are cleared. The constructor binds and unbind releases, and unbind may run only once
 * per instance.
 */
package com.velvafen.tzb123.business.mine.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class DataSynActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released and makes a second
   * unbind throw.
   */
  private DataSynActivity target;

  /**
   * Kept apart from target.toobarback because unbind nulls the activity's field before it detaches
   * this view's click and touch listeners.
   */
  private View toobarbackView;

  private View templateView;

  private View groupView;

  private View contactsView;

  private View blackView;

  private View companyView;

  public DataSynActivity_ViewBinding(DataSynActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // layout must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public DataSynActivity_ViewBinding(final DataSynActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string only names
    // the field and methods for that error message.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'onViewClicked', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops a repeat click that
    // arrives before the previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity's onTouch result is returned to the framework, and a true result would consume
    // the touch so the click listener above would never fire.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // All five row containers share the same onViewClicked handler, so the activity must tell the
    // rows apart by view id.
    view = Utils.findRequiredView(source, R.id.template, "field 'template' and method 'onViewClicked'");
    target.template = Utils.castView(view, R.id.template, "field 'template'", LinearLayout.class);
    templateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group, "field 'group' and method 'onViewClicked'");
    target.group = Utils.castView(view, R.id.group, "field 'group'", LinearLayout.class);
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contacts, "field 'contacts' and method 'onViewClicked'");
    target.contacts = Utils.castView(view, R.id.contacts, "field 'contacts'", LinearLayout.class);
    contactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", LinearLayout.class);
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company, "field 'company' and method 'onViewClicked'");
    target.company = Utils.castView(view, R.id.company, "field 'company'", LinearLayout.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The value labels are bound only as fields, with no listeners, so no view reference is stored
    // for them and unbind has nothing to detach.
    target.templateValue = Utils.findRequiredViewAsType(source, R.id.templateValue, "field 'templateValue'", TextView.class);
    target.groupValue = Utils.findRequiredViewAsType(source, R.id.groupValue, "field 'groupValue'", TextView.class);
    target.contactsValue = Utils.findRequiredViewAsType(source, R.id.contactsValue, "field 'contactsValue'", TextView.class);
    target.blackValue = Utils.findRequiredViewAsType(source, R.id.blackValue, "field 'blackValue'", TextView.class);
    target.companyValue = Utils.findRequiredViewAsType(source, R.id.companyValue, "field 'companyValue'", TextView.class);
  }

  @Override
  public void unbind() {
    DataSynActivity target = this.target;
    // Reading target into a local first lets the fields below be cleared even though this.target
    // is nulled straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind, and any later use of
    // them fails with a NullPointerException.
    target.toobarback = null;
    target.template = null;
    target.group = null;
    target.contacts = null;
    target.black = null;
    target.company = null;
    target.templateValue = null;
    target.groupValue = null;
    target.contactsValue = null;
    target.blackValue = null;
    target.companyValue = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that outlives this binding would otherwise keep the activity reachable.
    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    templateView.setOnClickListener(null);
    templateView = null;
    groupView.setOnClickListener(null);
    groupView = null;
    contactsView.setOnClickListener(null);
    contactsView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    companyView.setOnClickListener(null);
    companyView = null;
  }
}
