/*
 * An ImageView whose whole drawing is clipped to a rounded rectangle. The corner radii come from
 * XML attributes, or default to 5 dp.
 */
package com.dalrerel.suqiaoqiao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalrerel.suqiaoqiao.R;

/**
 * 圆角ImageView：图片和背景都按roundWidth/roundHeight裁成圆角。
 */
public class RoundAngleImageView extends ImageView {
    private float roundWidth, roundHeight;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 5 dp in pixels; at density 2 this is 10 px.
        float defaultRound = 5 * getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
        roundWidth = typedArray.getDimension(R.styleable.RoundAngleImageView_roundWidth, defaultRound);
        roundHeight = typedArray.getDimension(R.styleable.RoundAngleImageView_roundHeight, defaultRound);
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // Rebuilt on each draw from the current size, so a resized view keeps its corners.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, roundWidth, roundHeight, Path.Direction.CW);
        canvas.save();
        // Clipping in draw rather than onDraw also cuts the background and foreground, not just
        // the image.
        canvas.clipPath(path);
        super.draw(canvas);
        // Restoring removes the clip so it does not affect what the parent draws next.
        canvas.restore();
    }
}
