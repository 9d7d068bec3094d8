/*
 * Shows an item number built from three parts: two text prefixes and an integer counter, joined
 * with no separators into one TextView, plus add and subtract buttons that step the counter. Each
 * setter stores its part and rebuilds the whole text from all three fields. add and subtract go
 * through setThirdNumber and then pass the new text and counter to the optional
 * NumberChangeListener. getItemNumber reads the TextView back, so it returns whatever the last
 * setter wrote.
 */
package com.velvafen.tzb123.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.common.util.tool.TimeUtil;

/**
 * 由三段组成的编号显示
 * 用于对第三段数字进行加减
 */
public class ItemNumberAddAndSubtractView extends LinearLayout {

    private TextView mTvNumber;

    /**
     * The buttons keep this within 1 to 9998 when it starts there; setThirdNumber accepts any int,
     * and a value above 9999 makes add do nothing.
     */
    private int mThirdNumber;
    /**
     * Both prefixes stay null until their setters run, and a null part is concatenated as the text
     * "null".
     */
    private String mFirstNumber;
    private String mSecondNumber;

    /**
     * 监听数字改变接口
     */
    public interface NumberChangeListener {
        /**
         * Receives the full joined text and the counter after each button step that changes the
         * value.
         */
        void onNumberChange(String numberStr,int num);
    }

    private NumberChangeListener mNumberChangeListener;

    public void setNumberChangeListener(NumberChangeListener numberChangeListener) {
        this.mNumberChangeListener = numberChangeListener;
    }

    public ItemNumberAddAndSubtractView(Context context) {
        this(context, null);
    }

    public ItemNumberAddAndSubtractView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemNumberAddAndSubtractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray musicAttr = context.obtainStyledAttributes(attrs, R.styleable.ItemNumberAddAndSubtractView);
        // Attribute index 0 picks the layout: 1 selects the black variant, and any other value or
        // a missing attribute selects the default layout.
        int type = musicAttr.getInteger(0, 0);

        int resId;

        if (type == 1) {
            resId = R.layout.layout_add_subtract_item_number_black_view;
        } else {
            resId = R.layout.layout_add_subtract_item_number_view;
        }

        // attachToRoot is false, so inflate returns the inflated layout itself and the addView
        // call below is what attaches it.
        View view = LayoutInflater.from(context).inflate(resId, this, false);

        mTvNumber = view.findViewById(R.id.tv_item_number);

        View imgAdd = view.findViewById(R.id.img_add);
        imgAdd.setOnClickListener(v -> add());

        View imgSubtract = view.findViewById(R.id.img_subtract);
        imgSubtract.setOnClickListener(v -> subtract());

        addView(view);
    }

    /**
     * 设置第一个数字
     * @param firstNum 日期还是字符
     */
    public void setFirstNumber(String firstNum){
        // "日期" takes characters 8 and 9 of the string TimeUtil.getTodayYmd() returns, "无" gives an
        // empty prefix, and any other text is used as given.
        if("日期".equals(firstNum)){
            mFirstNumber = TimeUtil.getTodayYmd().substring(8,10);
        }else if("无".equals(firstNum)){
            mFirstNumber = "";
        }else {
            mFirstNumber = firstNum;
        }
        mTvNumber.setText(mFirstNumber + mSecondNumber+formatThirdNumber(mThirdNumber));
    }

    /**
     * 设置第二个数字
     */
    public void setSecondNumber(String secondNumber){
        if("无".equals(secondNumber)){
            mSecondNumber = "";
        }else
        mSecondNumber = secondNumber;
        mTvNumber.setText(mFirstNumber + mSecondNumber+formatThirdNumber(mThirdNumber));
    }

    /**
     * 设置第三个数字
     *
     * @param tNumber int
     */
    public void setThirdNumber(int tNumber) {
        mThirdNumber = tNumber;
        mTvNumber.setText(mFirstNumber + mSecondNumber+formatThirdNumber(mThirdNumber));
    }

    /**
     * 获取中间文本
     *
     * @return String
     */
    public String getItemNumber() {
        return mTvNumber.getText().toString();
    }

    /**
     * 监听添加，到达9999时回到1
     */
    private void add() {
        // Worked case: at 9998 a click sets 9999 and notifies with 9999, then the check below
        // resets to 1 and notifies again, so the listener gets two calls and the view ends on 1.
        if (mThirdNumber < 9999) {
            setThirdNumber(++mThirdNumber);
            if (this.mNumberChangeListener != null) {
                this.mNumberChangeListener.onNumberChange(mFirstNumber + mSecondNumber+formatThirdNumber(mThirdNumber),mThirdNumber);
            }
        }

        if(mThirdNumber == 9999){
            setThirdNumber(1);
            if (this.mNumberChangeListener != null) {
                this.mNumberChangeListener.onNumberChange(mFirstNumber + mSecondNumber+formatThirdNumber(mThirdNumber),mThirdNumber);
            }
        }
    }

    /**
     * 监听减少
     */
    private void subtract() {
        // Stops at 1: a click at 1 or below changes nothing and does not notify.
        if (mThirdNumber > 1) {
            setThirdNumber(--mThirdNumber);
            if (this.mNumberChangeListener != null) {
                this.mNumberChangeListener.onNumberChange(mFirstNumber + mSecondNumber+formatThirdNumber(mThirdNumber),mThirdNumber);
            }
        }
    }

    /**
     * 格式化第三个数字
     */
    private static String formatThirdNumber(int tNumber){
        // Plain decimal with no padding, so 7 gives "7" and the length of the item number varies
        // with the counter.
        return String.format("%d", tNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(Color.parseColor("#00000000"));
    }

    public int getmThirdNumber() {
        return mThirdNumber;
    }

    public String getmFirstNumber() {
        return mFirstNumber;
    }

    public String getmSecondNumber() {
        return mSecondNumber;
    }
}
