/*
 * Home page with six category shortcuts, a feedback button and a list of articles. Shortcut taps
 * queue a message with a title and numeric id (what -103) to the main controller. Feedback
 * dispatches what -106 at once. List taps go through HelpItemClickListener. The article list is
 * filled in handleMessage when a message with what 12 and result 1 arrives; it is the list the
 * adapter was built on, so it is cleared and refilled in place. It also sizes menu items and sets
 * their badges from the shared MenuItemEntry.items list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.itold.library.ui.ITOViewFlipperCommon;

import java.util.ArrayList;
import java.util.List;

public class HomeHelpView extends Page implements View.OnClickListener
{
	private ListView listView;
	/**
	 * Shared with ArticleListAdapter and HelpItemClickListener; it must stay the same instance, so
	 * it is only changed in place.
	 */
	final List articles = new ArrayList();
	private ArticleListAdapter adapter;

	public HomeHelpView(Context context,	ITOViewFlipperCommon flipper) 
	{
		super(context, flipper);
		this.mViewId = -100;
		
		mInflater.inflate(LayoutResources.home_ttkp_plugin, this);
		findViewById(IdResources.ivZiXun).setOnClickListener(this);
		findViewById(IdResources.ivWenTi).setOnClickListener(this);
		findViewById(IdResources.ivTuJian).setOnClickListener(this);
		findViewById(IdResources.ivFuZhu).setOnClickListener(this);
		findViewById(IdResources.ivGaoFen).setOnClickListener(this);
		findViewById(IdResources.ivGongLue).setOnClickListener(this);
		
		findViewById(IdResources.ivFeedback).setOnClickListener(this);
		
		listView = (ListView)findViewById(IdResources.listView);
		// The list shows the android.R.id.empty view while no articles are loaded.
		listView.setEmptyView(findViewById(android.R.id.empty));
		adapter = new ArticleListAdapter(this, this.getContext(), this.articles);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HelpItemClickListener(this));
	}
	
	public void onOrientationChanged(int direction) {}

	public void onViewPause() {}
	public void onViewResume() {}
	public boolean onKeyBackPressed() {return false; }

	public void onClick(View v) 
	{
		int id = v.getId();
		if(id == IdResources.ivZiXun)
		{
			sendTitleMessage("最新资讯", 334);
		}
		else if(id == IdResources.ivWenTi)
		{
			sendTitleMessage("常见问题", 61);
		}
		else if(id == IdResources.ivTuJian)
		{
			sendTitleMessage("图鉴", 62);
		}
		else if(id == IdResources.ivFuZhu)
		{
			sendTitleMessage("辅助", 290);
		}
		else if(id == IdResources.ivGaoFen)
		{
			sendTitleMessage("高分攻略", 60);
		}
		else if(id == IdResources.ivGongLue)
		{
			sendTitleMessage("新版攻略", 85);
		}
		else if(id == IdResources.ivFeedback)
		{
			Message msg = new Message();
			msg.what = -106;
			// dispatchMessage handles the message on the calling thread right away, unlike
			// sendMessage in sendTitleMessage, which queues it.
			AppManager.getInstance().getMainController().getHandler().dispatchMessage(msg);
		}
	}

	private void sendTitleMessage(String title, int id)
	{
		Message msg = new Message();
		msg.obj = title;
		msg.arg1 = id;
		msg.what = -103;
		AppManager.getInstance().getMainController().getHandler().sendMessage(msg);
	}
	
	/**
	 * Linear search of the shared menu list; returns -1 when no entry has the id.
	 */
	public int findMenuIndex(int menuId) 
	{
		for(int i = 0; i < MenuItemEntry.items.size(); i++) 
		{
			if(menuId ==  ((MenuItemEntry)MenuItemEntry.items.get(i)).menuId)
			{ return i;}
		}
		return -1;
	}

	/**
	 * Only the view-pager case changes anything; with no container or an unknown id it returns
	 * without a change. The non-pager switch has only a default that returns.
	 */
	public void updateMenuItem(int menuId, int messageCount, boolean isViewPager,	LinearLayout menuContainer)
	{		
		if(isViewPager)
		{
			int menuIndex = 0;
			if(menuContainer!= null)
			{
				menuIndex = findMenuIndex(menuId);
				if(menuIndex > -1)
				{
					this.updateBadge(menuIndex, messageCount, menuContainer);
				}
			}
			return;
		}
		
		switch(menuId)
		{
			default:
				return;
		}
	}

	/**
	 * Expects the menu child at menuIndex to be a RelativeLayout whose second child is the badge
	 * TextView. Any cast or null error is caught and printed, so a layout mismatch leaves the
	 * badge unchanged.
	 */
	private void updateBadge(int menuIndex, int messageCount, LinearLayout menuContainer)
	{
		RelativeLayout menuItem = null;
		TextView textView = null;
		if(menuIndex>-1)
		{
			try
			{
				menuItem = (RelativeLayout)menuContainer.getChildAt(menuIndex);
				textView = (TextView)menuItem.getChildAt(1);
				setBadgeText(textView, messageCount);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	private void setBadgeText(TextView textView, int messageCount)
	{
		textView.setVisibility(View.VISIBLE);
		// For example, 150 shows "N", 7 shows "7", and 0 or a negative count hides the badge.
		if(messageCount >= 99)
		{
			textView.setText("N");
		}
		else if(messageCount < 99 && messageCount > 0)
		{
			textView.setText(String.valueOf(messageCount));
		}
		else
		{
			textView.setVisibility(View.GONE);
		}
	}

	public int getMenuItemWidth()
	{
		// Up to four entries share the full screen width, for example 720 px over 3 items gives
		// 240 each. With more, four fit across after 18 dp is taken off. If 18 dp is 36 px, that
		// is (720 − 36) / 4 = 171.
		if(MenuItemEntry.items.size()<=4)
			return CommonUtils.getScreenWidth(getContext()) / MenuItemEntry.items.size();
		else
			return (CommonUtils.getScreenWidth(this.getContext()) - CommonUtils.dip2px(this.getContext(), 18.0F)) / 4;
	}

	public void onTransAnimEnd() 
	{
		super.onTransAnimEnd();
		// The message goes out 50 ms after the transition animation ends.
		this.postDelayed(new DelayedMessageTask(this), 50);
	}

	public void handleMessage(Message msg) 
	{
		int returnCode = 0;
		if(msg != null)
		{
			// The result code comes from the message's Bundle under "result", defaulting to 0.
			returnCode = msg.getData().getInt("result", 0);
		}

		switch(msg.what)
		{
			case 12:
			{
				// Only result 1 with a non-null PageResponse replaces the articles; otherwise the
				// current list is kept.
				if(returnCode == 1)
				{
					PageResponse resp = (PageResponse)msg.obj;
					if(resp!=null)
					{
						articles.clear();
						articles.addAll(resp.getArticles());
						adapter.notifyDataSetChanged();
					}
				}
				else 
				{
					if(returnCode != ResultCode.WrongPara.getCode()) 
					{
						ResultCode.NoData.getCode();
					}
				}
				break;	
			}
		
			default:
				break;
		}
	}
}
