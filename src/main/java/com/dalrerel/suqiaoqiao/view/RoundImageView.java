/*
 * Renders the ImageView's normal output into an offscreen bitmap, then paints that bitmap as a
 * circle centred in the view. Optional inner and outer rings of the set thickness are drawn around
 * it.
 */
package com.dalrerel.suqiaoqiao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalrerel.suqiaoqiao.R;

/**
 * 圆形头像：把ImageView本来画出的内容裁成圆形，外面可画内外两圈边框。
 */
public class RoundImageView extends ImageView {
    private int borderThickness, insideColor, outsideColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws and recreated only when the view size changes.
     */
    private Bitmap buffer;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.roundedimageview);
        borderThickness = typedArray.getDimensionPixelSize(R.styleable.roundedimageview_border_thickness, 0);
        insideColor = typedArray.getColor(R.styleable.roundedimageview_border_inside_color, Color.TRANSPARENT);
        outsideColor = typedArray.getColor(R.styleable.roundedimageview_border_outside_color, Color.TRANSPARENT);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Without a drawable or a size, nothing is drawn here, not even the rings.
        if (getDrawable() == null || w == 0 || h == 0)
            return;
        if (buffer == null || buffer.getWidth() != w || buffer.getHeight() != h)
            buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        buffer.eraseColor(Color.TRANSPARENT);
        // The parent's onDraw renders into the buffer, so scaleType and the image matrix still
        // apply before the circle crop.
        super.onDraw(new Canvas(buffer));
        // Two border thicknesses are kept free for the rings. A 100 px view with border 5 gives
        // radius 40. The inner ring is centred at 42.5 and covers 40 to 45; the outer is centred
        // at 47.5 and covers 45 to 50, exactly the edge.
        float cx = w / 2f, cy = h / 2f, radius = Math.min(w, h) / 2f - 2 * borderThickness;
        paint.setStyle(Paint.Style.FILL);
        // The buffer matches the view size, so shader pixels line up with canvas pixels.
        paint.setShader(new BitmapShader(buffer, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, paint);
        // Cleared so the rings use plain colours instead of the image.
        paint.setShader(null);
        if (borderThickness > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderThickness);
            paint.setColor(insideColor);
            canvas.drawCircle(cx, cy, radius + borderThickness / 2f, paint);
            paint.setColor(outsideColor);
            canvas.drawCircle(cx, cy, radius + borderThickness * 1.5f, paint);
        }
    }
}
