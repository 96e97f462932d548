/*
 * Draws a ring inset by the padding. A full 360-degree track is drawn first, then an arc of angle
 * degrees that starts at the top (-90) and runs clockwise, stroked with a vertical two-colour
 * gradient. setAngle stores the sweep and invalidates, so callers drive progress in degrees rather
 * than as a fraction.
 */
package com.dalrerel.suqiaoqiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class CookingCircleView extends View {
    Paint paint;
    RectF rectF;
    LinearGradient linearGradient;
    float angle=0;

    public CookingCircleView(Context context) {
        super(context);
        init(context);
    }

    public CookingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CookingCircleView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    public void init(Context context){
        paint=new Paint();
        rectF=new RectF();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rectF.bottom=getHeight()-getPaddingBottom();
        rectF.left=getPaddingLeft();
        rectF.right=getWidth()-getPaddingRight();
        rectF.top=getPaddingTop();

        // This is integer division: widths under 100 pixels give a stroke width of 0, which Paint
        // draws as a hairline, and a 350-pixel view gives 3.
        paint.setStrokeWidth(getWidth()/100);
        // The same Paint still carries the gradient from the previous frame's progress arc, so the
        // shader is cleared before the track is drawn.
        paint.setShader(null);
        paint.setColor(Color.parseColor("#f0f0f0"));
        canvas.drawArc(rectF, -90, 360, false, paint);
        // The gradient is rebuilt every frame from the current height, running from the top colour
        // to the bottom colour and clamped beyond both ends.
        linearGradient=new LinearGradient(getWidth()/2, 0, getWidth()/2, getHeight(), new int[]{(int)Color.parseColor("#ffc52a"),(int)Color.parseColor("#ff3c00")}, null,Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawArc(rectF, -90, angle, false, paint);
    }
    /**
     * Values above 360 just draw a full circle, and negative values sweep counter-clockwise.
     */
    public void setAngle(float angle){
        Log.e("angle", angle+"");
        this.angle=angle;
        invalidate();
    }
}
