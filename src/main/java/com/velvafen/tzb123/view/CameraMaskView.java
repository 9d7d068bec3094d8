/*
 * Draws a camera overlay: a tinted mask around a clear frame, a tip line above the frame, and
 * bracket marks at its four corners. The constructor reads styled attributes first, then init
 * derives every size and paint from them and from the display metrics. onDraw only reuses those
 * precomputed values, so a change of attributes or screen size has no effect until a new view is
 * built. Callers can read the frame through getCenterMarkRect or the public rectWidth and
 * rectHeight to match the camera's crop area.
 */
package com.velvafen.tzb123.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velvafen.tzb123.R;

/**
 * Desc:  相机布局
 */
public class CameraMaskView extends View {
    /**
     * 提示语
     */
    private String mTipText = "";
    /**
     * The tip text is drawn centred mTipMargin pixels above the frame's top edge.
     */
    private int mTipTextColor = 0, mTipTextSize = 0, mTipMargin = 0;
    /**
     * 扫码区域
     */
    private Rect mCenterMarkRect = new Rect();
    /**
     * mask 颜色，位置，边距
     */
    private int mMaskColor = 0, mMaskPosition = 0, mMaskMargin = 0;
    /**
     * 四角 颜色
     */
    private int mLineColor = 0;
    /**
     * Frame size in pixels, set once in init and read again in onDraw.
     */
    public int rectHeight,rectWidth;
    /**
     * 四角 宽度，长度，偏移量，外边距；mask 边距
     */
    private static final int LINE_WIDTH = 5, LINE_LENGTH = 40, LINE_PADDING = 5, LINE_MARGIN = 10, MASK_MARGIN = 0;
    private static final String TEXT = "请将快递面单置于此框内";
    private Paint linePaint;
    private Paint maskPaint;
    private Paint wordPaint;
    private int viewWidth;
    private int viewHeight;
    /**
     * Box of the tip text's height that sits just above the frame, used for horizontal centring
     * and for the baseline.
     */
    private Rect rect;
    /**
     * Y of the text baseline that centres the glyphs vertically inside the tip box.
     */
    private int baseline;
    private int mLineWidth;
    private int mLineLength;
    private int mLinePadding, mLineMargin;

