/*
 * Connects TakeRetainUploadActivity's annotated fields and click handlers to views under a source
 * view. Required views are looked up by id, cast and assigned. Debouncing listeners send the back
 * icon and remake button to remakeClick and the upload button to uploadClick. Those three views
 * are kept so that unbind can remove their listeners; unbind may run only once.
 */
package com.velvafen.tzb123.business.toolbox.signed.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class TakeRetainUploadActivity_ViewBinding implements Unbinder {
  private TakeRetainUploadActivity target;

  private View toobarbackView;

  private View remakeView;

  private View uploadView;

  public TakeRetainUploadActivity_ViewBinding(TakeRetainUploadActivity target) {
    // Uses the window decor view as the root, so ids anywhere in the content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TakeRetainUploadActivity_ViewBinding(final TakeRetainUploadActivity target, View source) {
    this.target = target;

    View view;
    // Back and remake both route to remakeClick, so leaving by either one clears the stored keys.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback' and method 'remakeClick'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    toobarbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remakeClick(p0);
      }
    });
    // These views take no handlers and are only assigned to the activity's fields.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.danhaoView = Utils.findRequiredViewAsType(source, R.id.danhao, "field 'danhaoView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remake, "field 'remake' and method 'remakeClick'");
    target.remake = Utils.castView(view, R.id.remake, "field 'remake'", Button.class);
    remakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remakeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "field 'upload' and method 'uploadClick'");
    target.upload = Utils.castView(view, R.id.upload, "field 'upload'", Button.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeRetainUploadActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.img = null;
    target.danhaoView = null;
    target.remake = null;
    target.upload = null;

    // Listener removal releases the activity reference captured by each anonymous listener.
    toobarbackView.setOnClickListener(null);
    toobarbackView = null;
    remakeView.setOnClickListener(null);
    remakeView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
