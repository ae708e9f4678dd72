/*
 * Maps page ids to page classes for the common page stack. showPage calls createPage only when no
 * reusable page with that id is already in the stack, and pushes whatever it returns.
 */
package com.itold.ttkpgl.ui;

import android.content.Context;

import com.itold.library.ui.ITOViewFlipperCommon;

import unnamed.AboutPage;
import unnamed.ArticleDetailView;
import unnamed.FeedbackPage;
import unnamed.GameDetailView;
import unnamed.GiftPage;
import unnamed.HomeHelpView;
import unnamed.LoveHelpPage;
import unnamed.Page;
import unnamed.PluginViewBase;
import unnamed.ProfilePage;
import unnamed.TabbedArticleListView;
import unnamed.VideoPage;

/**
 * The app's page manager: knows which page each id stands for.
 */
public class ITOViewFlipper extends ITOViewFlipperCommon
{
	public ITOViewFlipper(Context context)
	{
		super(context);
	}

	/** Page 43 is built anew each time it is shown. */
	@Override
	protected boolean isReused(int id)
	{
		// For 43, showPage skips findPage, so each request pushes a second copy even while one is
		// already in the stack.
		return id != 43;
	}

	@Override
	protected Page createPage(int id)
	{
		switch (id)
		{
		case -100:
			return new HomeHelpView(getContext(), this);
		case 50:
			return new ProfilePage(getContext(), this);
		case 6:
			return new ArticleDetailView(getContext(), this);
		case 17:
			return new AboutPage(getContext(), this);
		case 21:
			return new LoveHelpPage(getContext(), this);
		case 25:
			return new GiftPage(getContext(), this);
		case 32:
			return new VideoPage(getContext(), this);
		case 40:
			return new FeedbackPage(getContext(), this);
		case PluginViewBase.VIEW_DB_DETAIL_VIEW:
			return new GameDetailView(getContext(), this);
		case 43:
			return new TabbedArticleListView(getContext(), this);
		// An unknown id makes showPage return null and leaves the stack as it was.
		default:
			return null;
		}
	}
}
