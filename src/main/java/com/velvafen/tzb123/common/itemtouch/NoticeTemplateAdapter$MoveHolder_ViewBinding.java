/*
 * Wires a MoveHolder to the views of one inflated row. The constructor looks up seven views by id
 * in source and stores each one, typed, in the holder's fields, and unbind clears them again. The
 * constructor must run on the UI thread with a row that holds every id. Each lookup is required
 * and fails if the view is absent or has another type.
 */
package com.velvafen.tzb123.common.itemtouch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class NoticeTemplateAdapter$MoveHolder_ViewBinding implements Unbinder {
  private NoticeTemplateAdapter.MoveHolder target;

  @UiThread
  public NoticeTemplateAdapter$MoveHolder_ViewBinding(NoticeTemplateAdapter.MoveHolder target, View source) {
    this.target = target;

    target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'tvTemplateName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", ImageView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.templateStatus = Utils.findRequiredViewAsType(source, R.id.template_status, "field 'templateStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeTemplateAdapter.MoveHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemplateName = null;
    target.tvContent = null;
    target.llLeft = null;
    target.tvEdit = null;
    target.tvDel = null;
    target.img = null;
    target.templateStatus = null;
  }
}
