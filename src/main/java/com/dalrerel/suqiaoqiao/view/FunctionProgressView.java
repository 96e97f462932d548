/*
 * A horizontal slider: a thumb bitmap moves along a track between startValue and endValue, a dot
 * marks bestValue, and labels mark the range at both ends. pointX holds the thumb position in
 * pixels and is shared by all the setters and touch handling. Each of these sets and clamps it,
 * reports a value to the ProgressListener and requests a redraw. The best label over the thumb
 * shows right after a range is set, and later whenever the thumb maps to within 1 of bestValue.
 * setTimeValue switches the end labels to hour and minute text.
 */
package com.dalrerel.suqiaoqiao.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalrerel.suqiaoqiao.R;

public class FunctionProgressView extends View {
	Paint paint;
	Paint textPaint;
	Path progressPath;
	Path bgPath;
	Bitmap pointBit;
	float pointX;
	int bitWidth;
	int startValue;
	int endValue;
	int bestValue;
	String unit;
	int eachWidth;
	ProgressListener progressListener;
	boolean isShowBest;// 是否是最佳值
	boolean isTime; // 显示的是不是时间
	
	public void setProgressListener(ProgressListener progressListener){
		this.progressListener=progressListener;
	}

	public FunctionProgressView(Context context) {
		super(context);
		init(context);
	}

	public FunctionProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FunctionProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void init(Context context) {
		paint = new Paint();
		textPaint = new Paint();
		progressPath = new Path();
		bgPath = new Path();
		pointBit = BitmapFactory.decodeResource(getResources(), R.drawable.device_set_btn);
		// The bitmap's height is used as its width for all centring and clamping, so the thumb
		// centre stays at least half that distance from each edge.
		bitWidth = pointBit.getHeight();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setAntiAlias(true);
		pointX = bitWidth/2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		paint.setStrokeWidth(getWidth() / 100);
		// 背景
		bgPath.reset();
		bgPath.moveTo(bitWidth/2, getHeight() / 2);
		bgPath.lineTo(getWidth() - bitWidth/2, getHeight() / 2);
		paint.setColor(Color.parseColor("#b5b5b5"));
		canvas.drawPath(bgPath, paint);
		// 加上有进度的进度条
		progressPath.reset();
		progressPath.moveTo(bitWidth/2, getHeight() / 2);
		progressPath.lineTo(pointX, getHeight() / 2);
		paint.setColor(Color.parseColor("#F57026"));
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		// Example: range 0 to 100, best 50 and width 800 put the dot at x 395 with radius 8.
		canvas.drawCircle(((float)(bestValue-startValue))/(endValue-startValue)*(getWidth()-getWidth() / 80), getHeight() / 2, getWidth() / 90, paint);
		canvas.drawPath(progressPath, paint);

		
		canvas.drawBitmap(pointBit, pointX-bitWidth/2, getHeight() / 2-bitWidth/2, null);
		// 在左侧绘制起始值
		textPaint.setTextSize(getHeight()/4);
		textPaint.setColor(Color.parseColor("#b5b5b5"));
		String str1="";
		String str2="";
		// Minutes of 60 or more become hours plus the remainder, so 135 shows as 2 hours 15
		// minutes. The end label is right-aligned by subtracting its measured width.
		if (isTime) {
			if (startValue<60) {
				str1=startValue+"分钟";
			}else {
				str1=startValue/60+"小时"+startValue%60+"分钟";
			}
			if (endValue<60) {
				str2=endValue+"分钟";
			}else {
				str2=endValue/60+"小时"+endValue%60+"分钟";
			}
			canvas.drawText(str1, 0, textPaint.getTextSize(), textPaint);
			canvas.drawText(str2, getWidth()-getStringWidth(str2), textPaint.getTextSize(), textPaint);
		}else{
			str1=startValue + unit;
			str2=endValue + unit;
			canvas.drawText(startValue + unit, 0, textPaint.getTextSize(), textPaint);
			canvas.drawText(endValue + unit, getWidth()-getStringWidth(endValue + unit), textPaint.getTextSize(), textPaint);
		}
		textPaint.setColor(Color.parseColor("#F57026"));
		// The best label is centred on the thumb, then pushed inward so it stays clear of the end
		// labels. Past the right limit it moves 5 pixels further left. Before the end of the start
		// label it moves 5 pixels right of that label.
		if (isShowBest){
			float textPostition = pointX - getStringWidth("最佳")/2;
			if(textPostition > getWidth()-getStringWidth(str2)-getStringWidth("最佳")){
				textPostition = getWidth()-getStringWidth(str2)-getStringWidth("最佳") - 5;
			} else if(textPostition < getStringWidth(str1)) {
				textPostition = getStringWidth(str1) + 5;
			}
			// The label's baseline is 15 pixels above the top edge of the thumb.
			canvas.drawText("最佳", textPostition, getHeight() / 2- bitWidth/2-15, textPaint);
		}
	}

