/*
 * Connects NoticeTemplateAddAndUpdateActivity's fields to its layout: the back button, title,
 * template name input, word count, courier text, submit button and XEditText content field. Only
 * the back and submit views get listeners, and they are kept so unbind can detach them. unbind
 * nulls every field it set and throws if called twice.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;
import com.xw.repo.XEditText;

public class NoticeTemplateAddAndUpdateActivity_ViewBinding implements Unbinder {
  private NoticeTemplateAddAndUpdateActivity target;

  private View toobarbackView;

  private View submitView;

  public NoticeTemplateAddAndUpdateActivity_ViewBinding(NoticeTemplateAddAndUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeTemplateAddAndUpdateActivity_ViewBinding(final NoticeTemplateAddAndUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button sends clicks to toobarBack and touches to onTouch. The touch listener
    // returns whatever onTouch returns, which decides whether the click still arrives.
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
    target.templateName = Utils.findRequiredViewAsType(source, R.id.template_name, "field 'templateName'", EditText.class);
    // The number_words view is bound to the field named textView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.number_words, "field 'textView'", TextView.class);
    target.courierView = Utils.findRequiredViewAsType(source, R.id.courier, "field 'courierView'", TextView.class);
    // The submit view is both stored in a field and wired to tv_submit through a debounced click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submit' and method 'tv_submit'");
    target.submit = Utils.castView(view, R.id.tv_submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit(p0);
      }
    });
    // The content field is the library XEditText type rather than a plain EditText.
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", XEditText.class);
  }

  @Override
  public void unbind() {
    NoticeTemplateAddAndUpdateActivity target = this.target;
    // Calling unbind again after the target is cleared throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarback = null;
    target.viewtitle = null;
    target.templateName = null;
    target.textView = null;
    target.courierView = null;
    target.submit = null;
    target.context = null;

    toobarbackView.setOnClickListener(null);
    toobarbackView.setOnTouchListener(null);
    toobarbackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
