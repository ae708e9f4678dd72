package com.itold.ttkpgl.ui;

import android.content.Context;

import com.itold.library.ui.ITOViewFlipperCommon;

import unnamed.ArticleDetailView;
import unnamed.HomeHelpView;
import unnamed.Page;
import unnamed.TabbedArticleListView;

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
		return id != 43;
	}

	@Override
	protected Page createPage(int id)
	{
		switch (id)
		{
		case -100:
			return new HomeHelpView(getContext(), this);
		case 43:
			return new TabbedArticleListView(getContext(), this);
		case 6:
			return new ArticleDetailView(getContext(), this);
		default:
			return null;
		}
	}
}
