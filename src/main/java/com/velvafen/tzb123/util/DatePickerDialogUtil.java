/*
 * Shows a date dialog as a DialogFragment and hands the chosen date to a listener as a string,
 * either year-month from two number wheels or a full date from a DatePicker. The mode travels in
 * the fragment arguments, so a recreated dialog rebuilds the same pickers, while the listener is a
 * plain field set right after creation and is gone after recreation.
 */
package com.velvafen.tzb123.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velvafen.tzb123.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择弹窗
 */
public class DatePickerDialogUtil {

    /**
     * 选择年月, 回调 "yyyy-MM"
     */
    public static void showDatePicker(FragmentManager manager, OnDateSelectListener listener) {
        DatePickerDialogFragment fragment = DatePickerDialogFragment.newInstance(false);
        // Set directly on the field because a listener can't go into the argument Bundle.
        fragment.listener = listener;
        fragment.show(manager, "date_picker");
    }

    /**
     * 选择年月日, 回调 "yyyy-MM-dd"
     */
    public static void showCalendar(FragmentManager manager, OnDateSelectListener listener) {
        DatePickerDialogFragment fragment = DatePickerDialogFragment.newInstance(true);
        fragment.listener = listener;
        fragment.show(manager, "date_calendar");
    }

    public interface OnDateSelectListener {
        void onDateSelect(String date);
    }

    public static class DatePickerDialogFragment extends DialogFragment {
        private static final String KEY_WITH_DAY = "with_day";
        private OnDateSelectListener listener;

        static DatePickerDialogFragment newInstance(boolean withDay) {
            DatePickerDialogFragment fragment = new DatePickerDialogFragment();
            Bundle args = new Bundle();
            args.putBoolean(KEY_WITH_DAY, withDay);
            fragment.setArguments(args);
            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Calendar now = Calendar.getInstance();
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                    .setNegativeButton(R.string.cancel, null);
            if (requireArguments().getBoolean(KEY_WITH_DAY)) {
                DatePicker datePicker = new DatePicker(requireContext());
                // Caps selection at the current moment, so days after today can't be chosen.
                datePicker.setMaxDate(now.getTimeInMillis());
                // getMonth is 0-based, hence the +1; with month index 2 and day 5 the string ends
                // in "-03-05". Locale.CHINA keeps the digits ASCII whatever the device locale.
                builder.setView(datePicker)
                        .setPositiveButton(R.string.define, (dialog, which) -> select(String.format(Locale.CHINA,
                                "%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth())));
            } else {
                // 近十年, 默认当前年月
                NumberPicker yearPicker = new NumberPicker(requireContext());
                // Eleven years: if the current year is Y, the wheel runs from Y-10 to Y.
                yearPicker.setMinValue(now.get(Calendar.YEAR) - 10);
                yearPicker.setMaxValue(now.get(Calendar.YEAR));
                yearPicker.setValue(now.get(Calendar.YEAR));
                // Without this the wheel would wrap from the oldest year straight to the newest.
                yearPicker.setWrapSelectorWheel(false);
                NumberPicker monthPicker = new NumberPicker(requireContext());
                monthPicker.setMinValue(1);
                monthPicker.setMaxValue(12);
                // Calendar.MONTH is 0-based, while the wheel holds 1 to 12.
                monthPicker.setValue(now.get(Calendar.MONTH) + 1);
                LinearLayout layout = new LinearLayout(requireContext());
                layout.setGravity(Gravity.CENTER);
                layout.addView(yearPicker);
                layout.addView(monthPicker);
                // The year wheel sits left of the month wheel, both centered in a horizontal
                // LinearLayout.
                builder.setView(layout)
                        .setPositiveButton(R.string.define, (dialog, which) -> select(String.format(Locale.CHINA,
                                "%04d-%02d", yearPicker.getValue(), monthPicker.getValue())));
            }
            return builder.create();
        }

        private void select(String date) {
            // 重建后的弹窗没有回调
            if (listener != null) {
                listener.onDateSelect(date);
            }
        }
    }
}
