/*
 * Base for MVP activities. onCreate finishes the screen at once when it was brought to the front;
 * otherwise it keeps the screen on and locks it to portrait. Each touch is first handed to the
 * registered fragment listeners and then dispatched normally. A touch that no view consumes hides
 * the soft keyboard. Navigation, empty-state list adapters and dialogs are delegated to the
 * BaseCommonMethod singleton with this activity's support FragmentManager. Most dialog helpers
 * quietly do nothing when their text is null or empty, and callPhone asks for the call permission
 * before dialing.
 */
package com.velvafen.tzb123.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.mvp.base.BaseMvpActivity;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.util.wrapper.DialogCancelClickListenerWrapper;
import com.velvafen.tzb123.util.wrapper.DialogDefineClickListenerWrapper;
import com.velvafen.tzb123.util.wrapper.DialogInputCallbackWrapper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

public abstract class BaseActivity<V extends BaseMvpView, P extends BaseMvpPresenter<V>> extends BaseMvpActivity<V, P> {
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    /**
     * Listeners are notified in registration order. The list keeps a reference to each listener
     * until it is unregistered.
     */
    private final ArrayList<FragmentTouchListener> mFragmentTouchListeners = new ArrayList<>();

    public void registerFragmentTouchListener(FragmentTouchListener listener) {
        // Duplicates are allowed, and a listener added twice is called twice per event.
        mFragmentTouchListeners.add(listener);
    }

