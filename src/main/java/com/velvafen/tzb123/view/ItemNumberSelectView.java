/*
 * Displays an item number built from three tapped parts: two text parts and a counter kept between
 * 1 and 999. getItemNumber joins the displayed first part, the stored second part and the counter
 * into one string. Taps are forwarded to an optional ItemClickListener, which is looked up at
 * click time, so it may be set after construction. setFirstNumber also stores the chosen
 * first-part mode in the default MMKV store.
 */
package com.velvafen.tzb123.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.common.util.tool.TimeUtil;
import com.tencent.mmkv.MMKV;

public class ItemNumberSelectView extends FrameLayout {

    private TextView mTvFirstNumber;
    private TextView mTvSecondNumber;
    private TextView mTvThirdNumber;
    private String mSecondNumber = "";
    /**
     * Counter for the third part; the setters and next keep it in 1..999.
     */
    private int mThirdNumber = 1;

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public ItemNumberSelectView(@NonNull Context context) {
        this(context, null);
    }

    public ItemNumberSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemNumberSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without attaching so the views can be wired first; addView at the end of the
        // constructor attaches it.
        View view = layoutInflater.inflate(R.layout.layout_item_number_view, this, false);

        mTvFirstNumber = view.findViewById(R.id.tv_first_number);
        mTvSecondNumber = view.findViewById(R.id.tv_second_number);
        mTvThirdNumber = view.findViewById(R.id.tv_third_number);

        // Starts with characters 8 and 9 of today's date string from TimeUtil.
        mTvFirstNumber.setText(TimeUtil.getTodayYMD().substring(8, 10));
        mTvSecondNumber.setText(mSecondNumber);
        mTvThirdNumber.setText(formatThirdNumber(mThirdNumber));

        mTvFirstNumber.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // Passes characters 8 and 9 of a fresh date string, which is not read from the
                // text shown in mTvFirstNumber.
                mItemClickListener.onFirstItemClick(TimeUtil.getTodayYMD().substring(8, 10));
            }
        });

        mTvSecondNumber.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onSecondItemClick(mSecondNumber);
            }
        });

        mTvThirdNumber.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onThirdItemClick(mThirdNumber);
            }
        });

        addView(view);
    }

    /**
     * Shows the resolved value but stores the raw choice in MMKV under
     * "first_item_number_update_by_date": "无" shows nothing, "日期" shows today's date characters,
     * and any other value is shown and stored as given.
     */
    public void setFirstNumber(@NonNull String number) {

        if ("无".equals(number)) {
            number = "";
            MMKV.defaultMMKV().encode("first_item_number_update_by_date", "无");
        } else {
            if ("日期".equals(number)) {
                number = TimeUtil.getTodayYMD().substring(8, 10);
                MMKV.defaultMMKV().encode("first_item_number_update_by_date", "日期");
            } else {
                MMKV.defaultMMKV().encode("first_item_number_update_by_date", number);
            }
        }

        mTvFirstNumber.setText(number);
    }

    public void setSecondNumber(@NonNull String number) {

        // "无" is a marker for an empty second part, so it is never stored literally.
        if ("无".equals(number)) {
            this.mSecondNumber = "";
        } else {
            this.mSecondNumber = number;
        }
        mTvSecondNumber.setText(mSecondNumber);
    }

    public void setThirdNumber(@NonNull int number) {
        // Out-of-range values fall back to 1 rather than being clamped, so 1000 and 0 both become
        // 1.
        if (number > 999 || number < 1) {
            number = 1;
        }
        this.mThirdNumber = number;
        mTvThirdNumber.setText(formatThirdNumber(number));
    }

    public String getItemNumber() {
        // The first part is read from the TextView because setFirstNumber keeps no field; for
        // example "05", "A" and 7 give "05A7".
        return mTvFirstNumber.getText().toString() + mSecondNumber + formatThirdNumber(mThirdNumber);
    }

    public String getFirstNumber() {
        return mTvFirstNumber.getText().toString();
    }

    public String getSecondNumber() {
        return mSecondNumber;
    }

    public int getThirdNumber() {
        return mThirdNumber;
    }

    public void next() {
        // Wraps from 999 back to 1, so the counter stays within the range setThirdNumber enforces.
        if (mThirdNumber == 999) {
            this.mThirdNumber = 1;
        } else {
            this.mThirdNumber += 1;
        }
        mTvThirdNumber.setText(formatThirdNumber(mThirdNumber));
    }

    private static String formatThirdNumber(int number) {
        // No zero padding, so 7 becomes "7" and the length of the third part varies.
        return String.format("%d", number);
    }

    public interface ItemClickListener {
        void onFirstItemClick(String firstNumber);
        void onSecondItemClick(String secondNumber);
        void onThirdItemClick(int thirdNumber);
    }

}
