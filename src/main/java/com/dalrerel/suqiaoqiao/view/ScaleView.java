/*
 * Shows a bitmap with a pie-shaped wedge erased, so the visible part works as a dial driven by
 * setScaleAngle. init and setBgImg load the image and its full source rectangle, onMeasure sizes
 * the target and wedge rectangles, and each onDraw composes image and wedge in a fresh offscreen
 * bitmap before copying it to the screen. drawRect and clipRect are created in onMeasure, so
 * measuring must come before drawing.
 */
package com.dalrerel.suqiaoqiao.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalrerel.suqiaoqiao.R;

public class ScaleView extends View{

//    扫描线完整图
    Bitmap scalebit;
//    扫描线图片裁剪映射
    Rect bitRect;

    Canvas mcanvas;
    Bitmap bitmap;

    Path mPath;
    Paint mPaint;
    Paint bitPaint;

//    图片绘制范围
    Rect drawRect;
//    动态扫描范围
    RectF clipRect;
    int scaleAngle=-315;

    Context context;

//    动态改变扫描过的角度
    public void setScaleAngle(float x){
        // Maps x to a sweep: x=0 gives -315, the largest erased wedge; x=100 gives -215; x=315
        // gives 0, and the whole image shows. The cast drops fractions, so 100.7 acts as 100.
        scaleAngle= -(315-((int) x));
        postInvalidate();
    }

    public void  init(){
      scalebit= BitmapFactory.decodeResource(context.getResources(), R.drawable.step_full);
       bitRect=new Rect(0,0,scalebit.getWidth(),scalebit.getHeight());
       mPath=new Path();
        mPaint=new Paint();
        mPaint.setAlpha(0);
        mPaint.setColor(0);
        // DST_IN keeps the destination scaled by the source alpha, so with alpha 0 every pixel
        // under the arc turns transparent while pixels outside it stay.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }
    public void setBgImg(int resid){

        scalebit= BitmapFactory.decodeResource(context.getResources(),resid);
        bitRect=new Rect(0,0,scalebit.getWidth(),scalebit.getHeight());
        postInvalidate();

    }
    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
//        初始化图片绘制范围 为view 的大小
        drawRect=new Rect(0,0,getMeasuredWidth(),getMeasuredHeight());
        clipRect=new RectF(-10,-10,getMeasuredWidth()+10,getMeasuredWidth()+10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
//        每次都从新创建bitmap 和canvas ，以获取新的定义好范围的clipRect
        bitmap=Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
        mcanvas=new Canvas();
        mcanvas.setBitmap(bitmap);
        mcanvas.drawColor(0,PorterDuff.Mode.CLEAR);
        mcanvas.drawBitmap(scalebit,bitRect,drawRect,null);
        // The sweep starts at 90 degrees, the bottom of the view, and a negative sweep runs
        // counter-clockwise.
        mcanvas.drawArc(clipRect,90,scaleAngle,true,mPaint);
        canvas.drawBitmap(bitmap,0,0,null);
    }

}
