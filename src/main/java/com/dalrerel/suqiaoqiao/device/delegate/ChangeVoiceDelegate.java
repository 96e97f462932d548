/*
 * Screen for choosing one of six voice options. init collects the six option views and routes
 * their clicks, along with the title bar's right button, to the inherited click listener. setCheck
 * then marks exactly one option with a check drawable.
 */
package com.dalrerel.suqiaoqiao.device.delegate;

import android.widget.TextView;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.base.BaseAppDelegate;

import java.util.ArrayList;
import java.util.List;

public class ChangeVoiceDelegate extends BaseAppDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.change_voice_layout;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initBaseTitleBar("语音");
        setBaseRight(null,"保存");
        tvBaseBarRight.setOnClickListener(mOnClickListener);
        // init runs here so that tv_voices is filled before any setCheck call; calling setCheck
        // earlier would hit a null list.
        init();
    }

    List<TextView> tv_voices;
    public void init(){
        tv_voices = new ArrayList<TextView>();
        tv_voices.add((TextView) get(R.id.voice_tv1));
        tv_voices.add((TextView) get(R.id.voice_tv2));
        tv_voices.add((TextView) get(R.id.voice_tv3));
        tv_voices.add((TextView) get(R.id.voice_tv4));
        tv_voices.add((TextView) get(R.id.voice_tv5));
        tv_voices.add((TextView) get(R.id.voice_tv6));

        for (int i = 0; i < tv_voices.size(); i++)
            tv_voices.get(i).setOnClickListener(mOnClickListener);
    }

    /**
     * position is a 0-based index into the six views in the order they were added, so valid values
     * are 0 to 5. All drawables are cleared first, so only the chosen view keeps the mark.
     */
    public void setCheck(int position){
        for (int i = 0; i < tv_voices.size(); i++)
            tv_voices.get(i).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        tv_voices.get(position).setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.language_sel),null);
    }

}
