/*
 * Holds one reply row's views: avatar, level badge, operate icon, user name, floor number,
 * content, time and image strip.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.itold.ttkpgl.ui.widget.BBSReplyListImages;

class ReplyViewHolder {
	
	ImageView headView;		//用户头像
	ImageView headFlagView;	//用户等级头像
	ImageView operateView;	//点赞
	TextView floorUserView;	//用户名
	TextView floorNumView;
	TextView contentView;	//回复的内容
	TextView timeView;
	BBSReplyListImages picsView;
}
