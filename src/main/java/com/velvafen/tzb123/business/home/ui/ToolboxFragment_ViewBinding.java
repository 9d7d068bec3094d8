/*
 * Binds ToolboxFragment's views from its layout and forwards clicks to the fragment. The
 * constructor stores each looked-up view in the fragment's matching field. It sends clicks on
 * about, yjfks, syndata, cache and articleNo to target.onViewClicked and keeps those five views
 * privately so their listeners can be removed later. unbind clears the fields and listeners and
 * may run only once.
 */
package com.velvafen.tzb123.business.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class ToolboxFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null here means unbind has already run.
   */
  private ToolboxFragment target;

  /**
   * Kept only for unbind; syndata, cache and articleNo have no field on the fragment, so these are
   * the only references to them.
   */
  private View aboutView;
  private View yjfksView;
  private View syndataView;
  private View cacheView;
  private View articleNoView;

  public ToolboxFragment_ViewBinding(final ToolboxFragment target, View source) {
    this.target = target;

    View view;
    target.switchPaly = Utils.findRequiredViewAsType(source, R.id.switchPaly, "field 'switchPaly'", Switch.class);
    // A single lookup supplies both the about field and its click listener; castView checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", TextView.class);
    aboutView = view;
    // The debouncing listener passes only the first of several rapid clicks to onViewClicked, so
    // one quick double tap cannot, for example, start two syncs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yjfk = Utils.findRequiredViewAsType(source, R.id.yjfk, "field 'yjfk'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yjfks, "field 'yjfks' and method 'onViewClicked'");
    target.yjfks = Utils.castView(view, R.id.yjfks, "field 'yjfks'", RelativeLayout.class);
    yjfksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchEnableArtNo = Utils.findRequiredViewAsType(source, R.id.switchEnableArtNo, "field 'switchEnableArtNo'", Switch.class);
    target.switchPrintArtNo = Utils.findRequiredViewAsType(source, R.id.switchPrintArtNo, "field 'switchPrintArtNo'", Switch.class);
    target.settingArtNoLayout = Utils.findRequiredViewAsType(source, R.id.settingArtNoLayout, "field 'settingArtNoLayout'", LinearLayout.class);
    target.printArtNoLayout = Utils.findRequiredViewAsType(source, R.id.printArtNoLayout, "field 'printArtNoLayout'", LinearLayout.class);
    // These three views exist only as click sources, so they are looked up without a type check.
    view = Utils.findRequiredView(source, R.id.syndata, "method 'onViewClicked'");
    syndataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache, "method 'onViewClicked'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.articleNo, "method 'onViewClicked'");
    articleNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToolboxFragment target = this.target;
    // A repeated call throws rather than doing nothing, which matches the single unbind in the
    // fragment's onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchPaly = null;
    target.about = null;
    target.yjfk = null;
    target.point = null;
    target.yjfks = null;
    target.switchEnableArtNo = null;
    target.switchPrintArtNo = null;
    target.settingArtNoLayout = null;
    target.printArtNoLayout = null;

    // Removing the click listeners drops their captured reference to the fragment, so the views
    // can no longer call onViewClicked once its fields are null.
    aboutView.setOnClickListener(null);
    aboutView = null;
    yjfksView.setOnClickListener(null);
    yjfksView = null;
    syndataView.setOnClickListener(null);
    syndataView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    articleNoView.setOnClickListener(null);
    articleNoView = null;
  }
}
