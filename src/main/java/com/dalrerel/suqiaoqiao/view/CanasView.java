/*
 * Draws a blue filled wave. A quadratic curve runs from half a width left of the view to half a
 * width right of it and is closed down to the bottom edge. Each onDraw moves the control point 10
 * pixels sideways, bouncing between those two outer limits, and shifts the wave level by 2 pixels.
 * It then calls invalidate, so the animation keeps redrawing for as long as the view is drawn.
 */
package com.dalrerel.suqiaoqiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class CanasView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Rect mRect;
    private Path mPath;
    private int wWidth; // 测量后的view宽
    private int wHeight; // 测量后的view高
    private boolean is = false;
    private float waveY; // 水波上升高度
    private float ctrY; // 声明X,Y轴的移动,形成水波
    private float ctrX;
    private boolean isInc = false;

    public CanasView(Context context) {
        this(context, null);
    }

    public CanasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.BLUE);
        mPath = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        wWidth = w;
        wHeight = h;
        // Example: a view 400 pixels tall puts the wave baseline at 300 and the control point at
        // 375, below the baseline, so the curve sags downward.
        waveY = wHeight * .75f; // 设置水波上升位置
        ctrY = wHeight * .9375f; // 设置水波控制点的水波高
    }

    @Override
    protected void onDraw(Canvas canvas) {
        is = !is;

        mPath.moveTo(-0.5f * wWidth, waveY);
        mPath.quadTo(ctrX, ctrY, wWidth + 0.5f * wWidth, waveY);
        mPath.lineTo(wWidth + 0.5f * wWidth, wHeight);
        mPath.lineTo(-0.5f * wWidth, wHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);

        // Direction flips only once ctrX reaches or passes a limit, so it can overshoot by up to
        // 10 pixels. It starts at 0 with isInc false, so the first moves are to the left.
        if (ctrX >= wWidth + 0.5f * wWidth) {
            isInc = false;
        } else if (ctrX <= -0.5f * wWidth) {
            isInc = true;
        }
        ctrX = (isInc ? ctrX + 10 : ctrX - 10);

        // is flips on every frame, so the 2-pixel shift alternates up and down and the level
        // jitters around its starting height instead of drifting.
        if (is) {
            ctrY = ctrY - 2;
            waveY = waveY - 2;
        } else {
            ctrY = ctrY + 2;
            waveY = waveY + 2;
        }
        // Reset after drawing so that the next frame builds the path again from nothing.
        mPath.reset();
        invalidate();
    }
}
