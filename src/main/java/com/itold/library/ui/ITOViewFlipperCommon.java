package com.itold.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackEaseOutInterpolator;
import unnamed.Page;

/**
 * A stack of pages: the top one is shown, back pops it. Messages reach the pages on the main
 * thread.
 */
public abstract class ITOViewFlipperCommon extends ViewFlipper
{
	private final List<Page> pages = new ArrayList<Page>();
	private final Handler handler;

	public ITOViewFlipperCommon(Context context)
	{
		super(context);
		handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Builds the page for id, or null for an id the app has no page for.
	 */
	protected abstract Page createPage(int id);

	/** False for an id whose page is built anew each time it is shown. */
	protected boolean isReused(int id)
	{
		return true;
	}

	/**
	 * Shows the page of that id: a page already in the stack comes back to the top, others are
	 * built and pushed. The page gets onTransAnimEnd when its in-animation ends.
	 */
	public Page showPage(int id)
	{
		Page page = isReused(id) ? findPage(id) : null;
		if (page != null)
		{
			while (getCurrentPage() != page)
			{
				removePage(getCurrentPage());
			}
			page.onViewResume();
			return page;
		}
		page = createPage(id);
		if (page == null)
		{
			return null;
		}
		Page previous = getCurrentPage();
		if (previous != null)
		{
			previous.onViewPause();
		}
		pages.add(page);
		addView(page);
		final Page shown = page;
		BackEaseOutInterpolator interpolator = new BackEaseOutInterpolator();
		interpolator.setTension(2);
		page.setTranslationX(getResources().getDisplayMetrics().widthPixels);
		page.animate().translationX(0).setDuration(300).setInterpolator(interpolator)
				.withEndAction(new Runnable()
				{
					public void run()
					{
						shown.onTransAnimEnd();
					}
				});
		setDisplayedChild(indexOfChild(page));
		return page;
	}

	/**
	 * Pops the top page. False when only one page is left.
	 */
	public boolean goBack()
	{
		if (pages.size() <= 1)
		{
			return false;
		}
		removePage(getCurrentPage());
		getCurrentPage().onViewResume();
		return true;
	}

	private void removePage(Page page)
	{
		page.onViewPause();
		pages.remove(page);
		removeView(page);
		setDisplayedChild(indexOfChild(getCurrentPage()));
	}

	public Page getCurrentPage()
	{
		return pages.isEmpty() ? null : pages.get(pages.size() - 1);
	}

	public Page findPage(int id)
	{
		for (Page page : pages)
		{
			if (page.mViewId == id)
			{
				return page;
			}
		}
		return null;
	}

	/** Sends msg to the page on top when it is handled. */
	public void sendMessage(Message msg)
	{
		sendMessageDelayed(msg, 0);
	}

	/** Sends msg to the page of that id, if it is in the stack then. */
	public void sendMessage(final Message msg, final int id)
	{
		handler.post(new Runnable()
		{
			public void run()
			{
				deliver(findPage(id), msg);
			}
		});
	}

	public void sendMessageDelayed(final Message msg, long delayMillis)
	{
		handler.postDelayed(new Runnable()
		{
			public void run()
			{
				deliver(getCurrentPage(), msg);
			}
		}, delayMillis);
	}

	private static void deliver(Page page, Message msg)
	{
		if (page != null)
		{
			page.handleMessage(msg);
		}
	}
}
