/*
 * Provides shared UI helpers through one lazily created instance: activity navigation, vertical
 * list setup, wrapping list adapters in an EmptyWrapper with a placeholder view, custom toasts and
 * several CommonDialogFragment variants. Every dialog method follows the same path: it creates a
 * fragment, makes it non-cancelable, installs an anonymous adapter whose callbacks supply text and
 * wire the button views, then calls showAllowingStateLoss with the caller's tag. Button handlers
 * dismiss the dialog first and only then call the optional listener. The class keeps no state
 * apart from its own instance field.
 */
package com.velvafen.tzb123.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.common.Navigator;
import com.velvafen.tzb123.common.dialog.CommonDialogFragment;
import com.velvafen.tzb123.common.listadapter.wrapper.EmptyWrapper;
import com.velvafen.tzb123.common.util.tool.TimeUtil;
import com.velvafen.tzb123.util.wrapper.DialogCancelClickListenerWrapper;
import com.velvafen.tzb123.util.wrapper.DialogDefineClickListenerWrapper;
import com.velvafen.tzb123.util.wrapper.DialogInputCallbackWrapper;
import com.tencent.mmkv.MMKV;

public class BaseCommonMethod {
    /**
     * Stays null until the first getInstance call, then holds that one object for the rest of the
     * process.
     */
    private static BaseCommonMethod instance;

    /**
     * Private, so getInstance is the only way to obtain an object of this class.
     */
    private BaseCommonMethod() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BaseCommonMethod getInstance() {
        if (instance == null) {
            instance = new BaseCommonMethod();
        }
        return instance;
    }

    /**
     * Delegates straight to Navigator; bundle may be null, as BaseFragment's one-argument
     * navigatorTo passes null.
     */
    public void navigatorTo(final Context activityContext, final Class activityClazz, final Bundle bundle) {
        Navigator.navigatorTo(activityContext, activityClazz, bundle);
    }

    /**
     * Installs a vertical, non-reversed LinearLayoutManager; no adapter is set here, so callers
     * attach one separately.
     */
    public void initRecyclerView(final Context context, final RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Wraps the adapter and passes only a layout resource id, leaving inflation of that layout to
     * EmptyWrapper. The wrapper is returned, so it, not the original adapter, must be set on the
     * RecyclerView.
     */
    public RecyclerView.Adapter buildEmptyAdapter(final RecyclerView.Adapter adapter, @LayoutRes final int layoutResId) {
        EmptyWrapper emptyWrapper = new EmptyWrapper(adapter);
        emptyWrapper.setEmptyView(layoutResId);
        return emptyWrapper;
    }

    /**
     * Inflates the shared empty-list layout against parentView without attaching it, so the
     * parent's layout params apply while the wrapper decides where the view goes. It then writes
     * hintText into tv_hint before handing the view to the wrapper.
     */
    public RecyclerView.Adapter buildEmptyAdapter(final RecyclerView.Adapter adapter, final Context context, final ViewGroup parentView, final String hintText) {
        EmptyWrapper emptyWrapper = new EmptyWrapper(adapter);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_list, parentView, false);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        tvHint.setText(hintText);
        emptyWrapper.setEmptyView(view);
        return emptyWrapper;
    }