	/**
	 * 
	 * 设置数据范围和最佳值，需要承载最大值，最小值，和最佳值.
	 * 
	 * @param startValue
	 * @param endValue
	 * @param bestValue
	 */
	public void setValue(int startValue, int endValue, int bestValue,String unit) {
		this.startValue = startValue;
		this.endValue = endValue;
		this.bestValue = bestValue;
		this.unit=unit;
		// 赋值初始位置
		pointX = ((float)(bestValue-startValue))/(endValue-startValue)*getWidth();
		// pointX here is mapped over the full width, so range 10 to 30, best 20 and width 600 give
		// 300. Results at or past the width are pulled in to width minus half the thumb, and
		// results left of half the thumb are moved out to it.
		if (pointX>=getWidth()) {
			pointX=getWidth()-bitWidth/2;
		}else if (pointX<bitWidth/2) {
			pointX= bitWidth/2;
		}
		// Setting a range always shows the best label, and the listener receives bestValue itself
		// rather than a value read back from the thumb.
		isShowBest = true;
		if (progressListener!=null) {
			progressListener.progress(bestValue);
		}
		postInvalidate();
	}
	
	/**
     * 
     * 设置数据范围和最佳值，需要承载最大值，最小值，和最佳值
     * ，这个方法是用于显示时间.
     * 
     * @param startValue
     * @param endValue
     * @param bestValue
     */
    public void setTimeValue(int startValue, int endValue, int bestValue,String unit) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.bestValue = bestValue;
        this.unit=unit;
        // 赋值初始位置
        pointX = ((float)(bestValue-startValue))/(endValue-startValue)*getWidth();
        if (pointX>=getWidth()) {
            pointX=getWidth()-bitWidth/2;
        }else if (pointX<bitWidth/2) {
            pointX= bitWidth/2;
        }
        isShowBest = true;
        if (progressListener!=null) {
            progressListener.progress(bestValue);
        }
        // Otherwise the same as setValue(int, int, int, String), but it also turns on time labels.
        // No method here sets isTime back to false.
        isTime = true;
        postInvalidate();
    }

	public void setValue(int value) {
		// The scale is width minus half the thumb, the same one the backValue conversion uses, so
		// positions and reported values agree.
		pointX = ((float)(value-startValue))/(endValue-startValue)*(getWidth()-bitWidth/2);
		if (pointX>=getWidth()) {
			pointX=getWidth()-bitWidth/2;
		}else if (pointX<bitWidth/2) {
			pointX= bitWidth/2;
		}
		if (progressListener!=null) {
			progressListener.progress(value);
		}
		// Maps the thumb back to a value, treating the leftmost clamp as 0 so it reports exactly
		// startValue. Range 0 to 100, width 500 and thumb 50 puts 50 at x 237.5 and back at 50.
		int backValue = (int) (((pointX==bitWidth/2)?0f:pointX) / (getWidth()-bitWidth/2) * (endValue - startValue) + startValue);
		// The label shows when the mapped value is within 1 of bestValue; with best 50, that means
		// 49, 50 or 51.
		isShowBest = backValue > bestValue - 2 && backValue < bestValue + 2;
		postInvalidate();
	}

	/**
	 * Only DOWN and MOVE update pointX. Other actions such as UP keep the last position but still
	 * clamp, report and redraw. Returning true keeps the later events of the gesture coming to
	 * this view.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pointX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			pointX = event.getX();

			break;
		}

		if (pointX < bitWidth/2) {
			pointX = bitWidth/2;
		}
		if (pointX > getWidth() - bitWidth/2) {
			pointX = getWidth()-bitWidth/2;
		}

		// The int cast truncates. With range 0 to 100, width 500 and a 50-pixel thumb, a touch at
		// 240 gives 240 / 475 * 100 = 50.5, reported as 50. At the right clamp pointX equals the
		// divisor, so endValue is reported exactly.
		int backValue = (int) (((pointX==bitWidth/2)?0f:pointX) / (getWidth()-bitWidth/2) * (endValue - startValue) + startValue);
		if (progressListener!=null) {
			progressListener.progress(backValue);
		}
		isShowBest = backValue > bestValue - 2 && backValue < bestValue + 2;
		postInvalidate();
		return true;
	}
	
	private int getStringWidth(String str){
		return (int) textPaint.measureText(str);
	}
	
    /**
     * Receives bestValue from setValue and setTimeValue, the given value from setValue(int), and
     * the mapped value on every touch event handled.
     */
    public interface ProgressListener {
    	public void progress(int value);
    }
}
