/*
 * Draws a microphone icon with a fill level: a white outlined stand, a white filled capsule and a
 * coloured level shape over the lower part of the capsule. All three Paths are built around the
 * origin, and onDraw shifts the canvas to the view centre before drawing them in that order, so
 * the level paints over the capsule. setVolumePercent rebuilds only the level path and then
 * requests a redraw.
 */
package com.velvafen.tzb123.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.velvafen.tzb123.common.util.tool.DensityUtil;

public class MicrophoneView extends View {

    private Paint mShelfPaint;
    private Paint mMicroPaint;
    private Paint mVolumePaint;

    private Path mShelfPath;
    private Path mMicroPath;
    private Path mVolumePath;

    private int mVolumePercent;

    public MicrophoneView(Context context) {
        this(context, null);
    }

    public MicrophoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicrophoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mShelfPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mShelfPaint.setColor(Color.WHITE);
        mShelfPaint.setStyle(Paint.Style.STROKE);
        mShelfPaint.setStrokeCap(Paint.Cap.ROUND);
        mShelfPaint.setStrokeWidth(5);

        mShelfPath = new Path();
        mShelfPath.moveTo(0, 0);
        // Stand: the lower half of a circle of radius 30, a stem from y 30 to 45, and a 40-wide
        // base line at y 45.
        mShelfPath.addArc(-30, -30, 30, 30, 0, 180);
        mShelfPath.moveTo(0, 30);
        mShelfPath.rLineTo(0, 15);
        mShelfPath.moveTo(-20, 45);
        mShelfPath.rLineTo(40, 0);

        mMicroPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mMicroPaint.setColor(Color.WHITE);
        mMicroPaint.setStyle(Paint.Style.FILL);

        mMicroPath = new Path();
        mMicroPath.moveTo(0, -30);
        // Capsule 36 wide: a top half-circle centred at y -30, a body from y -30 to 0, and a
        // bottom half-circle centred at the origin.
        mMicroPath.addArc(-18, -48, 18, -12, 0, -180);
        mMicroPath.addRect(-18, -30, 18, 0, Path.Direction.CW);
        mMicroPath.addArc(-18, -18, 18, 18, 0, 180);

        mVolumePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mVolumePaint.setColor(Color.parseColor("#00f2f2"));
        mVolumePaint.setStyle(Paint.Style.FILL);
        mVolumePath = new Path();
    }

    public void setVolumePercent(int volumePercent) {
        mVolumePath.reset();
        // At 2 or below the path stays empty and no level shows. Otherwise the rectangle rises 0.3
        // per percent above the origin, so 50 reaches y -15 and 100 reaches y -30, the top of the
        // body.
        if (volumePercent > 2) {
            mVolumePath.moveTo(0, 0);
            mVolumePath.addArc(-18, -18, 18, 18, 0, 180);
            mVolumePath.addRect(-18, -(0.01f * volumePercent * 30), 18, 0, Path.Direction.CW);
        }
        invalidate();
    }

    public void reset() {
        setVolumePercent(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shifting by half the width and half the height places the origin-centred paths in the
        // middle of the view.
        canvas.translate(getWidth() >> 1, getHeight() >> 1);
        setBackgroundColor(Color.parseColor("#00000000"));
        canvas.drawPath(mShelfPath,mShelfPaint);
        canvas.drawPath(mMicroPath,mMicroPaint);
        canvas.drawPath(mVolumePath,mVolumePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view is always a 60 dp square, whatever the parent's measure specs allow.
        int resultSize = DensityUtil.dip2px(getContext(), 60.0f);
        setMeasuredDimension(resultSize,resultSize);
    }
}
