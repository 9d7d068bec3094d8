/*
 * Base for MVP fragments that hooks each fragment into its host activity's touch handling and
 * forwards common UI work to BaseCommonMethod. onAttach keeps the context and activity and
 * registers a listener that hides the soft keyboard; onDetach removes it. Dialog helpers use the
 * child fragment manager, so dialogs belong to this fragment, and most of them skip empty or null
 * messages.
 */
package com.velvafen.tzb123.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.mvp.base.BaseMvpFragment;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.velvafen.tzb123.util.wrapper.DialogDefineClickListenerWrapper;

public abstract class BaseFragment<V extends BaseMvpView, P extends BaseMvpPresenter<V>> extends BaseMvpFragment<V, P> {
    /**
     * Set in onAttach; the helpers below pass it on, so they need the fragment to be attached.
     */
    protected Context mContext;
    private Activity mActivity;

    /**
     * The host activity must be a BaseActivity, because it is cast unconditionally before
     * registering; any other host throws ClassCastException.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
        if (mActivity != null) {
            ((BaseActivity) mActivity).registerFragmentTouchListener(mFragmentTouchListener);
        }
    }

    @Override
    public void onDetach() {
        // Unregisters the same listener object from the same activity that was captured in
        // onAttach.
        if (mActivity != null) {
            ((BaseActivity) mActivity).unRegisterFragmentTouchListener(mFragmentTouchListener);
        }
        mActivity = null;
        super.onDetach();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained fragments keep this object across activity recreation, so it is detached and
        // reattached, registering with each new activity in turn.
        setRetainInstance(true);
    }

    /**
     * Field initializers run at construction, before onAttach, so this listener is already
     * non-null when it is registered. Returns true only when the keyboard was hidden.
     */
    private final FragmentTouchListener mFragmentTouchListener = event -> {
        // mActivity is null once detached, and getCurrentFocus is null when no view has focus;
        // both cases return false without touching the keyboard.
        if (mActivity != null) {
            if (mActivity.getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    return inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus()
                        .getWindowToken(), 0);
                }
            }
        }
        return false;
    };

    protected void navigatorTo(final Class activityClazz) {
        BaseCommonMethod.getInstance().navigatorTo(mContext, activityClazz, null);
    }

    protected void navigatorTo(final Class activityClazz, final Bundle bundle) {
        BaseCommonMethod.getInstance().navigatorTo(mContext, activityClazz, bundle);
    }

    protected void initRecyclerView(final RecyclerView recyclerView) {
        BaseCommonMethod.getInstance().initRecyclerView(mContext, recyclerView);
    }

    protected RecyclerView.Adapter buildCommonEmptyAdapter(RecyclerView.Adapter adapter, final ViewGroup parentView, final String hintText) {
        return BaseCommonMethod.getInstance().buildEmptyAdapter(adapter, mContext, parentView, hintText);
    }

    //此提示没有删除
    protected void showConfirmDialog(String msg, DialogDefineClickListenerWrapper clickListener) {
        // For null, "".equals returns false, so the null test decides; both an empty and a null
        // message skip the dialog.
        if (!"".equals(msg) && msg != null) {
            BaseCommonMethod.getInstance().showOneTextIncludeCancelBtnDialog(getChildFragmentManager(), "confirm", msg, clickListener);
        }
    }
    //此提示删除
    protected void showDelConfirmDialog(DialogDefineClickListenerWrapper clickListener,String contentTextString) {
        // Unlike showConfirmDialog, this shows the dialog even for empty or null text, under the
        // tag delete.
        showOneTextIncludeCancelBtnDialog("delete", contentTextString, clickListener);
    }

    protected void showErrorAlertDialog(String msg) {
        if (!"".equals(msg) && msg != null) {
            // No cancel button and a null listener, so the only button just closes the dialog; the
            // title is a fixed string.
            BaseCommonMethod.getInstance().showIncludeTitleDialog(getChildFragmentManager(), "error_alert", "提示", new SpannableString(msg), null, false);
        }
    }

    //正确提示消息对象
    protected void showSuccessAlertDialog(String msg) {
        if (!"".equals(msg) && msg != null) {
            // Same as the error dialog apart from its tag, success_alert.
            BaseCommonMethod.getInstance().showIncludeTitleDialog(getChildFragmentManager(), "success_alert", "提示", new SpannableString(msg), null, false);
        }
    }

    protected void showOneTextIncludeCancelBtnDialog(final String tag, String contentTextString, DialogDefineClickListenerWrapper clickListener) {
        BaseCommonMethod.getInstance().showOneTextIncludeCancelBtnDialog(getChildFragmentManager(), tag, contentTextString, clickListener);
    }
    protected void showZDYDialog(String title,String msg, DialogDefineClickListenerWrapper clickListener,DialogDefineClickListenerWrapper clickListener1,final String btn1Left, final String btn2Right) {
        if (!"".equals(msg) && msg != null) {
            // Uses the error_alert tag, the same tag showErrorAlertDialog uses in the child
            // fragment manager.
            BaseCommonMethod.getInstance().showDialogZDY(getChildFragmentManager(), "error_alert", title, new SpannableString(msg), clickListener,clickListener1,btn1Left,btn2Right);
        }
    }
}
