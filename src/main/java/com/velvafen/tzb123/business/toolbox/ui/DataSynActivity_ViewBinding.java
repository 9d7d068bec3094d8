/*
 * Binds DataSynActivity's public view fields to views in its layout and routes clicks and touches
 * back to the activity. The constructor finds each required id under the source view, casts it and
 * stores it in the target. It also keeps the views that get listeners in its own fields, so that
 * unbind can detach them later. unbind clears the target's fields and those listeners, and it can
 * succeed only once.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class DataSynActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here is how a second unbind is detected.
   */
  public DataSynActivity target;

  /**
   * These View fields exist only so unbind can remove listeners. The five value TextViews get no
   * listener and so have no such field.
   */
  public View toobarbackView;

  public View templateView;

  public View groupView;

  public View contactsView;

  public View blackView;

  public View companyView;

  /**
   * Binds against the whole window, so the activity's content view must already be set.
   */
  public DataSynActivity_ViewBinding(DataSynActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Silences the lint warning about a touch listener on a clickable view; the touch handler
   * returns false, so clicks are still delivered.
   */
  @SuppressLint("ClickableViewAccessibility")
  public DataSynActivity_ViewBinding(final DataSynActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback', method 'onViewClicked', and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    // The back icon gets two listeners. Touch events reach the touch listener first. Because it
    // returns false, the click listener still fires on release.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    // Each row gets the same steps: set the field, keep the view, forward clicks to onViewClicked.
    // onViewClicked tells the rows apart by getId.
    view = Utils.findRequiredView(source, R.id.template, "field 'template' and method 'onViewClicked'");
    target.template = Utils.castView(view, R.id.template, "field 'template'", LinearLayout.class);
    templateView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group, "field 'group' and method 'onViewClicked'");
    target.group = Utils.castView(view, R.id.group, "field 'group'", LinearLayout.class);
    groupView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contacts, "field 'contacts' and method 'onViewClicked'");
    target.contacts = Utils.castView(view, R.id.contacts, "field 'contacts'", LinearLayout.class);
    contactsView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", LinearLayout.class);
    blackView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company, "field 'company' and method 'onViewClicked'");
    target.company = Utils.castView(view, R.id.company, "field 'company'", LinearLayout.class);
    companyView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Value labels are only found and cast, with no listener, so unbind only has to null their
    // target fields.
    target.templateValue = Utils.findRequiredViewAsType(source, R.id.templateValue, "field 'templateValue'", TextView.class);
    target.groupValue = Utils.findRequiredViewAsType(source, R.id.groupValue, "field 'groupValue'", TextView.class);
    target.contactsValue = Utils.findRequiredViewAsType(source, R.id.contactsValue, "field 'contactsValue'", TextView.class);
    target.blackValue = Utils.findRequiredViewAsType(source, R.id.blackValue, "field 'blackValue'", TextView.class);
    target.companyValue = Utils.findRequiredViewAsType(source, R.id.companyValue, "field 'companyValue'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken and this.target is nulled at once. A repeated call then hits the null
    // check and throws instead of touching views that were already cleared.
    DataSynActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Drops the activity's references to its views.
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

    // Each anonymous listener holds the target, so removing the listeners cuts the views' link
    // back to the activity.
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
