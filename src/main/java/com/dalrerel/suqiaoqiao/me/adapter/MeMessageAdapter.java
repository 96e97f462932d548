/*
 * Shows a swipeable list of messages, each with a front content layout and a right-side delete
 * layout. Messages of type product or maintain show a fixed icon with their title as content.
 * Other messages show the theme and title, a loaded image, and who commented or replied. Taps on
 * the delete view go to the listener from setOnClickListener, with the message as that view's tag.
 */
package com.dalrerel.suqiaoqiao.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.roamer.slidelistview.SlideBaseAdapter;
import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.Message;
import com.dalrerel.suqiaoqiao.utils.StringUtils;

import java.util.List;

public class MeMessageAdapter extends SlideBaseAdapter{

	private List<Message> list;
	private Context context;
	private OnClickListener listener;
	public MeMessageAdapter(Context context,List<Message> list) {
		super(context);
		this.list = list;
		this.context = context;
	}
	
	public void setOnClickListener(OnClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty.
		return list!=null?list.size():0;
	}

	@Override
	public Message getItem(int position) {
		return list!=null?list.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call builds a new row through createConvertView and finds its views again;
		// convertView is not reused.
		ViewHolder holder = new ViewHolder();
		View view = createConvertView(position);
		holder.tv_content = (TextView) view.findViewById(R.id.msg_content_tv);
		holder.tv_time = (TextView) view.findViewById(R.id.msg_time_tv);
		holder.tv_title = (TextView) view.findViewById(R.id.msg_title_tv);
		holder.iv_img =(ImageView) view.findViewById(R.id.rai_messageImg);
		holder.rlt_count = (RelativeLayout) view.findViewById(R.id.message_count_rlt);
		holder.tv_count = (TextView) view.findViewById(R.id.message_count_tv);
		holder.tv_delete = (TextView) view.findViewById(R.id.msg_delete_tv);
		Message message = getItem(position);
		// Type, and in the other branch theme type, are compared by calling equals on the value
		// itself, so both must be non-null; the single | evaluates both comparisons.
		if(message.getType().equals("product")|message.getType().equals("maintain")){
			holder.tv_content.setText(message.getTitle());
			if(message.getType().equals("product")){
				holder.tv_title.setText("系统推送");
			}
			else{
				holder.tv_title.setText("维修通知");
			}
			holder.iv_img.setImageResource(R.drawable.me_message_head);
		}
		else{
			// Theme type menu reads as 食谱 and anything else as 作品, followed by the title in
			// quotes; content text is set only for comment and reply.
			holder.tv_title.setText((message.getThemeType().equals("menu")?"食谱":"作品")+"“"+message.getTitle()+"”");
			ImageLoader.getInstance().displayImage(message.getImg(), holder.iv_img);
			if(message.getType().equals("comment")){
				holder.tv_content.setText(message.getUserName()+" 评论了你的作品!");
			}
			else if(message.getType().equals("reply")){
				holder.tv_content.setText(message.getUserName()+" 回复了你的评论!");
			}
		}
		// Maintain messages hide the number and all other types show it. Its container is visible
		// only while the message is unread, that is while isRead is 0.
		if(message.getType().equals("maintain")){
			holder.tv_count.setVisibility(View.GONE);
		}
		else{
			holder.tv_count.setVisibility(View.VISIBLE);
		}
		holder.rlt_count.setVisibility(message.getIsRead()==0?View.VISIBLE:View.GONE);
		holder.tv_count.setText(message.getCount()+"");
		holder.tv_time.setText(StringUtils.changeTime4MessageList(message.getReplyTime()));
		// The delete view carries its message so the shared listener knows which message was
		// tapped.
		holder.tv_delete.setTag(message);
		holder.tv_delete.setOnClickListener(listener);
		return view;
	}

	class ViewHolder{
		TextView tv_content,tv_time,tv_title,tv_count,tv_delete;
		RelativeLayout rlt_count;
		ImageView iv_img;
	}

	@Override
	public int getFrontViewId(int position) {
		return R.layout.view_slidelist_content;
	}

	@Override
	public int getLeftBackViewId(int position) {
		// Returns 0, so no left back layout id is given and only the right side has a back view.
		return 0;
	}

	@Override
	public int getRightBackViewId(int position) {
		return R.layout.view_slidelist_del;
	}


	

}
