/*
 * List adapter for forum replies. getView inflates a right-hand layout for replies by the topic
 * author and a left-hand one for everyone else, fills a ReplyViewHolder, and bindReplyItem sets
 * the avatar, operate icon, level badge, floor number, content, time and up to three images. Image
 * taps go to showImageDialog, whose picView the dismiss listener clears. setPost must be called
 * before rows whose reply has an author are bound, because bindReplyItem reads post; setTopicId
 * and setPageIndex feed the like request and the floor numbers.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.itold.ttkpgl.R;
import com.itold.ttkpgl.ui.widget.BBSReplyListImages;

import java.util.List;

/**
 * 回帖adapter
 * @ClassName: ReplyListAdapter
 */
public class ReplyListAdapter extends BaseListAdapter {
	
	/**
	 * Holders for the most recently built right and left rows; a new holder is made on every
	 * getView.
	 */
	private ReplyViewHolder leftHolder = null;
	private ReplyViewHolder rightHolder = null;
	private Context context;
	private int pageIndex;	//当前页码
	public TopicPost post;	//楼主信息
	
	/**
	 * Package-private so PostLikeClickListener can send it with the like request.
	 */
	int topicId;
	
	/**
	 * Image view of the open full-size dialog. It is set in showImageDialog, cleared on dismiss
	 * and exposed through getPicView.
	 */
	ImageView picView;

	

	public ReplyListAdapter(Context context) {
		super(context);
		this.context = context;
	}
	
