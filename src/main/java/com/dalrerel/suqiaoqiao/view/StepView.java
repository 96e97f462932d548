/*
 * Step row of two checkboxes, a number and a label, that acts as one clickable unit. Clicks on
 * either box are forwarded to the listener given to setOnClickListener, with the StepView itself
 * as the source, and setChecked sets both boxes to the same state.
 */
package com.dalrerel.suqiaoqiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dalrerel.suqiaoqiao.R;

public class StepView extends LinearLayout implements View.OnClickListener {
    private CheckBox cb_stepNum;
    private CheckBox cb_step;
    private OnClickListener onClickListener;

    public StepView(Context context) {
        super(context);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        cb_stepNum= (CheckBox) findViewById(R.id.cb_stepNum);
        cb_step= (CheckBox) findViewById(R.id.cb_step);
        // The boxes are only found here, so the setters must not be called before onFinishInflate.
        cb_step.setOnClickListener(this);
        cb_stepNum.setOnClickListener(this);
    }
    public void setStepNum(int stepNum){
        // Concatenation turns the number into a string, since setText(int) would treat it as a
        // resource id.
        cb_stepNum.setText(stepNum+"");
    }
    public void setStepText(String step){
        cb_step.setText(step);
    }
    public void setChecked(boolean isChecked){
        if(isChecked){
            cb_stepNum.setChecked(true);
            cb_step.setChecked(true);
        }else{
            cb_stepNum.setChecked(false);
            cb_step.setChecked(false);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        onClickListener=l;
        // Also registered on the layout itself, so taps outside the two boxes reach l directly.
        super.setOnClickListener(l);
    }

    @Override
    public void onClick(View v) {
        if(onClickListener!=null){
            onClickListener.onClick(StepView.this);
        }
    }
}
