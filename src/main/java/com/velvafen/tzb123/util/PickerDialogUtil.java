/*
 * Shows a single-column NumberPicker in a DialogFragment and reports the picked string to a
 * listener. The list and starting index travel in the fragment arguments, so a recreated dialog
 * shows the same choices, while the listener is a plain field lost on recreation.
 */
package com.velvafen.tzb123.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velvafen.tzb123.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列选择弹窗
 */
public class PickerDialogUtil {

    /**
     * 从 list 里选一项, 打开时停在 index(找不到时为-1, 停在第一项), 确定后回调选中的文字
     */
    public static void showPicker(List<String> list, int index, FragmentManager manager, OnPickListener listener) {
        PickerDialogFragment fragment = PickerDialogFragment.newInstance(list, index);
        fragment.listener = listener;
        fragment.show(manager, "picker");
    }

    public interface OnPickListener {
        void onPick(String value);
    }

    public static class PickerDialogFragment extends DialogFragment {
        private static final String KEY_LIST = "list";
        private static final String KEY_INDEX = "index";
        private OnPickListener listener;

        static PickerDialogFragment newInstance(List<String> list, int index) {
            PickerDialogFragment fragment = new PickerDialogFragment();
            Bundle args = new Bundle();
            // Copied into an ArrayList because the Bundle needs one; later changes to the caller's
            // list don't reach the dialog.
            args.putStringArrayList(KEY_LIST, new ArrayList<>(list));
            args.putInt(KEY_INDEX, index);
            fragment.setArguments(args);
            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            List<String> list = requireArguments().getStringArrayList(KEY_LIST);
            NumberPicker picker = new NumberPicker(requireContext());
            picker.setDisplayedValues(list.toArray(new String[0]));
            picker.setMinValue(0);
            // The list must not be empty: size 0 makes max -1, below min 0, which NumberPicker
            // refuses.
            picker.setMaxValue(list.size() - 1);
            // An index of -1 from a failed lookup becomes 0, the first item.
            picker.setValue(Math.max(0, requireArguments().getInt(KEY_INDEX)));
            picker.setWrapSelectorWheel(false);
            // Blocks focus on the inner text field, so the wheel can only be scrolled, not typed
            // into.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            return new AlertDialog.Builder(requireContext())
                    .setView(picker)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.define, (dialog, which) -> {
                        // 重建后的弹窗没有回调
                        if (listener != null) {
                            // getValue is a position in the list because the labels were set from
                            // it with min 0.
                            listener.onPick(list.get(picker.getValue()));
                        }
                    })
                    .create();
        }
    }
}
