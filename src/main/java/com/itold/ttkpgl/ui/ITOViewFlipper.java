package com.itold.ttkpgl.ui;

import android.content.Context;

import com.itold.library.ui.ITOViewFlipperCommon;

import unnamed.GameDetailView;
import unnamed.HomeHelpView;
import unnamed.Page;

/**
 * The app's page manager: knows which page each id stands for.
 */
public class ITOViewFlipper extends ITOViewFlipperCommon
{
	public ITOViewFlipper(Context context)
	{
		super(context);
	}

	@Override
	protected Page createPage(int id)
	{
		switch (id)
		{
		case -100:
			return new HomeHelpView(getContext(), this);
		case 1003:
			return new GameDetailView(getContext(), this);
		default:
			return null;
		}
	}
}
