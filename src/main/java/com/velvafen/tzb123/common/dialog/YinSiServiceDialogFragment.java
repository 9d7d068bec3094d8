/*
 * Dialog type that shares all its behaviour with CommonDialogFragment; the nested adapter only
 * forwards the content layout id to the parent adapter.
 */
package com.velvafen.tzb123.common.dialog;

/**
 * 隐私服务弹窗：与通用弹窗同一外形，内容由 BaseDialogAdapter 提供
 */
public class YinSiServiceDialogFragment extends CommonDialogFragment {

    public static YinSiServiceDialogFragment newInstance() {
        return new YinSiServiceDialogFragment();
    }

    public static abstract class BaseDialogAdapter extends CommonDialogFragment.BaseDialogAdapter {

        public BaseDialogAdapter(int contentViewLayoutId) {
            super(contentViewLayoutId);
        }
    }
}