    public void unRegisterFragmentTouchListener(FragmentTouchListener listener) {
        // Removes only the first matching entry and does nothing if the listener is absent.
        mFragmentTouchListeners.remove(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run even when the screen is about to finish, because Android
        // requires it.
        super.onCreate(savedInstanceState);
        //被带到前台启动时，就结束当前界面
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            // Returning here skips the keep-screen-on and orientation setup for a screen that is
            // finishing.
            return;
        }

        // 屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 禁止横屏
        try {
            // Any exception from the orientation request is ignored, so the screen still opens in
            // whatever orientation it has.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignore) {
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 将触摸事件分发给注册的Fragment
        for (FragmentTouchListener listener : mFragmentTouchListeners) {
            // Every event reaches every listener before the view hierarchy sees it, and the
            // listeners' results are ignored. Listeners must not register or unregister inside
            // onTouchEvent, because changing the ArrayList while the for-each loop runs makes its
            // iterator throw ConcurrentModificationException.
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 空白关闭软键盘
        if (null != this.getCurrentFocus()) {
            /**
             * 点击空白位置 隐藏软键盘
             */
            InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            // When a view has focus, the result of hideSoftInputFromWindow is returned and
            // super.onTouchEvent is skipped. Without focus the event goes to the default handling.
            if (mInputMethodManager != null)
                return mInputMethodManager.hideSoftInputFromWindow(this
                        .getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    protected Bundle getExtras() {
        // Null when the starting Intent carried no extras.
        return getIntent().getExtras();
    }

    protected void navigatorTo(final Class activityClazz) {
        // Passes a null Bundle, so the target screen receives no extras from this call.
        navigatorTo(activityClazz, null);
    }

    protected void navigatorTo(final Class activityClazz, final Bundle bundle) {
        BaseCommonMethod.getInstance().navigatorTo(this, activityClazz, bundle);
    }

    protected void initRecyclerView(RecyclerView content_view) {
        BaseCommonMethod.getInstance().initRecyclerView(this, content_view);
    }

    protected RecyclerView.Adapter buildCommonEmptyAdapter(RecyclerView.Adapter mCustomerAdapter, ViewGroup group, String des) {
        // Each builder here passes the caller's adapter, this activity and the container to
        // BaseCommonMethod and returns whatever adapter it produces.
        return BaseCommonMethod.getInstance().buildEmptyAdapter(mCustomerAdapter, this, group, des);
    }

    protected RecyclerView.Adapter buildEmptyAdapterNoImage(RecyclerView.Adapter mCustomerAdapter, ViewGroup group, String des) {
        return BaseCommonMethod.getInstance().buildEmptyAdapterNoImage(mCustomerAdapter, this, group, des);
    }

    protected RecyclerView.Adapter buildEmptyAdapterNoGroup(RecyclerView.Adapter mCustomerAdapter, ViewGroup group, String des) {
        // Calls buildGroupEmptyAdapterNoImage, whatever this method's name suggests.
        return BaseCommonMethod.getInstance().buildGroupEmptyAdapterNoImage(mCustomerAdapter, this, group, des);
    }

    protected RecyclerView.Adapter buildNoticeQueryAdapterNoImage(RecyclerView.Adapter mAdapter, ViewGroup content_view, String des) {
        return BaseCommonMethod.getInstance().buildNoticeQueryAdapterNoImage(mAdapter, this, content_view, des);
    }

    protected void showOneTextIncludeCancelBtnDialog(String dialogTag, String contentTextString, DialogDefineClickListenerWrapper clickListener) {
        // The dialog is shown through this activity's support FragmentManager under the caller's
        // tag.
        BaseCommonMethod.getInstance().showOneTextIncludeCancelBtnDialog(getSupportFragmentManager(), dialogTag, contentTextString, clickListener);
    }
    protected void showThreeTextIncludeCancelBtnDialog(String dialogTag, String contentTextString, DialogDefineClickListenerWrapper clickListener, DialogCancelClickListenerWrapper cancelclickListener) {
        BaseCommonMethod.getInstance().showThreeTextIncludeCancelBtnDialog(getSupportFragmentManager(), dialogTag, contentTextString, clickListener,cancelclickListener);
    }

    protected void showDelConfirmDialog(DialogDefineClickListenerWrapper clickListener) {
        // The text is fixed here; the overloads below take the text from the caller.
        showOneTextIncludeCancelBtnDialog("delete", "确定要删除？", clickListener);
    }

    /**
     * Behaves the same as showBufaConfirmDialog and showDelConfirmDialog(listener, String): all
     * three use the tag "delete" with the caller's text.
     */
    protected void showDelConfirmDialog1(DialogDefineClickListenerWrapper clickListener, String tip) {
        showOneTextIncludeCancelBtnDialog("delete", tip, clickListener);
    }

    protected void showDelCancelConfirmDialog(DialogDefineClickListenerWrapper clickListener,  DialogCancelClickListenerWrapper cancelclickListener) {
        // Same fixed text as showDelConfirmDialog, but also passes a cancel listener through the
        // three-text dialog.
        showThreeTextIncludeCancelBtnDialog("delete",  "确定要删除？", clickListener,cancelclickListener);
    }

    protected void showBufaConfirmDialog(DialogDefineClickListenerWrapper clickListener, String contentText) {
        showOneTextIncludeCancelBtnDialog("delete", contentText, clickListener);
    }

    protected void showDelConfirmDialog(DialogDefineClickListenerWrapper clickListener, String hintText) {
        showOneTextIncludeCancelBtnDialog("delete", hintText, clickListener);
    }

    protected void showHintDialog(String titleString, SpannableString hintMsg) {
        // "".equals on a SpannableString is always false, because it is not a String. An empty
        // SpannableString therefore passes this check and only a null hint is rejected. The
        // empty-string check comes first without risk, because "".equals(null) is false.
        if ("".equals(titleString) || titleString == null || "".equals(hintMsg) || hintMsg == null) return;
        BaseCommonMethod.getInstance().showIncludeTitleDialog(getSupportFragmentManager(), "hint", titleString, hintMsg, null, false);
    }

    protected void showHintDialog(String titleString, SpannableString hintMsg, DialogDefineClickListenerWrapper listenerWrapper) {
        if ("".equals(titleString) || titleString == null || "".equals(hintMsg) || hintMsg == null) return;
        BaseCommonMethod.getInstance().showIncludeTitleDialog(getSupportFragmentManager(), "hint", titleString, hintMsg, listenerWrapper, false);
    }
    /**
     * The only overload that lets the caller set the final flag; the other two pass false.
     */
    protected void showHintDialog(String titleString, SpannableString hintMsg, DialogDefineClickListenerWrapper listenerWrapper, boolean outCanAble) {
        if ("".equals(titleString) || titleString == null || "".equals(hintMsg) || hintMsg == null) return;
        BaseCommonMethod.getInstance().showIncludeTitleDialog(getSupportFragmentManager(), "hint", titleString, hintMsg, listenerWrapper, outCanAble);
    }

    protected void showHintDialog(String titleString, String hintMsg) {
        // Empty strings are rejected here before wrapping, which the SpannableString overload
        // cannot do after the text is wrapped.
        if ("".equals(titleString) || titleString == null || "".equals(hintMsg) || hintMsg == null) return;
        showHintDialog(titleString, new SpannableString(hintMsg));
    }
    protected void showInputDialog(String title, String hint, DialogInputCallbackWrapper dialogInputCallback) {
        // Nothing is shown unless both title and hint are non-empty. This helper and
        // showEdittextDialogs differ only in which BaseCommonMethod method they call; both use the
        // tag "input".
        if ("".equals(title) || title == null || "".equals(hint) || hint == null) return;
        BaseCommonMethod.getInstance().showEdittextDialog(getSupportFragmentManager(), "input", title, hint, dialogInputCallback);
    }
    protected void showEdittextDialogs(String title, String hint, DialogInputCallbackWrapper dialogInputCallback) {
        if ("".equals(title) || title == null || "".equals(hint) || hint == null) return;
        BaseCommonMethod.getInstance().showEdittextDialogs(getSupportFragmentManager(), "input", title, hint, dialogInputCallback);
    }

    protected void showErrorAlertDialog(String hintMsg) {
        if ("".equals(hintMsg) || hintMsg == null) return;
        BaseCommonMethod.getInstance().showIncludeTitleDialog(getSupportFragmentManager(), "error_alert", "提示", new SpannableString(hintMsg), null, false);
    }
    protected void showZDYDialog(String title, String hintMsg,DialogDefineClickListenerWrapper sure,DialogDefineClickListenerWrapper sure1,String sureBtnName,String back) {
        // Only the message is checked, so the title and button names may be null or empty. The two
        // listeners and the two button texts go to showDialogZDY in the order given.
        if ( "".equals(hintMsg) || hintMsg == null) return;
        BaseCommonMethod.getInstance().showDialogZDY(getSupportFragmentManager(), "error_alert", title, new SpannableString(hintMsg), sure,sure1,sureBtnName,back);
    }

    protected void showErrorAlertDialog1(String hintMsg) {
        if ("".equals(hintMsg) || hintMsg == null) return;
        // Uses showIncludeTitleDialog1 with a different fixed title, unlike showErrorAlertDialog,
        // which uses showIncludeTitleDialog.
        BaseCommonMethod.getInstance().showIncludeTitleDialog1(getSupportFragmentManager(), "error_alert", "温馨提示", new SpannableString(hintMsg), null, false);
    }

    protected void showNetworkErrorAlertDialog(String hintMsg) {
        if ("".equals(hintMsg) || hintMsg == null) return;
        BaseCommonMethod.getInstance().showIncludeTitleDialog(getSupportFragmentManager(), "error_alert", "网络不可用", new SpannableString(hintMsg), null, false);
    }

    protected void showAlertDialog(String msg, DialogDefineClickListenerWrapper listener) {
        if ("".equals(msg) || msg == null) return;
        BaseCommonMethod.getInstance().showDialog(getSupportFragmentManager(), "error_alert", "提示", new SpannableString(msg), listener, false);
    }

    protected void showSuccessAlertDialogLanYa(String msg, DialogDefineClickListenerWrapper listener, String str) {
        if ("".equals(msg) || msg == null) return;
        // The extra string is passed through unchanged as the last argument of
        // showIncludeTitleDialogLanya.
        BaseCommonMethod.getInstance().showIncludeTitleDialogLanya(getSupportFragmentManager(), "success_alert", "打印机未连接", new SpannableString(msg), listener, false, str);
    }

    protected void showSuccessAlertDialog(String msg) {
        if ("".equals(msg) || msg == null) return;
        BaseCommonMethod.getInstance().showIncludeTitleDialog(getSupportFragmentManager(), "success_alert", "提示", new SpannableString(msg), null, false);
    }

    protected void showErrorAlertDialog(String msg, DialogDefineClickListenerWrapper listener) {
        if ("".equals(msg) || msg == null) return;
        // Same as the one-argument showErrorAlertDialog, except that the listener is forwarded.
        BaseCommonMethod.getInstance().showIncludeTitleDialog(getSupportFragmentManager(), "error_alert", "提示", new SpannableString(msg), listener, false);
    }

    protected void showSuccessAlertDialog(String msg, DialogDefineClickListenerWrapper listener) {
        if ("".equals(msg) || msg == null) return;
        // Same as the one-argument showSuccessAlertDialog, except that the listener is forwarded.
        BaseCommonMethod.getInstance().showIncludeTitleDialog(getSupportFragmentManager(), "success_alert", "提示", new SpannableString(msg), listener, false);
    }

    protected void callPhone(String phone) {
        // A new RxPermissions is created on each call, and the request is made every time. When
        // the permission is already granted, the call is placed directly.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (!granted) {
                        // On denial, the first action opens this app's details page in system
                        // settings, and the second action does nothing.
                        showZDYDialog("提示", "未授权，通话功能无法使用！", () -> {
                            Intent intent = new Intent(
                                    "android.settings.APPLICATION_DETAILS_SETTINGS")
                                    .setData(Uri.fromParts("package",
                                            getPackageName(), null));
                            // Starts the settings screen in its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }, () -> {

                        }, "去设置", "取消");
                    } else {
                        // 用intent启动拨打电话
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The number is appended to "tel:" as given, so any dashes from
                        // formatPhone stay in the URI.
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                });
    }


    protected String formatPhone(String string) {
        // Only strings exactly 11 characters long are candidates; null and any other length come
        // back unchanged.
        if (string != null && string.length() == 11) {
            if (string.contains("*") || string.contains("#")) {
                // Strings containing * or # are returned as they are, without grouping.
                return string;
            } else {
                // For example "13812345678" becomes "138-1234-5678". The match needs at least 8
                // digits in a row, and when nothing matches, replaceFirst returns the input
                // unchanged.
                return string.replaceFirst("(\\d{3})(\\d{4})(\\d+)", "$1-$2-$3");//把电话号码分隔开 格式：000-0000-0000
            }
        } else {
            return string;
        }
    }
}
