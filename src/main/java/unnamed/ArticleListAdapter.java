/*
 * Binds Article rows for HomeHelpView's list, showing each title and its formatted publish time.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

class ArticleListAdapter extends BaseListAdapter
{
	final HomeHelpView owner;
	 
	public ArticleListAdapter(HomeHelpView owner, Context context, List items) 
	{
		super(context, items);
		this.owner = owner;
	}
	
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Article item = (Article) getItem(position);
		ArticleViewHolder holder;
		// New rows are inflated once and cache their two TextViews in a holder stored as the view
		// tag; recycled rows reuse that holder.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(owner.getContext()).inflate(LayoutResources.home_ttkp_plugin_item, null);

			holder = new ArticleViewHolder();
			holder.titleView = (TextView)convertView.findViewById(IdResources.tvContent);
			holder.dateView = (TextView)convertView.findViewById(IdResources.tvDate);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ArticleViewHolder)convertView.getTag();
		}
		
		holder.titleView.setText(item.getTitle());
		
		String timeStr = CommonUtils.formatTime(owner.getContext(), item.getPublishTime());
		// The empty-string branch clears the date on a recycled row, so an article with no
		// formatted time does not show the previous row's date.
		if(!TextUtils.isEmpty(timeStr))
		{
			holder.dateView.setText(timeStr);
		}
		else
		{
			holder.dateView.setText("");
		}

		return convertView;
	}

}
