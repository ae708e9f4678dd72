/*
 * Keeps a horizontal strip of tappable titles in step with a ViewPager. setViewPager must come
 * before refreshTitles, because refreshTitles reads the pager's adapter to build one tagged
 * TextView per page. A tap sets the pager's item; the pager then calls onPageSelected, which
 * restyles the titles and scrolls the strip. All three page events are passed on to the optional
 * listener. Arrow visibility is recomputed on each scroll and after each layout.
 */
package com.itold.ttkpgl.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.itold.ttkpgl.R;

import unnamed.CommonUtils;

/**
 * A row of a ViewPager's page titles: the current one is marked, a tap shows that page, and an
 * arrow shows on each side where more titles lie out of sight. Page changes go on to the listener.
 */
public class ViewPagerTitleWithArrow extends FrameLayout implements ViewPager.OnPageChangeListener,
		View.OnClickListener, View.OnScrollChangeListener
{
	/**
	 * Wraps titles; the left and right arrows appear only when titles is wider than this view.
	 */
	private final HorizontalScrollView scroller;
	private final LinearLayout titles;
	private ViewPager pager;
	private ViewPager.OnPageChangeListener listener;

	public ViewPagerTitleWithArrow(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_pager_title, this);
		scroller = (HorizontalScrollView) findViewById(R.id.hsvHost);
		titles = (LinearLayout) findViewById(R.id.llHost);
		scroller.setOnScrollChangeListener(this);
	}

	public void setViewPager(ViewPager viewPager)
	{
		pager = viewPager;
		// This replaces any listener already on the pager, so other code must register through
		// setOnPageChangeListener to still get page events.
		pager.setOnPageChangeListener(this);
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener)
	{
		listener = pageChangeListener;
	}

	/** Rebuilds the titles from the pager's adapter. */
	public void refreshTitles()
	{
		titles.removeAllViews();
		for (int i = 0; i < pager.getAdapter().getCount(); i++)
		{
			TextView title = new TextView(getContext());
			title.setText(pager.getAdapter().getPageTitle(i));
			title.setGravity(Gravity.CENTER);
			// dip2px rounds to the nearest pixel: 12 dp at density 1.5 gives 12*1.5+0.5 = 18.5,
			// stored as 18 px.
			int pad = CommonUtils.dip2px(getContext(), 12);
			title.setPadding(pad, 0, pad, 0);
			// onClick reads this index back to pick the page.
			title.setTag(Integer.valueOf(i));
			title.setOnClickListener(this);
			titles.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		}
		mark(pager.getCurrentItem());
	}

	private void mark(int current)
	{
		for (int i = 0; i < titles.getChildCount(); i++)
		{
			TextView title = (TextView) titles.getChildAt(i);
			title.setTextColor(getResources().getColor(i == current ? R.color.tab_host_text_selected
					: R.color.tab_host_text_normal));
			title.setBackgroundResource(i == current ? R.drawable.bg_tab_host_selected
					: R.drawable.bg_tab_host_normal);
		}
		// An index outside the titles, for example with an empty adapter, gives null, and the
		// strip does not scroll.
		View shown = titles.getChildAt(current);
		if (shown != null)
		{
			// Brings the marked title's left edge to the strip's left; HorizontalScrollView clamps
			// the target to its scroll range.
			scroller.smoothScrollTo(shown.getLeft(), 0);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		// A layout pass can change widths without any scroll event, so the arrows are rechecked
		// here against the current offset.
		onScrollChange(scroller, scroller.getScrollX(), 0, 0, 0);
	}

	public void onClick(View v)
	{
		// When this changes the item, the pager calls onPageSelected, which restyles the strip.
		pager.setCurrentItem(((Integer) v.getTag()).intValue());
	}

	public void onScrollChange(View v, int scrollX, int scrollY, int oldX, int oldY)
	{
		// With titles 600 px wide in a 400 px scroller, hidden is 200: at scrollX 0 only the right
		// arrow shows, and at 200 only the left. When all titles fit, hidden is 0 or less and
		// neither arrow shows.
		int hidden = titles.getWidth() - scroller.getWidth();
		findViewById(R.id.ivJTLeft).setVisibility(scrollX > 0 ? VISIBLE : INVISIBLE);
		findViewById(R.id.ivJTRight).setVisibility(scrollX < hidden ? VISIBLE : INVISIBLE);
	}

	public void onPageSelected(int position)
	{
		mark(position);
		if (listener != null)
		{
			listener.onPageSelected(position);
		}
	}

	public void onPageScrolled(int position, float offset, int offsetPixels)
	{
		if (listener != null)
		{
			listener.onPageScrolled(position, offset, offsetPixels);
		}
	}

	public void onPageScrollStateChanged(int state)
	{
		if (listener != null)
		{
			listener.onPageScrollStateChanged(state);
		}
	}
}
