/*
 * Binds a list of NewsItem entries to rows that show a category-prefixed title, a date and an
 * optional tip label, and routes row taps to pages. The read history sets the title colour and can
 * hide the new label; tapping a row marks the item read and opens a page chosen by the item's
 * type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.itold.ttkpgl.R;

import java.util.List;

/**
 * 公告数据适配器
 * @ClassName: DynamicDataAdapter
 */
public class DynamicDataAdapter extends BaseAdapter implements View.OnClickListener{
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Every element must be a NewsItem, because getView and onClick cast to it.
	 */
	private List items;

	public DynamicDataAdapter(Context context, List items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is reused when given, but its child views are looked up again on every call.
		NewsItem item = (NewsItem) items.get(position);
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.dynamic_data_item, parent, false);
		}
		TextView titleView = (TextView) convertView.findViewById(R.id.tvItemTitle);
		TextView tipView = (TextView) convertView.findViewById(R.id.tvItemTip);
		TextView dateView = (TextView) convertView.findViewById(R.id.tvItemDate);
		
		boolean hasRead = AppManager.getInstance().getReadHistory().isRead(item.getId());//检测是否读过此条新闻
		// Read items use the title_have_read_color resource; unread ones are black.
		titleView.setTextColor(hasRead ? this.context.getResources().getColor(R.color.title_have_read_color) : Color.BLACK);
		titleView.setText("[" + item.getCategory() + "]" + item.getTitle());
		 
		dateView.setText(CommonUtils.formatTime(context, item.getTime(), true));
		// Pinned items always show the top label. Other items show the new label only when unread
		// and newer than the stored last news time: with a last time of 1000, an unread item at
		// 1200 shows it and one at 900 does not.
		if (item.isTop()) {
			tipView.setVisibility(View.VISIBLE);
			tipView.setText(R.string.article_top);
		} else {
			int lastPageTime = AppManager.getInstance().getSettings().getLastNewsTime();
			if(hasRead || lastPageTime >= item.getTime()){	//已经看过公告或者公告未更新
				tipView.setVisibility(View.GONE);
			}else{
				tipView.setVisibility(View.VISIBLE);
				tipView.setText(R.string.article_new);
			}
		}
		// The item is kept in the row's tag so that onClick can recover it.
		convertView.setTag(item);
		convertView.setOnClickListener(this);
			
		return convertView;
	}

	@Override
	public void onClick(View v) {
        NewsItem newsItem = (NewsItem)v.getTag();
        Page page;
        if (newsItem != null) {
        	AppManager.getInstance().getReadHistory().markRead(newsItem.getId());
        	int classid = newsItem.getType();
        	// Types 1, 2, 4, 5 and 6 open pages 6, 25, 32, 21 and 17. Any other type only marks
        	// the item read. Titles or article data are passed only when the returned page has the
        	// expected class.
        	switch(classid){
        	case 1://公告详情
        		page = AppManager.getInstance().getPageManager().showPage(6);
        		if(page instanceof ArticleDetailView){
        			((ArticleDetailView) page).showArticle(false, newsItem.getArticleId(), newsItem.getTime());
	        	}
	            break;
	        case 2:
	        	page = AppManager.getInstance().getPageManager().showPage(25);
	        	if (page instanceof GiftPage) {
	        		((GiftPage) page).setPageTitle("礼包中心");
	        	}
	        	break;
	        case 4://视频
	        	page = AppManager.getInstance().getPageManager().showPage(32);
	        	if(page instanceof VideoPage){
	        		((VideoPage) page).setPageTitle("视频中心");
	        	}
	        	break;
	        case 5:
	        	page = AppManager.getInstance().getPageManager().showPage(21);
	        	if(page instanceof LoveHelpPage){
	        		((LoveHelpPage) page).setPageTitle("爱心大使");
	        	}
	        	break;
	        case 6://无链接
	        	AppManager.getInstance().getPageManager().showPage(17);//返回关于主界面
	        	break;
        	}
        }
		
	}

}
