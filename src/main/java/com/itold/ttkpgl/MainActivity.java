/*
 * Builds the page stack and publishes it through the AppManager singleton, then shows home page
 * -100. It queues startup tasks on its main-thread handler and asks the server for groups.
 * onControllerMessage maps request codes from pages to opening pages or calling the net manager.
 * The back key goes first to the current page, then to the page stack, and last to the exit
 * prompt.
 */
package com.itold.ttkpgl;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.itold.ttkpgl.ui.ITOViewFlipper;

import unnamed.AppManager;
import unnamed.Article;
import unnamed.ArticleDetailView;
import unnamed.ClearCacheHandler;
import unnamed.FloatServiceStarter;
import unnamed.MainInitTask;
import unnamed.Page;
import unnamed.SdcardRemovedReceiver;
import unnamed.TabbedArticleListView;

/**
 * The start and the main controller: its handler takes the pages' requests to open other pages
 * or ask the server.
 */
public class MainActivity extends Activity
{
	private ITOViewFlipper pageManager;
	private SdcardRemovedReceiver sdcardReceiver;
	private final Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			onControllerMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		pageManager = new ITOViewFlipper(this);
		// Must be set before anything below calls AppManager.getInstance, which returns null until
		// this assignment runs.
		AppManager.instance = new AppManager(this, pageManager);
		setContentView(pageManager);
		pageManager.showPage(-100);
		// Posted tasks run on the main looper in post order, only after onCreate has returned.
		handler.post(new MainInitTask(this));
		handler.post(new FloatServiceStarter(this));
		AppManager.getInstance().getNetManager().requestGroups();

		sdcardReceiver = new SdcardRemovedReceiver(this);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_REMOVED);
		// ACTION_MEDIA_REMOVED carries a file: data URI, so without this scheme the filter would
		// not match the broadcast.
		filter.addDataScheme("file");
		registerReceiver(sdcardReceiver, filter);
	}

	public Handler getHandler()
	{
		return handler;
	}

	private void onControllerMessage(Message msg)
	{
		switch (msg.what)
		{
		// obj must be an Article. Page 6 is reused, so if it is already in the stack, showPage
		// pops the pages above it and the same page is refilled.
		case -100:
		{
			Article article = (Article) msg.obj;
			Page page = pageManager.showPage(6);
			if (page instanceof ArticleDetailView)
			{
				((ArticleDetailView) page).showArticle(false, article.getId(), article.getPublishTime());
			}
			break;
		}
		case -106:
			pageManager.showPage(40);
			break;
		case -103:
			((TabbedArticleListView) pageManager.showPage(43)).setHeader((String) msg.obj, msg.arg1, -1);
			break;
		case -107:
			AppManager.getInstance().getNetManager().requestNewArticles(10086, 0, false);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Page page = pageManager.getCurrentPage();
			// goBack returns false only when the home page is the last one left, and only then
			// does the exit prompt open; returning true keeps the system from finishing the
			// activity itself.
			if (!page.onKeyBackPressed() && !pageManager.goBack())
			{
				new ClearCacheHandler(this).showExitPrompt();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy()
	{
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(sdcardReceiver);
		super.onDestroy();
	}
}
