/*
 * Draws three layered, semi-transparent water waves clipped to a circle, and keeps them moving by
 * asking for a new frame at the end of each onDraw. Each frame shifts every wave sideways by its
 * own step and bobs it up or down between its own bounds. drawWave then fills the area under a
 * repeated curve down to the bottom of the view. The wave offsets live in the dx/dy fields and
 * only onDraw advances them.
 */
package com.dalrerel.suqiaoqiao.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class WaveView extends View {

    /**
     * Length of one full wave in pixels; the sideways offsets wrap at this value, and a shift of
     * 800 looks the same as 0.
     */
    private int mItemWaveLength = 800;
    private Path mPath = new Path();
    private Paint mPaint = new Paint();
    private Path circlePath = new Path();
    private int dx;
    private int dy;
    private int dx2;
    private int dy2;
    private int dx3;
    private int dy3;
    private boolean isReturn;
    /**
     * Vertical step of +1 or -1, shared by all three waves. Each block flips it only when its own
     * offset reaches a bound; otherwise it keeps the direction the previous block left.
     */
    private int addY;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dy = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        circlePath.reset();
        // The centre y, height/2 - (height - width)/2, reduces to width/2, so the circle's
        // diameter equals the width and it touches the top edge; a 400 x 500 view gives centre
        // (200, 200) and radius 200.
        circlePath.addCircle(getWidth() / 2, getHeight() / 2 - (getHeight() - getWidth()) / 2, getWidth() / 2, Path.Direction.CCW);
        //添加一个圆形的path
        canvas.clipPath(circlePath, Region.Op.INTERSECT);
        mPath.reset();
        mPaint.setColor(Color.parseColor("#50FFD39B"));
        if (dy3 <= 0) {
            addY = 1;
        } else if (dy3 > 150) {
            addY = -1;
        }
        dy3 += addY;
        // The baseline sits at four fifths of the height, pushed down by the bob offset; this back
        // wave is shifted left by 400, half a wavelength.
        drawWave(getHeight() - getHeight() / 5, canvas, 400, dx3, dy3);
        mPath.reset();
        mPaint.setColor(Color.parseColor("#80FFD39B"));
        if (dy2 <= 0) {
            addY = 1;
        } else if (dy2 > 130) {
            addY = -1;
        }
        dy2 += addY;
        drawWave(getHeight() - getHeight() / 5, canvas, 300, dx2, dy2);

        mPath.reset();
        mPaint.setColor(Color.parseColor("#A0FFD39B"));

        if (dy <= 0) {
            addY = 1;
        } else if (dy > 100) {
            addY = -1;
        }
        dy += addY;
        // The front wave has no extra shift and the smallest bob range, from 0 to about 101.
        drawWave(getHeight() - getHeight() / 5, canvas, 0, dx, dy);

        // Each wave moves at its own speed (10, 5 and 8 px per frame), so the layers drift apart.
        dx += 10;
        if (dx >= mItemWaveLength) {
            dx = 0;
        }

        dx2 = dx2 + 5;
        if (dx2 > mItemWaveLength) {
            dx2 = 0;
        }
        dx3 = dx3 + 8;
        if (dx3 > mItemWaveLength) {
            dx3 = 0;
        }
        // Asking for another frame from inside onDraw keeps the animation running for as long as
        // the view is drawn.
        postInvalidate();
    }

    public void drawWave(int originY, Canvas canvas, int disX, int dx, int dy) {
        int halfWaveLen = mItemWaveLength / 2;
        // The curve starts one wavelength left of the view, moved right by dx and left by disX;
        // with dx in 0..800 and disX at most 400, the start lies between -1200 and 0, so x = 0 is
        // always covered.
        mPath.moveTo(-mItemWaveLength + dx - disX, originY + dy);

        // Each pass draws one full wave as a crest and a trough, each a 400 px quadratic curve
        // with its control point 100 px above or below; a 400 px wide view runs i = -800, 0, 800
        // for 2400 px of curve.
        for (int i = -mItemWaveLength; i <= getWidth() + mItemWaveLength; i += mItemWaveLength) {
            mPath.rQuadTo(halfWaveLen / 2, -100, halfWaveLen, 0);
            mPath.rQuadTo(halfWaveLen / 2, 100, halfWaveLen, 0);
        }
        // Closing the path through the bottom corners turns the curve into a filled body of water.
        mPath.lineTo(getWidth(), getHeight());
        mPath.lineTo(0, getHeight());
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    public void startAnim() {
        ValueAnimator animator = ValueAnimator.ofInt(0, mItemWaveLength);
        animator.setDuration(2000);//动画时间
        animator.setRepeatCount(ValueAnimator.INFINITE);//传入ValueAnimator.INFINITE表示无限循环
        animator.setInterpolator(new LinearInterpolator());//插值器
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {


            }
        });
        animator.start();

    }
}
