/*
 * Draws one straight line through the middle of the view, either horizontal or vertical, with
 * colour, thickness and end margins read from XML attributes or set through setters. The
 * constructor fills the fields and builds a single stroke Paint from them. onDraw reads the
 * orientation and margins on every draw, while the colour and width setters update both their
 * field and the Paint.
 */
package com.velvafen.tzb123.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.common.util.tool.DensityUtil;

public class LineView extends View {

    // 线条方向
    public enum LineOrientation {
        H,V;
    }

    /**
     * Compared against LineOrientation ordinals: 0 (H, also the default) draws horizontally and
     * any other value draws vertically.
     */
    private int mOrientation;// 线条方向:0代表横向，1代表纵向
    private int mLineColor;// 线条颜色
    private int mLineHeight;//线条粗细

    private Paint mPaint;
    private int mMarginLeft = 0;
    private int mMarginRight = 0;
    private int mMarginTop = 0;
    private int mMarginBottom = 0;

    private Context mContext;

    public LineView(Context context) {
        this(context,null);
    }

    public LineView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        // These defaults apply when the XML leaves colour or thickness out; the thickness is 1
        // pixel.
        mLineColor = -2236963;
        mLineHeight = 1;
        this.mContext = context;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LineView, defStyle, 0);
        int n = a.getIndexCount();
        // Only attributes actually present in the XML are visited, and each case number below is
        // an index into R.styleable.LineView.
        for (int i = 0; i < n; i++)
        {
            int attr = a.getIndex(i);

            switch (attr)
            {
                case 0: // 方向
                    mOrientation=a.getInt(attr, LineOrientation.H.ordinal());
                    break;
                case 1: // 颜色
                    mLineColor = a.getColor(attr, 0xffe5e5e5);
                    break;
                case 2: // 粗细
                    mLineHeight = a.getDimensionPixelSize(attr,1);
                    break;
                case 3: // 左边距
                    // XML margins and thickness are dimension values already converted to pixels
                    // here, whereas the margin setters take dp values and convert them with
                    // DensityUtil.
                    mMarginLeft = a.getDimensionPixelSize(attr, 0);
                    break;
                case 4: // 上边距
                    mMarginTop = a.getDimensionPixelSize(attr, 0);
                    break;
                case 5: // 右边距
                    mMarginRight = a.getDimensionPixelSize(attr, 0);
                    break;
                case 6: // 下边距
                    mMarginBottom = a.getDimensionPixelSize(attr, 0);
                    break;
                default:
                    break;
            }
        }
        a.recycle();
        mPaint=new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mLineColor);
        mPaint.setStrokeWidth(mLineHeight);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Horizontal lines sit at half the height and run from mMarginLeft to the width minus
        // mMarginRight, ignoring the top and bottom margins; for example, width 100 with margins
        // 10 and 20 spans x 10 to 80. Vertical lines mirror this at half the width, using the top
        // and bottom margins.
        if (mOrientation==LineOrientation.H.ordinal()){
            canvas.drawLine(mMarginLeft,getHeight()*0.5f,getWidth()-mMarginRight,getHeight()*0.5f,mPaint);
        }else{
            canvas.drawLine(getWidth()*0.5f,mMarginTop,getWidth()*0.5f,getHeight()-mMarginBottom,mPaint);
        }
    }

    public void setOrientation(LineOrientation Orientation) {
        this.mOrientation = Orientation.ordinal();
    }

    /**
     * 改变线条的颜色
     */
    public void setLineColor(int lineColor) {
        this.mLineColor = lineColor;
        // The Paint is updated too, since onDraw strokes with mPaint and not with this field.
        mPaint.setColor(lineColor);
    }

    /**
     * 设置线宽
     */
    public void setLineHeight(int lineHeight) {
        this.mLineHeight = lineHeight;
        mPaint.setStrokeWidth(lineHeight);
    }

    public void setMarginLeft(int marginLeft) {
        // Takes dp; the pixel result is used at the next onDraw.
        this.mMarginLeft = DensityUtil.dip2px(mContext,marginLeft);
    }

    public void setMarginRight(int marginRight) {
        this.mMarginRight = DensityUtil.dip2px(mContext,marginRight);
    }

    public void setMarginTop(int marginTop) {
        this.mMarginTop = DensityUtil.dip2px(mContext,marginTop);
    }

    public void setMarginBottom(int marginBottom) {
        this.mMarginBottom = DensityUtil.dip2px(mContext,marginBottom);
    }
}
