/*
 * Slide-to-cancel button that draws its own orange rounded rectangle and centred text with a
 * moving white highlight. A touch that starts on the left half lets the user drag. While dragging,
 * a gradient fills from the finger to the right edge, and releasing in the right third calls the
 * CancelListener. Each onDraw posts a message to textHandler, which advances count and
 * invalidates, so drawing and the highlight step keep driving each other.
 */
package com.dalrerel.suqiaoqiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.dalrerel.suqiaoqiao.R;

public class SlideButton extends Button {
    Paint paint;
    Paint text_paint;
    LinearGradient linearGradient;
    RadialGradient text_gradient;

    float startX;
    float textX;
    int count;
    RectF rectF;

    CancelListener cancelListener;
    String text_res;
    boolean isStartSlide;
    public SlideButton(Context context) {
        super(context);
        init(context);

    }
    public void  setCancelListener(CancelListener listener){
        cancelListener=listener;
    }
    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public SlideButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
public void init(Context context){
    paint=new Paint();
    text_paint=new Paint();
    paint.setColor(context.getResources().getColor(R.color.orange));
   paint.setAntiAlias(true);
    rectF=new RectF();
    // The label is read once here, so later setText calls do not change what onDraw paints.
    text_res=getText().toString();
    text_paint.setTextSize(getTextSize());

}
    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the Button's own text is not painted and only text_res is
        // drawn.
        rectF.bottom=getHeight();
        rectF.left=0;
        rectF.right=(float)getWidth();
        rectF.top=0;
        linearGradient=new LinearGradient(startX,getHeight()/2,getWidth(),getHeight()/2,new int[]{Color.parseColor("#32F57026"), Color.parseColor("#F57026")},null, Shader.TileMode.CLAMP);
        if(isStartSlide){
            paint.setShader(linearGradient);
        }else{
            paint.setShader(null);
        }

        canvas.drawRoundRect(rectF,getWidth()/15,getWidth()/10,paint);

        // Left edge that centres the text: width 600 and text width 200 give 300-100 = 200.
        textX=getWidth()/2-text_paint.measureText(text_res)/2;

        // The highlight centre starts 100 px left of the text and moves 3 px per count, with
        // radius 100, so it enters from the left.
        text_gradient=new RadialGradient(textX+count*3 -100,getHeight()/2,100,Color.parseColor("#ffffff"),Color.parseColor("#50000000"), Shader.TileMode.CLAMP);
       text_paint.setShader(text_gradient);
        canvas.drawText(text_res,textX,getHeight()/2+text_paint.getTextSize()/2,text_paint);
        textHandler.sendEmptyMessage(0);
    }

    // moves the text highlight one step and redraws, restarting once it passes the text
    Handler textHandler=new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            count++;
            // Restarts after passing the text end: with textX 200, width 600 and text 200,
            // 200+3*count > 500 first holds at count 101.
            if(textX+count*3>getWidth()/2+text_paint.measureText(text_res)){
                count=0;
            }
            invalidate();
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(event.getX()<getWidth()/2){
                    isStartSlide =true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(isStartSlide){
                    startX=event.getX();
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if(isStartSlide){
                    // The release must land in the right third, for example x > 400 on a 600 px
                    // wide button.
                    if(event.getX()>getWidth()-getWidth()/3){
                        if(cancelListener!=null){
                            cancelListener.cancelListener();
                        }
                    }

                }
                isStartSlide =false;
                startX=0;
                postInvalidate();
                break;
        }
        // Consumes every event without calling super, so the Button's normal click handling never
        // runs.
        return true;
    }

    public interface CancelListener{
        void cancelListener();
    }
}