    /**
     * parse must run before init, because init sizes the frame and paints from the parsed values.
     */
    public CameraMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parse(context, attrs);
        init(context);
    }

    /**
     * parsing attribute
     */
    private void parse(Context context, AttributeSet attrs) {
        // Attributes are read by their index in the styleable array, so these indices must follow
        // the order of the declared attributes.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CameraMaskView);
        mMaskMargin = (int) ta.getDimension(6, MASK_MARGIN);
        mMaskPosition = ta.getInt(7, 0);
        mMaskColor = ta.getColor(5, 0);
        mTipText = ta.getString(11);
        // A missing or empty tip attribute falls back to the built-in tip text.
        if (mTipText == null || mTipText.isEmpty()) {
            mTipText = TEXT;
        }
        // The default -1 is opaque white; the mask and line colours default to 0, which is
        // transparent.
        mTipTextColor = ta.getColor(8, -1);
        mTipTextSize = (int) ta.getDimension(10, sp2px(context, 14));
        mTipMargin = (int) ta.getDimension(9, dp2px(context, 20));
        mLineColor = ta.getColor(0, 0);
        mLineWidth = (int) ta.getDimension(4, dp2px(context, LINE_WIDTH));
        mLineLength = (int) ta.getDimension(1, dp2px(context, LINE_LENGTH));
        mLinePadding = (int) ta.getDimension(3, dp2px(context, LINE_PADDING));
        mLineMargin = (int) ta.getDimension(2, dp2px(context, LINE_MARGIN));
        ta.recycle();
    }

    private void init(Context mContext) {
        viewWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        viewHeight =  mContext.getResources().getDisplayMetrics().heightPixels;
        // Sizes come from the display, not from layout, so the view must fill the screen. For
        // example, at density 3 on a 1080 by 2340 screen with a 10dp line margin, the frame is
        // 1080 - 2*30 = 1020 wide, 2340 - 660 = 1680 tall, and left is 30.
        rectWidth = viewWidth - mLineMargin * 2;
        // space reserved above and below the frame
        int reservedHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getResources().getDisplayMetrics()));
        rectHeight = viewHeight - reservedHeight;
        // Position 1 pins the frame mMaskMargin below the top; any other value centres it
        // vertically, giving a top of 330 in the example above.
        if(mMaskPosition == 1){
            mCenterMarkRect.left = (viewWidth - rectWidth) / 2;
            mCenterMarkRect.top = mMaskMargin;
            mCenterMarkRect.right = mCenterMarkRect.left + rectWidth;
            mCenterMarkRect.bottom = mCenterMarkRect.top + rectHeight;
        }else {
            mCenterMarkRect.left = (viewWidth - rectWidth) / 2;
            mCenterMarkRect.top = (viewHeight - rectHeight) / 2;
            mCenterMarkRect.right = mCenterMarkRect.left + rectWidth;
            mCenterMarkRect.bottom = mCenterMarkRect.top + rectHeight;
        }
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(mLineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(mLineWidth);
        // Alpha is forced to full after setColor, so even the default colour 0 draws the corners
        // as opaque black.
        linePaint.setAlpha(255);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(mMaskColor);
        wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wordPaint.setColor(mTipTextColor);
        wordPaint.setTextSize(mTipTextSize);
        // When the frame is less than mTipTextSize + mTipMargin from the top, the tip box's top
        // goes above the view.
        rect = new Rect(
                mCenterMarkRect.left,
                mCenterMarkRect.top - mTipTextSize - mTipMargin,
                mCenterMarkRect.right,
                mCenterMarkRect.top - mTipMargin);
        Paint.FontMetricsInt fontMetrics = wordPaint.getFontMetricsInt();
        // fontMetrics.top is negative, so subtracting it moves the baseline down below the glyph
        // tops; the text height (bottom - top) is taken from the box height and split evenly above
        // and below.
        baseline = rect.top + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        wordPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Four bands cover the area outside the frame: the full-width top band, the left and right
        // strips beside the frame, and the full-width bottom band.
        if (mMaskPosition == 1) {
            canvas.drawRect(0, 0, viewWidth, mMaskMargin, maskPaint);
            canvas.drawRect(0, mMaskMargin, (viewWidth - rectWidth) / 2, mMaskMargin + rectHeight, maskPaint);
            canvas.drawRect(viewWidth - (viewWidth - rectWidth) / 2, mMaskMargin, viewWidth, mMaskMargin + rectHeight, maskPaint);
            canvas.drawRect(0, mMaskMargin + rectHeight, viewWidth, viewHeight, maskPaint);
        } else {
            // The frame edges here are computed again from the view's middle rather than read from
            // mCenterMarkRect.
            canvas.drawRect(0, 0, viewWidth, viewHeight / 2 - rectHeight/2, maskPaint);
            canvas.drawRect(0, viewHeight / 2 - rectHeight / 2, (viewWidth - rectWidth) / 2, viewHeight / 2 + rectHeight/2, maskPaint);
            canvas.drawRect(viewWidth - (viewWidth - rectWidth) / 2, viewHeight / 2 - rectHeight/2, viewWidth, viewHeight / 2 + rectHeight / 2, maskPaint);
            canvas.drawRect(0, viewHeight / 2 + rectHeight/2, viewWidth, viewHeight, maskPaint);
        }
        // With Align.CENTER set, the x argument is the centre of the text.
        canvas.drawText(mTipText, rect.centerX(), baseline, wordPaint);
        // Each corner is two lines set mLinePadding outside the frame. The horizontal ones are
        // lengthened by half the stroke width so they meet the vertical stroke in a square corner.
        canvas.drawLine(mCenterMarkRect.left - mLinePadding - mLineWidth / 2f, mCenterMarkRect.top - mLinePadding, mCenterMarkRect.left + mLineLength, mCenterMarkRect.top - mLinePadding, linePaint);
        canvas.drawLine(mCenterMarkRect.left - mLinePadding, mCenterMarkRect.top - mLinePadding, mCenterMarkRect.left - mLinePadding, mCenterMarkRect.top + mLineLength, linePaint);
        canvas.drawLine(mCenterMarkRect.right - mLineLength, mCenterMarkRect.top - mLinePadding, mCenterMarkRect.right + mLinePadding + mLineWidth / 2f, mCenterMarkRect.top - mLinePadding, linePaint);
        canvas.drawLine(mCenterMarkRect.right + mLinePadding, mCenterMarkRect.top - mLinePadding, mCenterMarkRect.right + mLinePadding, mCenterMarkRect.top + mLineLength, linePaint);
        canvas.drawLine(mCenterMarkRect.left - mLinePadding, mCenterMarkRect.bottom - mLineLength, mCenterMarkRect.left - mLinePadding, mCenterMarkRect.bottom + mLinePadding + mLineWidth / 2f, linePaint);
        canvas.drawLine(mCenterMarkRect.left - mLinePadding, mCenterMarkRect.bottom + mLinePadding, mCenterMarkRect.left + mLineLength, mCenterMarkRect.bottom + mLinePadding, linePaint);
        canvas.drawLine(mCenterMarkRect.right - mLineLength, mCenterMarkRect.bottom + mLinePadding, mCenterMarkRect.right + mLinePadding + mLineWidth / 2f, mCenterMarkRect.bottom + mLinePadding, linePaint);
        canvas.drawLine(mCenterMarkRect.right + mLinePadding, mCenterMarkRect.bottom - mLineLength, mCenterMarkRect.right + mLinePadding, mCenterMarkRect.bottom + mLinePadding, linePaint);
    }

    /**
     * Returns the live field, so changes a caller makes to it move the drawn corners.
     */
    public Rect getCenterMarkRect() {
        return mCenterMarkRect;
    }

    /**
     * The float result is truncated to an int.
     */
    private int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    private int sp2px(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
