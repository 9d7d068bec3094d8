// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview). It is not the real
// library: it shows an AlertDialog holding a DatePicker limited to the builder's year
// range, and hands the chosen day to the listener on submit. Only year/month/day are picked.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder mBuilder;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        Builder b = mBuilder;
        DatePicker picker = new DatePicker(b.context);
        Calendar min = Calendar.getInstance();
        min.set(b.startYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        max.set(b.endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        picker.setMinDate(min.getTimeInMillis());
        picker.setMaxDate(max.getTimeInMillis());

        TextView title = new TextView(b.context);
        title.setText(b.titleText);
        title.setTextColor(b.titleColor);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (16 * b.context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);

        AlertDialog dialog = new AlertDialog.Builder(b.context)
                .setCustomTitle(title)
                .setView(picker)
                .setNegativeButton(b.cancelText, null)
                .setPositiveButton(b.submitText, (d, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    b.listener.onTimeSelect(chosen.getTime(), picker);
                })
                .create();
        dialog.show();
        if (b.submitColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(b.submitColor);
        if (b.cancelColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(b.cancelColor);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private CharSequence cancelText = "Cancel";
        private CharSequence submitText = "OK";
        private CharSequence titleText = "";
        private int titleColor = 0xff000000;
        private int submitColor;
        private int cancelColor;
        private int startYear;
        private int endYear;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            // Without setRange only the current year can be picked here, unlike the library, whose
            // wheels cover a wide span of years by default.
            startYear = endYear = Calendar.getInstance().get(Calendar.YEAR);
        }

        /** Fields year, month, day, hour, minute, second; this stand-in picks the date fields. */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        /** Wheel text size; the DatePicker keeps its own. */
        public Builder setContentSize(int sp) {
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        /** Label placement on the wheels; the DatePicker has its own labels. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** This stand-in always shows as a dialog. */
        public Builder isDialog(boolean dialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
