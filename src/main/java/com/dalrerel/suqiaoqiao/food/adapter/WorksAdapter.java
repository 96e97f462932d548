/*
 * Builds one row view per Works item directly inside a supplied LinearLayout, rather than acting
 * as a ListView adapter. The constructor renders at once through notifyChange, and later calls to
 * notifyChange rebuild every row from the current list. Each row stores its list index in its tag,
 * and the shared click listener turns that tag back into an int for
 * OnWorksItemClickListener.selectedWork. A listener set after construction still works, because
 * the field is read only at click time.
 */
package com.dalrerel.suqiaoqiao.food.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.Works;

import java.util.List;

public class WorksAdapter {

    private Context context;
    private List<Works> works;
    private OnWorksItemClickListener listener;
    private LinearLayout ll_works;

    public WorksAdapter(Context context, List<Works> works, LinearLayout ll_works){
        this.works = works;
        this.context = context;
        this.ll_works = ll_works;
        notifyChange();
    }

    public void setOnItemClickListener(OnWorksItemClickListener onItemClickListener){
        this.listener = onItemClickListener;
    }

    public int getCount(){
        return works.size();
    }

    /**
     * Clears every existing child first, so repeated calls never duplicate rows. A list of 3 items
     * gives exactly 3 inflated views, tagged 0, 1 and 2 in list order.
     */
    public void notifyChange(){
        ll_works.removeAllViews();
        for(int i=0; i<works.size(); i++) {
            Works work = works.get(i);
            View v = LinearLayout.inflate(context, R.layout.gv_item_works, null);
            TextView userName = (TextView) v.findViewById(R.id.tv_works_personName);
            TextView content = (TextView) v.findViewById(R.id.tv_works_content);

            userName.setText(work.getUserName());
            content.setText(work.getContent());

            // An empty avatar URL skips loading and keeps the layout's own image; a failed load
            // falls back to the default head drawable.
            if(!TextUtils.isEmpty(work.getUserImg())) {
                ImageLoader.getInstance().displayImage(work.getUserImg(), (ImageView) v.findViewById(R.id.riv_works_personIcon), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        ((ImageView) view).setImageResource(R.drawable.me_info_head1);
                    }
                });
            }
            if(!TextUtils.isEmpty(work.getImgs()))
                ImageLoader.getInstance().displayImage(work.getImgs(), (ImageView) v.findViewById(R.id.raiv_work));
            // Stores the index as an Integer and reads it back through toString and parseInt. For
            // example, the third row has tag 2 and calls selectedWork(2).
            v.setTag(i);
            v.setOnClickListener(onClickListener);
            ll_works.addView(v);
        }
    }

    public interface OnWorksItemClickListener{
        void selectedWork(int pos);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor's notifyChange attaches it to each row.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.selectedWork(Integer.parseInt(v.getTag().toString()));
        }
    };
}
