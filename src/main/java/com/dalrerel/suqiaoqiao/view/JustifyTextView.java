/*
 * Draws its text one character at a time, wrapping whenever the next character would overflow a
 * width equal to the display width minus the left and right margins. Line baselines are spaced at
 * textSize times 1.5. super.onDraw is not called, so only this per-character rendering appears. On
 * the first draw the view sets its own height to fit the lines laid out; later draws do not resize
 * it.
 */
package com.dalrerel.suqiaoqiao.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;

public class JustifyTextView extends TextView {

    private float textSize;
    private int textColor;
    private String text;
    private float textShowWidth;
    private float marginLeft;
    private float marginRight;
    float lineSpacingExtra = 1.5f;
    private boolean isFirst = true;

    private Paint paint1 = new Paint();

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:text from the raw attributes, but onDraw replaces it with getText() before
        // using it.
        text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        // Values are read by indexes 0 to 3 of the MaiTextView styleable, with defaults of 24 for
        // size, white for colour and 0 for both margins.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaiTextView);
        textSize = typedArray.getDimension(0, 24.0f);
        textColor = typedArray.getColor(1, Color.WHITE);
        marginLeft = typedArray.getDimension(2, 0.0f);
        marginRight = typedArray.getDimension(3, 0.0f);
        paint1.setTextSize(textSize);
        paint1.setColor(textColor);
        paint1.setAntiAlias(true);
        // The context must be an Activity or the cast throws. The width comes from the whole
        // display, not from the view's own measured width.
        textShowWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth() - marginLeft - marginRight;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	int line = 0;// 一共多少行
        text = getText().toString();
        if (text != null) {
            char[] textCharArray = text.toCharArray();
            float drawedWidth = 0f;// 当前行已经绘制了的宽度
            for (int i = 0; i < textCharArray.length; i++) {
                float charWidth = paint1.measureText(textCharArray, i, 1);
                // A newline starts a new line; it is neither drawn nor added to the used width.
                if (textCharArray[i] == '\n') {
                    line++;
                    drawedWidth = 0;
                    continue;
                }

                // Wraps before drawing when the remaining width is smaller than the character. For
                // example, with a width of 300 and 290 already used, a 12-pixel character moves to
                // the next line.
                if ((textShowWidth - drawedWidth) < charWidth) {
                    line++;
                    drawedWidth = 0;
                }
                
                float baseline = (line + 1) * textSize;
                canvas.drawText(textCharArray, i, 1, drawedWidth,lineSpacingExtra*baseline, paint1);
                drawedWidth += charWidth;
            }
            if (isFirst) {
                isFirst = false;
                // The height is the line count times textSize times 1.5, plus 5, so three lines at
                // size 24 give 113. It is set only once, so later text changes do not resize the
                // view.
                setHeight((int)((line + 1) * textSize*lineSpacingExtra)+5);
            }
        }
    }
}
