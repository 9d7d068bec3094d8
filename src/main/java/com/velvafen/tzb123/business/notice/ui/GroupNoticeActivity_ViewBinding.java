/*
 * Connects GroupNoticeActivity's view fields and click handlers to the layout. The constructor
 * looks up each id under the source view and stores the required views in the activity's fields.
 * It attaches a debouncing click listener to each handler view, plus a touch listener on the two
 * toolbar images, and each listener calls back into the activity. Every view that gets a listener
 * is also held in this binding's own fields, because unbind must clear listeners even on views the
 * activity never stores. unbind must run at most once; afterwards the activity's bound fields and
 * this binding's references are all null.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velvafen.tzb123.R;

public class GroupNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, and unbind uses that as its guard against a second call. The
   * listeners close over the constructor's final parameter, not this field.
   */
  private GroupNoticeActivity target;

  /**
   * These View fields exist only so unbind can reach each view that received a listener; each is
   * set right after that view is looked up.
   */
  private View viewTzlayout;

  private View viewQfTzmb;

  private View viewQfYc;

  private View viewHuohao;

  private View viewToobarback;

  private View viewTishi;

  private View viewTvVoice;

  private View viewImgChoose;

  private View viewLlMenu;

  private View viewImgScan;

  private View viewNoticetype;

  private View viewYsss;

  private View viewQd;

  private View viewLayoutCloseYinSiFl3;

  private View viewTvClearList;

  private View viewTvImport;

  private View viewLayoutAdd;

  private View viewFs;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's window can be
   * found. It must be called after the content view is set, or the required lookups throw.
   */
  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupNoticeActivity_ViewBinding(final GroupNoticeActivity target, View source) {
    this.target = target;

    // Reused holder for the view being wired, so one lookup result can be cast into a field and
    // also given listeners.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not of the given class. The layout and the field types must therefore stay in step.
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
    target.viewtitle = Utils.findRequiredViewAsType(source, R.id.viewtitle, "field 'viewtitle'", TextView.class);
    target.notData = Utils.findRequiredViewAsType(source, R.id.notData, "field 'notData'", LinearLayout.class);
    // Views that carry a handler are first found untyped and then cast, because the same View
    // object also receives the listener and is kept in viewTzlayout.
    view = Utils.findRequiredView(source, R.id.tzlayout, "field 'tzlayout' and method 'tzmbClick'");
    target.tzlayout = Utils.castView(view, R.id.tzlayout, "field 'tzlayout'", RelativeLayout.class);
    viewTzlayout = view;
    // DebouncingOnClickListener calls doClick, but drops clicks that arrive before it re-enables
    // clicking on the next posted message. An immediate repeat tap therefore does not reach
    // tzmbClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tzmbClick();
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
    // qf_tzmb shares tzmbClick with tzlayout, so both views run the same handler; change the two
    // bindings together.
    view = Utils.findRequiredView(source, R.id.qf_tzmb, "field 'qfTzmb' and method 'tzmbClick'");
    target.qfTzmb = Utils.castView(view, R.id.qf_tzmb, "field 'qfTzmb'", TextView.class);
    viewQfTzmb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tzmbClick();
      }
    });
    // The field is named yuncu although the id is qf_yc, and the error text quotes the field name.
    view = Utils.findRequiredView(source, R.id.qf_yc, "field 'yuncu' and method 'ycClick'");
    target.yuncu = Utils.castView(view, R.id.qf_yc, "field 'yuncu'", TextView.class);
    viewQfYc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ycClick();
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.layout_yinsihao = Utils.findRequiredViewAsType(source, R.id.layout_yinsihao, "field 'layout_yinsihao'", FrameLayout.class);
    target.danhao = Utils.findRequiredViewAsType(source, R.id.danhao, "field 'danhao'", RelativeLayout.class);
    // The handler name huoHaoClicl is called exactly as it stands, so renaming it in the activity
    // requires changing this call too.
    view = Utils.findRequiredView(source, R.id.huohao, "field 'huohao' and method 'huoHaoClicl'");
    target.huohao = Utils.castView(view, R.id.huohao, "field 'huohao'", TextView.class);
    viewHuohao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huoHaoClicl();
      }
    });
    target.huohaoLine = Utils.findRequiredViewAsType(source, R.id.huohaoLine, "field 'huohaoLine'", View.class);
    target.huohaoImg = Utils.findRequiredViewAsType(source, R.id.huohaoImg, "field 'huohaoImg'", ImageView.class);
    // toobarback gets both a click and a touch listener. Android delivers the touch first, and the
    // click only fires if the touch handler returns false for the gesture's events.
    view = Utils.findRequiredView(source, R.id.toobarback, "field 'toobarback' and method 'toobarBack' and method 'onTouch'");
    target.toobarback = Utils.castView(view, R.id.toobarback, "field 'toobarback'", ImageView.class);
    viewToobarback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toobarBack(p0);
      }
    });
    // The result of target.onTouch is passed back unchanged, so the activity decides whether the
    // touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // tishi is wired like toobarback, with tishiToobarBack on click and tishionTouch on touch. The
    // same rule applies: a true return from the touch handler blocks the click.
    view = Utils.findRequiredView(source, R.id.tishi, "field 'tishi' and method 'tishiToobarBack' and method 'tishionTouch'");
    target.tishi = Utils.castView(view, R.id.tishi, "field 'tishi'", ImageView.class);
    viewTishi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tishiToobarBack(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.tishionTouch(p0, p1);
      }
    });
    target.ycLayout = Utils.findRequiredViewAsType(source, R.id.ycLayout, "field 'ycLayout'", LinearLayout.class);
    // tvVoice is cast to LinearLayout, so its field type must match the layout's container type.
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'tvVoiceClick'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", LinearLayout.class);
    viewTvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvVoiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_choose, "field 'imgChoose' and method 'imgChooseClick'");
    target.imgChoose = Utils.castView(view, R.id.img_choose, "field 'imgChoose'", ImageButton.class);
    viewImgChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgChooseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu, "field 'llMenu' and method 'llMenuClick'");
    target.llMenu = Utils.castView(view, R.id.ll_menu, "field 'llMenu'", FrameLayout.class);
    viewLlMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llMenuClick();
      }
    });
    // The ImageButton is stored in field sm, and its handler receives the clicked view.
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'sm' and method 'imgScanClick'");
    target.sm = Utils.castView(view, R.id.img_scan, "field 'sm'", ImageButton.class);
    viewImgScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgScanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeType, "field 'noticeType' and method 'noticeTypeClick'");
    target.noticeType = Utils.castView(view, R.id.noticeType, "field 'noticeType'", TextView.class);
    viewNoticetype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noticeTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ysss, "field 'ysss' and method 'ysBtnClick'");
    target.ysss = Utils.castView(view, R.id.ysss, "field 'ysss'", Button.class);
    viewYsss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ysBtnClick();
      }
    });
    // From here on the ids bind only a handler and set no activity field. The View is kept only in
    // this binding so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.qd, "method 'yinsiBtnClick'");
    viewQd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsiBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_close_yin_si_fl_3, "method 'yinsihaoClick'");
    viewLayoutCloseYinSiFl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsihaoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_list, "method 'tvClearListClick'");
    viewTvClearList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClearListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import, "method 'tvImportClick'");
    viewTvImport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvImportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add, "method 'addClick'");
    viewLayoutAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fs, "method 'fsClick'");
    viewFs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fsClick();
      }
    });
  }

  /**
   * Clears everything the constructor set up. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    GroupNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views, so the view hierarchy is no longer
    // reachable through these fields.
    target.recyView = null;
    target.viewtitle = null;
    target.notData = null;
    target.tzlayout = null;
    target.line = null;
    target.qfTzmb = null;
    target.yuncu = null;
    target.edPhone = null;
    target.layout_yinsihao = null;
    target.danhao = null;
    target.huohao = null;
    target.huohaoLine = null;
    target.huohaoImg = null;
    target.toobarback = null;
    target.tishi = null;
    target.ycLayout = null;
    target.tvVoice = null;
    target.imgChoose = null;
    target.llMenu = null;
    target.sm = null;
    target.noticeType = null;
    target.ysss = null;

    // Each anonymous listener captures the activity, so clearing it breaks the link from view to
    // activity. The binding's field is then set to null so this object lets go of the view as
    // well.
    viewTzlayout.setOnClickListener(null);
    viewTzlayout = null;
    viewQfTzmb.setOnClickListener(null);
    viewQfTzmb = null;
    viewQfYc.setOnClickListener(null);
    viewQfYc = null;
    viewHuohao.setOnClickListener(null);
    viewHuohao = null;
    viewToobarback.setOnClickListener(null);
    // The two views with touch handlers also need their touch listeners removed; otherwise the
    // activity stays referenced through them.
    viewToobarback.setOnTouchListener(null);
    viewToobarback = null;
    viewTishi.setOnClickListener(null);
    viewTishi.setOnTouchListener(null);
    viewTishi = null;
    viewTvVoice.setOnClickListener(null);
    viewTvVoice = null;
    viewImgChoose.setOnClickListener(null);
    viewImgChoose = null;
    viewLlMenu.setOnClickListener(null);
    viewLlMenu = null;
    viewImgScan.setOnClickListener(null);
    viewImgScan = null;
    viewNoticetype.setOnClickListener(null);
    viewNoticetype = null;
    viewYsss.setOnClickListener(null);
    viewYsss = null;
    viewQd.setOnClickListener(null);
    viewQd = null;
    viewLayoutCloseYinSiFl3.setOnClickListener(null);
    viewLayoutCloseYinSiFl3 = null;
    viewTvClearList.setOnClickListener(null);
    viewTvClearList = null;
    viewTvImport.setOnClickListener(null);
    viewTvImport = null;
    viewLayoutAdd.setOnClickListener(null);
    viewLayoutAdd = null;
    viewFs.setOnClickListener(null);
    viewFs = null;
  }
}