    /**
     * Same flow as the text variant above but with the no-image layout; that layout must also
     * contain tv_hint, or findViewById returns null and setText throws.
     */
    public RecyclerView.Adapter buildEmptyAdapterNoImage(final RecyclerView.Adapter adapter, final Context context, final ViewGroup parentView, final String hintText) {
        EmptyWrapper emptyWrapper = new EmptyWrapper(adapter);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_emptynoimg_list, parentView, false);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        tvHint.setText(hintText);
        emptyWrapper.setEmptyView(view);
        return emptyWrapper;
    }

    /**
     * Inflates the group-list placeholder and installs it exactly as inflated, with no text
     * written into it.
     */
    public RecyclerView.Adapter buildGroupEmptyAdapterNoImage(final RecyclerView.Adapter adapter, final Context context, final ViewGroup parentView, final String hintText) {
        EmptyWrapper emptyWrapper = new EmptyWrapper(adapter);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_grouplist_no_list, parentView, false);
        emptyWrapper.setEmptyView(view);
        return emptyWrapper;
    }

    /**
     * Notice-query variant; its layout must provide tv_hint, which receives hintText before the
     * view goes to the wrapper.
     */
    public RecyclerView.Adapter buildNoticeQueryAdapterNoImage(final RecyclerView.Adapter adapter, final Context context, final ViewGroup parentView, final String hintText) {
        EmptyWrapper emptyWrapper = new EmptyWrapper(adapter);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_noticequery, parentView, false);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        tvHint.setText(hintText);
        emptyWrapper.setEmptyView(view);
        return emptyWrapper;
    }

    /**
     * Inflates the toast layout with no parent, since a toast view has none at inflation time. The
     * type argument is passed as the y offset to setGravity, so it shifts the toast's vertical
     * position rather than selecting a kind of toast.
     */
    public void showToast(final Context context, @StringRes int tipStringId, int type, boolean isSuccess) {
        View tips = LayoutInflater.from(context).inflate(R.layout.layout_top_toast, null);
        TextView content = tips.findViewById(R.id.tv_content);
        // Only success toasts get the fixed color; otherwise the layout's own text color stays.
        if (isSuccess) {
            content.setTextColor(Color.parseColor("#009999"));
        }
        // This overload resolves the text through the TextView, so tipStringId must be a valid
        // string resource.
        content.setText(tipStringId);
        Toast toast = new Toast(context);
        toast.setGravity(55, 0, type);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(tips);
        toast.show();
    }

    /**
     * Same as the resource overload above, but takes the message text directly.
     */
    public void showToast(final Context context, String tipString, int type, boolean isSuccess) {
        View tips = LayoutInflater.from(context).inflate(R.layout.layout_top_toast, null);
        TextView content = tips.findViewById(R.id.tv_content);
        if (isSuccess) {
            content.setTextColor(Color.parseColor("#009999"));
        }
        content.setText(tipString);
        Toast toast = new Toast(context);
        toast.setGravity(55, 0, type);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(tips);
        toast.show();
    }

    /**
     * One-message dialog. setCancelable(false) stops back presses and outside taps from closing
     * it, so only the dialog's own buttons close it.
     */
    public void showOneTextIncludeCancelBtnDialog(final FragmentManager fragmentManager, final String tag, String contentTextString, DialogDefineClickListenerWrapper clickListener) {
        CommonDialogFragment dialog = CommonDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setDialogAdapter(new CommonDialogFragment.BaseDialogOneTextIncludeCancelBtnAdapter() {
            @Override
            public String getContentText() {
                return contentTextString;
            }

            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout tagLinearLayout) {

            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View dialogLineView) {

            }

            @Override
            public void getDefineView(DialogFragment dialogFragment, TextView defineView) {
                // Dismisses before notifying, so the listener runs after the close has been
                // requested; with a null listener the button only closes the dialog.
                defineView.setOnClickListener(view -> {
                    dialogFragment.dismiss();
                    if (clickListener != null) {
                        clickListener.onDefineClick();
                    }
                });
            }
        });
        dialog.showAllowingStateLoss(fragmentManager, tag);
    }

    /**
     * Two-text variant: the main message and a secondary hint line are written straight into the
     * views the adapter supplies, rather than returned as strings.
     */
    public void showTwoTextIncludeCancelBtnDialog(final FragmentManager fragmentManager, final String tag, String contentTextString, String contentHintTextString, DialogDefineClickListenerWrapper clickListener) {
        CommonDialogFragment dialog = CommonDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setDialogAdapter(new CommonDialogFragment.BaseDialogTwoTextIncludeCancelBtnAdapter() {
            @Override
            public void getContentTextView(TextView contentTextView) {
                contentTextView.setText(contentTextString);
            }

            @Override
            public void getContentHintTextView(TextView contentHintTextView) {
                contentHintTextView.setText(contentHintTextString);
            }

            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout tagLinearLayout) {

            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View dialogLineView) {

            }

            @Override
            public void getDefineView(DialogFragment dialogFragment, TextView defineView) {
                defineView.setOnClickListener(view -> {
                    dialogFragment.dismiss();
                    if (clickListener != null) {
                        clickListener.onDefineClick();
                    }
                });
            }
        });
        dialog.showAllowingStateLoss(fragmentManager, tag);
    }

    /**
     * Either button dismisses first. The cancel button then calls cancelListener and the confirm
     * button calls clickListener; either listener may be null independently.
     */
    public void showThreeTextIncludeCancelBtnDialog(final FragmentManager fragmentManager, final String tag, String contentTextString, DialogDefineClickListenerWrapper clickListener, final DialogCancelClickListenerWrapper cancelListener) {
        CommonDialogFragment dialog = CommonDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setDialogAdapter(new CommonDialogFragment.BaseDialogThreeTextIncludeCancelBtnAdapter() {
            @Override
            public String getContentText() {
                return contentTextString;
            }

            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout tagLinearLayout) {

            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View dialogLineView) {

            }

            @Override
            public void getCancelView(DialogFragment dialogFragment, TextView cancelView) {
                cancelView.setOnClickListener(view -> {
                    dialogFragment.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onDeCanelClick();
                    }
                });
            }

            @Override
            public void getDefineView(DialogFragment dialogFragment, TextView defineView) {
                defineView.setOnClickListener(view -> {
                    dialogFragment.dismiss();
                    if (clickListener != null) {
                        clickListener.onDefineClick();
                    }
                });
            }
        });
        dialog.showAllowingStateLoss(fragmentManager, tag);
    }

    /**
     * Titled dialog with styled content. showCancelBtn tells the adapter whether a cancel button
     * appears, and the divider line is hidden.
     */
    public void showIncludeTitleDialog(final FragmentManager fragmentManager, final String tag, final String titleString, final SpannableString contentTextString, DialogDefineClickListenerWrapper clickListener, final boolean showCancelBtn) {
        CommonDialogFragment dialog = CommonDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setDialogAdapter(new CommonDialogFragment.BaseDialogIncludeTitleAdapter() {
            @Override
            protected boolean showCancelBtn() {
                return showCancelBtn;
            }

            @Override
            protected String getTitle() {
                return titleString;
            }

            @Override
            protected SpannableString getContent() {
                return contentTextString;
            }


            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout tagLinearLayout) {

            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View dialogLineView) {
                // Hiding the divider is what separates this from showDialogZDY, which makes it
                // visible because it shows two labelled buttons.
                dialogLineView.setVisibility(View.GONE);
            }

            @Override
            public void getDefineView(DialogFragment dialogFragment, TextView defineView) {
                defineView.setOnClickListener(view -> {
                    dialogFragment.dismiss();
                    if (clickListener != null) {
                        clickListener.onDefineClick();
                    }
                });
            }
        });
        dialog.showAllowingStateLoss(fragmentManager, tag);
    }

    /**
     * Same as showIncludeTitleDialog, except that the confirm button's label is replaced with
     * btnString before its click handler is set.
     */
    public void showIncludeTitleDialogLanya(final FragmentManager fragmentManager, final String tag, final String titleString, final SpannableString contentTextString, DialogDefineClickListenerWrapper clickListener, final boolean showCancelBtn, final String btnString) {
        CommonDialogFragment dialog = CommonDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setDialogAdapter(new CommonDialogFragment.BaseDialogIncludeTitleAdapter() {
            @Override
            protected boolean showCancelBtn() {
                return showCancelBtn;
            }

            @Override
            protected String getTitle() {
                return titleString;
            }

            @Override
            protected SpannableString getContent() {
                return contentTextString;
            }


            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout tagLinearLayout) {

            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View dialogLineView) {
                dialogLineView.setVisibility(View.GONE);
            }

            @Override
            public void getDefineView(DialogFragment dialogFragment, TextView defineView) {
                defineView.setText(btnString);
                defineView.setOnClickListener(view -> {
                    dialogFragment.dismiss();
                    if (clickListener != null) {
                        clickListener.onDefineClick();
                    }
                });
            }
        });
        dialog.showAllowingStateLoss(fragmentManager, tag);
    }

    /**
     * Titled dialog whose confirm button, after dismissing, stores TimeUtil.getTodayYmd() in the
     * default MMKV under showZheZhao, overwriting any earlier value, and then calls the listener.
     */
    public void showIncludeTitleDialog1(final FragmentManager fragmentManager, final String tag, final String titleString, final SpannableString contentTextString, DialogDefineClickListenerWrapper clickListener, final boolean showCancelBtn) {
        CommonDialogFragment dialog = CommonDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setDialogAdapter(new CommonDialogFragment.BaseDialogIncludeTitleAdapter() {
            @Override
            protected boolean showCancelBtn() {
                return showCancelBtn;
            }

            @Override
            protected String getTitle() {
                return titleString;
            }

            @Override
            protected SpannableString getContent() {
                return contentTextString;
            }


            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout tagLinearLayout) {

            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View dialogLineView) {
                dialogLineView.setVisibility(View.GONE);
            }

            @Override
            public void getDefineView(DialogFragment dialogFragment, TextView defineView) {
                defineView.setOnClickListener(view -> {
                    dialogFragment.dismiss();
                    // Written before the listener runs, so the listener already sees the updated
                    // value.
                    MMKV.defaultMMKV().encode("showZheZhao", TimeUtil.getTodayYmd());
                    if (clickListener != null) {
                        clickListener.onDefineClick();
                    }
                });
            }
        });
        dialog.showAllowingStateLoss(fragmentManager, tag);
    }

    /**
     * Titled dialog whose confirm button only dismisses it; nothing else runs on that tap.
     */
    public void showIncludeTitleDialog2(final FragmentManager fragmentManager, final String tag, final String titleString, final SpannableString contentTextString, DialogDefineClickListenerWrapper clickListener, final boolean showCancelBtn) {
        CommonDialogFragment dialog = CommonDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setDialogAdapter(new CommonDialogFragment.BaseDialogIncludeTitleAdapter() {
            @Override
            protected boolean showCancelBtn() {
                return showCancelBtn;
            }

            @Override
            protected String getTitle() {
                return titleString;
            }

            @Override
            protected SpannableString getContent() {
                return contentTextString;
            }


            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout tagLinearLayout) {

            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View dialogLineView) {
                dialogLineView.setVisibility(View.GONE);
            }

            @Override
            public void getDefineView(DialogFragment dialogFragment, TextView defineView) {
                defineView.setOnClickListener(view -> {
                    dialogFragment.dismiss();
                });
            }
        });
        dialog.showAllowingStateLoss(fragmentManager, tag);
    }
    /**
     * Two-button titled dialog with caller-chosen labels. btn1Left goes on the confirm view and
     * runs clickListener; btn2Right goes on the cancel view and runs clickListener1. The cancel
     * button is forced on and the divider is shown.
     */
    public void showDialogZDY(final FragmentManager fragmentManager, final String tag, final String titleString, final SpannableString contentTextString, DialogDefineClickListenerWrapper clickListener, DialogDefineClickListenerWrapper clickListener1, final String btn1Left, final String btn2Right) {
        CommonDialogFragment dialog = CommonDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setDialogAdapter(new CommonDialogFragment.BaseDialogIncludeTitleAdapter() {
            @Override
            protected boolean showCancelBtn() {
                return true;
            }

            @Override
            protected String getTitle() {
                return titleString;
            }

            @Override
            protected SpannableString getContent() {
                return contentTextString;
            }


            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout tagLinearLayout) {

            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View dialogLineView) {
                dialogLineView.setVisibility(View.VISIBLE);
            }

            @Override
            public void getDefineView(DialogFragment dialogFragment, TextView defineView) {
                defineView.setText(btn1Left);
                defineView.setOnClickListener(view -> {
                    dialogFragment.dismiss();
                    if (clickListener != null) {
                        clickListener.onDefineClick();
                    }
                });
            }

            @Override
            public void getCancelView(DialogFragment dialogFragment, TextView cancelView) {
                cancelView.setText(btn2Right);
                // The cancel view reports through a second define-style listener, so both buttons
                // call onDefineClick and callers tell them apart by which listener fired.
                cancelView.setOnClickListener(view -> {
                    dialogFragment.dismiss();
                    if (clickListener1 != null) {
                        clickListener1.onDefineClick();
                    }
                });
            }
        });
        dialog.showAllowingStateLoss(fragmentManager, tag);
    }

    /**
     * Behaves like showIncludeTitleDialog: hidden divider, optional cancel button, and a confirm
     * tap that dismisses and then calls the optional listener.
     */
    public void showDialog(final FragmentManager fragmentManager, final String tag, final String titleString, final SpannableString contentTextString, DialogDefineClickListenerWrapper clickListener, final boolean showCancelBtn) {
        CommonDialogFragment dialog = CommonDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setDialogAdapter(new CommonDialogFragment.BaseDialogIncludeTitleAdapter() {
            @Override
            protected boolean showCancelBtn() {
                return showCancelBtn;
            }

            @Override
            protected String getTitle() {
                return titleString;
            }

            @Override
            protected SpannableString getContent() {
                return contentTextString;
            }


            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout tagLinearLayout) {

            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View dialogLineView) {
                dialogLineView.setVisibility(View.GONE);
            }

            @Override
            public void getDefineView(DialogFragment dialogFragment, TextView defineView) {
                defineView.setOnClickListener(view -> {
                    dialogFragment.dismiss();
                    if (clickListener != null) {
                        clickListener.onDefineClick();
                    }
                });
            }
        });
        dialog.showAllowingStateLoss(fragmentManager, tag);
    }

    /**
     * Titled input dialog. The adapter hands the entered text to onDefine, which forwards it to
     * callback when one is given.
     */
    public void showEdittextDialog(final FragmentManager fragmentManager, final String tag, final String titleString, final String hintString, final DialogInputCallbackWrapper callback) {
        CommonDialogFragment dialog = CommonDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setDialogAdapter(new CommonDialogFragment.BaseDialogIncludeEditTextAdapter() {
            @Override
            protected String getTitle() {
                return titleString;
            }

            @Override
            protected String getHintText() {
                return hintString;
            }

            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout tagLinearLayout) {

            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View dialogLineView) {

            }

            // Nothing here dismisses the dialog, so whether confirm closes it is left to the
            // adapter; a null callback discards the text.
            @Override
            protected void onDefine(String content) {
                if (callback != null) {
                    callback.onInputCallback(content);
                }
            }
        });
        dialog.showAllowingStateLoss(fragmentManager, tag);
    }

    /**
     * Same as showEdittextDialog but built on the BaseDialogIncludeEditTextsAdapter variant, which
     * still reports a single content string.
     */
    public void showEdittextDialogs(final FragmentManager fragmentManager, final String tag, final String titleString, final String hintString, final DialogInputCallbackWrapper callback) {
        CommonDialogFragment dialog = CommonDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setDialogAdapter(new CommonDialogFragment.BaseDialogIncludeEditTextsAdapter() {
            @Override
            protected String getTitle() {
                return titleString;
            }

            @Override
            protected String getHintText() {
                return hintString;
            }

            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout tagLinearLayout) {

            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View dialogLineView) {

            }

            @Override
            protected void onDefine(String content) {
                if (callback != null) {
                    callback.onInputCallback(content);
                }
            }
        });
        dialog.showAllowingStateLoss(fragmentManager, tag);
    }
}
