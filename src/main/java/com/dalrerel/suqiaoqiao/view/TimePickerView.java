/*
 * A wheel picker that draws a list of strings around a centred selection, with rows shrinking and
 * fading away from the centre. A drag moves an offset, and each time the offset passes half a row
 * the selection steps and the offset is pulled back. mCurrentSelected and mMoveLen together give
 * the scroll position. On release the offset snaps to zero and listeners run only if the selection
 * differs from the one at touch down.
 */
package com.dalrerel.suqiaoqiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：选中项在中间，字最大；上下拖动换选中项，松手后回调监听。
 * setSelected不回调监听；setData后选中第一项。
 */
public class TimePickerView extends View {
    /** 行距与最小字号之比，所有实例共用 */
    public static float MARGIN_ALPHA = 2.8f;

    /**
     * Receives the selected text.
     */
    public interface onSelectListener {
        void onSelect(String text);
    }

    /**
     * Receives the selected position.
     */
    public interface onSelectItemListener {
        void onSelect(int position);
    }

    private List<String> mDataList = new ArrayList<String>();
    private int mCurrentSelected;
    /**
     * The selection at touch down, compared on release to decide whether to notify.
     */
    private int mDownSelected;
    /** 拖动的偏移，正数为内容下移 */
    private float mMoveLen;
    private float mLastY;
    /**
     * When true, no rows are drawn before the first or after the last, and dragging stops at the
     * ends.
     */
    private boolean notCycle;
    /** 选中项字号 = 控件高度 / textSizeScale */
    private float textSizeScale = 4f;
    private int textColor = Color.GRAY, selectTextColor = Color.BLACK, selectBg = Color.TRANSPARENT;
    private String textRight;
    private int textRightColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener mSelectListener;
    private onSelectItemListener mSelectItemListener;

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        // The list is kept by reference, so later changes to it show on the next draw.
        mDataList = data;
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    public int getDataSize() {
        return mDataList.size();
    }

    public void setSelected(int selected) {
        mCurrentSelected = selected;
        mMoveLen = 0;
        invalidate();
    }

    /** 选中该文字，返回其序号，没有时返回-1且选中项不变 */
    public int setSelected(String text) {
        // With duplicate strings, the first match is chosen.
        int index = mDataList.indexOf(text);
        if (index >= 0)
            setSelected(index);
        return index;
    }

    public String getSelectedText() {
        return mDataList.get(mCurrentSelected);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnSelectItemListener(onSelectItemListener listener) {
        mSelectItemListener = listener;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectTextColor(int color) {
        selectTextColor = color;
        invalidate();
    }

    /** 选中行的背景色 */
    public void setSelecteBg(int color) {
        selectBg = color;
        invalidate();
    }

    /** 选中项右边的单位，如"分钟" */
    public void setTextRight(String text, int color) {
        textRight = text;
        textRightColor = color;
        invalidate();
    }

    /** true时首尾不循环 */
    public void setNotCycle(boolean notCycle) {
        this.notCycle = notCycle;
        invalidate();
    }

    public void setTextSizeSacle(float scale) {
        textSizeScale = scale;
        invalidate();
    }

    private float getMaxTextSize() {
        return getHeight() / textSizeScale;
    }

    private float getSpacing() {
        // Height 400 with scale 4 gives a largest text size of 100, a smallest of 50 and a row
        // spacing of 140.
        return MARGIN_ALPHA * getMaxTextSize() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mDataList.size();
        if (size == 0)
            return;
        float maxSize = getMaxTextSize(), minSize = maxSize / 2, spacing = getSpacing();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (selectBg != Color.TRANSPARENT) {
            paint.setColor(selectBg);
            // The band is one row high, centred on the middle.
            canvas.drawRect(0, cy - spacing / 2, getWidth(), cy + spacing / 2, paint);
        }
        // Enough rows to fill half the height, plus one extra for the drag offset. Half height 200
        // over spacing 140 gives 1, so rows -2 to 2 are drawn.
        int rows = (int) (cy / spacing) + 1;
        for (int i = -rows; i <= rows; i++) {
            int index = mCurrentSelected + i;
            // Checked before wrapping, so the ends stay empty in non-cycling mode.
            if (notCycle && (index < 0 || index >= size))
                continue;
            // The double modulo keeps negatives in range: -1 with 10 items becomes 9.
            index = (index % size + size) % size;
            float offset = i * spacing + mMoveLen;
            // Scale falls linearly from 1 at the centre to 0 at the edge. Offset 140 with half
            // height 200 gives 0.3, so the text size is 65 and alpha is 130.
            float scale = Math.max(0, 1 - Math.abs(offset) / cy);
            paint.setTextSize(minSize + (maxSize - minSize) * scale);
            paint.setColor(i == 0 ? selectTextColor : textColor);
            paint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent centres the text on
            // the row.
            canvas.drawText(mDataList.get(index), cx, cy + offset - (fm.ascent + fm.descent) / 2, paint);
        }
        if (textRight != null) {
            paint.setTextSize(maxSize);
            // The unit goes to the right of the selected text, measured at full size, plus a gap
            // of a third of the small size; it is drawn at the small size.
            float x = cx + paint.measureText(getSelectedText()) / 2;
            paint.setTextSize(minSize);
            paint.setColor(textRightColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(textRight, x + paint.measureText(textRight) / 2 + minSize / 3, cy - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = mDataList.size();
        // Returning false for an empty list means no further events of this gesture arrive.
        if (size == 0)
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a parent such as a ScrollView from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownSelected = mCurrentSelected;
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float spacing = getSpacing();
                mMoveLen += event.getY() - mLastY;
                mLastY = event.getY();
                // 移过半行就换选中项
                while (mMoveLen > spacing / 2 && (!notCycle || mCurrentSelected > 0)) {
                    mCurrentSelected = (mCurrentSelected - 1 + size) % size;
                    mMoveLen -= spacing;
                }
                while (mMoveLen < -spacing / 2 && (!notCycle || mCurrentSelected < size - 1)) {
                    mCurrentSelected = (mCurrentSelected + 1) % size;
                    mMoveLen += spacing;
                }
                // Clamped to half a row, which matters at the ends of a non-cycling list where the
                // loops stop stepping.
                mMoveLen = Math.max(-spacing / 2, Math.min(spacing / 2, mMoveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps back to the centred row; the selection itself already changed during the
                // move.
                mMoveLen = 0;
                invalidate();
                if (mCurrentSelected != mDownSelected) {
                    if (mSelectListener != null)
                        mSelectListener.onSelect(getSelectedText());
                    if (mSelectItemListener != null)
                        mSelectItemListener.onSelect(mCurrentSelected);
                }
                break;
        }
        // Consuming every event keeps the MOVE and UP events coming to this view.
        return true;
    }
}