	/** 绑定每项的数据和UI控件**/
	private void bindReplyItem(ReplyViewHolder holder,int position_type,final TopicPost reply,int index) {
		
		/** 设置用户头像以及有关等级等图片 */
		PostAuthor author = reply.getAuthor();
		if(author != null) {
			Bitmap bitmap = ImageCache.getBitmap(author.getAvatarUrl().replaceAll(":", "").replaceAll("/", ""), 13);
			if(bitmap != null) {
				bitmap = CommonUtils.frameBitmap(bitmap, 0xFFF59C48);
				holder.headView.setImageBitmap(bitmap);
			} else {
				holder.headView.setImageResource(R.drawable.head_bg);
			}
			
			holder.headView.setOnClickListener(new UserAvatarClickListener(this, author));
			
			holder.floorUserView.setText(author.getNickname());
			// Accepted icon when the topic is accepted and this author is the accepted user.
			// Accept button with a listener when nothing is accepted yet and the signed-in user
			// wrote the topic. Otherwise the icon is transparent.
			if((post.getAcceptState() != 0)&&(post.getAcceptedUserId() == author.getUserId())){
				holder.operateView.setImageResource(R.drawable.bbs_post_ycn);
			}
			else if((post.getAcceptState() == 0)&&(AppManager.instance != null)&&(AppManager.getInstance().getSettings().getUserId() == post.getAuthor().getUserId())){
				holder.operateView.setImageResource(R.drawable.bbs_post_cn);
				holder.operateView.setOnClickListener(new PostLikeClickListener(this, reply, holder));
			}else{
				holder.operateView.setImageResource(R.drawable.transparent);
			}
			
			// A level with no icon (-1) gets a transparent badge.
			int id_level = LevelIconUtils.getLevelIcon(context, author.getLevel());
			if(id_level == -1){
				holder.headFlagView.setImageResource(R.drawable.transparent);
			}else{
				holder.headFlagView.setImageResource(id_level);
			}
		}
			// Floors count across pages: pageIndex 2 with a page size of 20 and index 4 gives
			// floor 45, so pageIndex 0 starts at floor 1.
			int floor = pageIndex * AppManager.getInstance().getNetManager().pageSize + index + 1;
			holder.floorNumView.setText(floor + "楼");
			
			/**设置回帖内容**/
			holder.contentView.setText(reply.getContent());
				
			/** 设置回帖时间 */
			holder.timeView.setText(CommonUtils.formatTime(context, reply.getTime(), false));
				
			/** 设置回帖图片 */
			List<PostImage> listPics = reply.getImages();
			// List index i picks the slot; only slots 0 to 2 are filled and later images are
			// ignored. A null list hides the image strip; a slot whose bitmap is null is left as
			// inflated.
			if (listPics != null) {
				for (int i = 0; i < listPics.size(); i++) {
					Bitmap bitmap = null;
					String encodedImgUrl = listPics.get(i).getImageData();
					String imgUrl = listPics.get(i).getImageUrl();
					try {
						/** 含有大图片 */
						if (!TextUtils.isEmpty(encodedImgUrl)) {
							byte[] imageBytes = Base64.decode(new String(encodedImgUrl.getBytes(),"utf-8"), Base64.DEFAULT);
							bitmap = BitmapFactory.decodeByteArray(imageBytes,0,imageBytes.length);
						}
						/** 只有小图片 */
						else if (!TextUtils.isEmpty(imgUrl)) {
							bitmap = ImageCache.getBitmap(imgUrl.replaceAll(":", "").replaceAll("/", ""), 13);
						}
						switch (i) {
						case 0:
							if (bitmap != null) {
								ImageView first_imageview = (ImageView) holder.picsView.findViewById(R.id.ivPostFirst);
								// Only URL-backed first images get a fixed 120 x 140 dp size,
								// applied to both the image view and its container.
								if ((TextUtils.isEmpty(encodedImgUrl))&&(!TextUtils.isEmpty(imgUrl))) {
									LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dip2px(context, 120.0F), CommonUtils.dip2px(context, 140.0F));
									first_imageview.setLayoutParams(params);
									RelativeLayout.LayoutParams picsParams = new RelativeLayout.LayoutParams(CommonUtils.dip2px(context, 120.0F), CommonUtils.dip2px(context, 140.0F));
									holder.picsView.setLayoutParams(picsParams);
								}
								first_imageview.setVisibility(View.VISIBLE);
								first_imageview.setImageBitmap(bitmap);
								holder.picsView.setVisibility(View.VISIBLE);
								// The tap passes the URL even when the bitmap came from inline
								// data; showImageDialog does nothing for an empty URL.
								first_imageview.setOnClickListener(new FirstImageClickListener(this, imgUrl));
							}
							break;

						case 1:
							if (bitmap != null) {
								ImageView second_imageview = (ImageView) holder.picsView.findViewById(R.id.ivPostSecond);
								second_imageview.setVisibility(View.VISIBLE);
								second_imageview.setImageBitmap(bitmap);
								second_imageview.setOnClickListener(new SecondImageClickListener(this, imgUrl));
								holder.picsView.setVisibility(View.VISIBLE);
							}
							break;

						case 2:
							if (bitmap != null) {
								ImageView thred_imageview = (ImageView) holder.picsView.findViewById(R.id.ivPostThred);
								thred_imageview.setVisibility(View.VISIBLE);
								thred_imageview.setImageBitmap(bitmap);
								thred_imageview.setOnClickListener(new ThirdImageClickListener(this, imgUrl));
								holder.picsView.setVisibility(View.VISIBLE);
							}
							break;
						}
					} catch (Exception e) {
					}
				}
			} else {
				holder.picsView.setVisibility(View.GONE);
			}		
	}
	
	/**
	 * 显示帖子中的大图，以Dialog形式
	 */
	void showImageDialog(String imageUrl) {
		
		// Empty URLs do nothing. The view is tagged with the stripped cache key and stored in
		// picView before the dialog shows. On a cache miss, a toast appears and a type-13 load is
		// queued under that same key, leaving the image empty for now.
		if( !TextUtils.isEmpty(imageUrl) ) {
			ImageView imageView = new ImageView(context);
			String pic = imageUrl.replaceAll(":", "").replaceAll("/", "");
			picView = imageView;
			picView.setTag(pic);
			Bitmap bitmap = ImageCache.getBitmap(pic, 13);
			Dialog dialog = new Dialog(context, R.style.bbsPicDialog);
			dialog.show();
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			}
			else{
				/**提示信息**/	
				CommonUtils.showToast(context, context.getString(R.string.bbs_detail_get_pic_hint), Gravity.CENTER, 0, 0, 0);
				AppManager.getInstance().getNetManager().loadImage(imageUrl, new DownloadRequest(null, null, 13, pic));				
			}
			// Tapping the full-size image closes the dialog and clears picView.
			imageView.setOnClickListener(new ImageDialogDismissListener(this, dialog));
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			dialog.addContentView(imageView, param);
		}

	}
	
	public ImageView getPicView(){
		return picView;
	}

	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	public void setPost(TopicPost post) {
		this.post = post;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Layout type 2 (right side) is used only when both post and the reply's author are
		// present and their user ids match; every other case uses type 1.
		TopicPost reply = (TopicPost) getItem(position);
		int list_type;
		if(post != null && reply.getAuthor() != null){
			if( post.getAuthor().getUserId() == reply.getAuthor().getUserId()){//判断是否是楼主，1代表非楼主，2为楼主
				list_type = 2;
			}else{
				list_type = 1;
			}
		}else{
			list_type = 1;
		}
		if (list_type == 2) {
			try {
				// A fresh view is inflated every time and convertView is ignored. If inflation
				// throws, a plain TextView reading "right" is returned unbound.
				convertView = LayoutInflater.from(context).inflate(R.layout.bbs_replylist_item_right, null);
			} catch (Exception e) {
				TextView textView = new TextView(context);
				textView.setText("right");
				convertView = textView;
				return convertView;
			}
			
			rightHolder = new ReplyViewHolder();
			rightHolder.headView = (ImageView)convertView.findViewById(R.id.ivHead);
			rightHolder.headFlagView = (ImageView)convertView.findViewById(R.id.ivHeadFlag);
			rightHolder.operateView = (ImageView) convertView.findViewById(R.id.ivOprate);
			rightHolder.floorUserView = (TextView)convertView.findViewById(R.id.tvFloorUser);
			rightHolder.floorNumView = (TextView)convertView.findViewById(R.id.tvFloorNum);
			rightHolder.contentView = (TextView)convertView.findViewById(R.id.tvPostContent);
			rightHolder.timeView = (TextView)convertView.findViewById(R.id.tvTime);
			rightHolder.picsView = (BBSReplyListImages)convertView.findViewById(R.id.postPics);
			bindReplyItem(rightHolder, list_type, reply, position);
			
		} else {
			try {
				// Same fallback on the left side, with the text "left".
				convertView = LayoutInflater.from(context).inflate(R.layout.bbs_replylist_item_left, null);
			} catch (Exception e) {
				TextView textView = new TextView(context);
				textView.setText("left");
				convertView = textView;
				return convertView;
			}
			
			leftHolder = new ReplyViewHolder();
			leftHolder.headView = (ImageView)convertView.findViewById(R.id.ivHead);
			leftHolder.headFlagView = (ImageView)convertView.findViewById(R.id.ivHeadFlag);
			leftHolder.operateView = (ImageView) convertView.findViewById(R.id.ivOprate);
			leftHolder.floorUserView = (TextView)convertView.findViewById(R.id.tvFloorUser);
			leftHolder.floorNumView = (TextView)convertView.findViewById(R.id.tvFloorNum);
			leftHolder.contentView = (TextView)convertView.findViewById(R.id.tvPostContent);
			leftHolder.timeView = (TextView)convertView.findViewById(R.id.tvTime);
			leftHolder.picsView = (BBSReplyListImages)convertView.findViewById(R.id.postPics);
			bindReplyItem(leftHolder, 1, reply, position);
		}
				
		return convertView;
	}
}
