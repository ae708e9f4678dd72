/*
 * Wraps a list so that vertical drags starting at its top or bottom edge become refresh or
 * load-more requests. onFinishInflate takes the layout's only child as the list and puts a hidden
 * header before it and a hidden footer after it. onInterceptTouchEvent records the press point and
 * takes over a move once it passes the touch slop at the matching edge. onTouchEvent then shows
 * the header or footer, changes its label by drag distance, and on a far enough release sets busy
 * and calls the listener. busy blocks new pulls until the matching complete call clears it.
 */
package com.itold.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.itold.ttkpgl.R;

import unnamed.FooterRefreshListener;
import unnamed.HeaderRefreshListener;

/**
 * Holds a list (its one child) between a header and a footer. Pulling down past the list's top
 * calls the header listener, pulling up past its end the footer one; each shows its state until
 * completeRefresh / completeLoadMore. Between disableLoadMore and enableLoadMore the header does
 * not ask.
 */
public class PullToRefreshView extends LinearLayout
{
	private View header;
	private View footer;
	private TextView headerText;
	private TextView footerText;
	private TextView updatedAt;
	private AbsListView list;
	private HeaderRefreshListener headerListener;
	private FooterRefreshListener footerListener;
	/**
	 * Y of the last ACTION_DOWN seen by onInterceptTouchEvent; both touch methods measure dy from
	 * it, with positive meaning a downward drag.
	 */
	private float startY;
	/**
	 * Set by a release past the threshold and cleared only by completeRefresh or completeLoadMore;
	 * while set, no new pull is intercepted or acted on.
	 */
	private boolean busy;
	private boolean loadMore = true;

	public PullToRefreshView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// Read before the header is added, so index 0 is still the inflated list; the layout
		// afterwards runs header, list, footer.
		list = (AbsListView) getChildAt(0);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		header = inflater.inflate(R.layout.refresh_header, this, false);
		footer = inflater.inflate(R.layout.refresh_footer, this, false);
		addView(header, 0);
		addView(footer);
		headerText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		updatedAt = (TextView) header.findViewById(R.id.pull_to_refresh_updated_at);
		footerText = (TextView) footer.findViewById(R.id.pull_to_load_text);
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
	}

	public void setOnHeaderRefreshListener(HeaderRefreshListener listener)
	{
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(FooterRefreshListener listener)
	{
		footerListener = listener;
	}

	public void setLastRefreshTime(String text)
	{
		updatedAt.setText(text);
	}

	public void completeRefresh()
	{
		busy = false;
		header.setVisibility(GONE);
	}

	public void completeLoadMore()
	{
		busy = false;
		footer.setVisibility(GONE);
	}

	public void disableLoadMore()
	{
		loadMore = false;
	}

	public void enableLoadMore()
	{
		loadMore = true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			startY = ev.getY();
			return false;
		}
		float dy = ev.getY() - startY;
		// The move must pass the system touch slop, so taps and small jitters still reach the list
		// for scrolling and clicks.
		int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		// Only moves are taken over: a downward drag needs loadMore and the list at its top, and
		// an upward drag needs the list at its end.
		return ev.getAction() == MotionEvent.ACTION_MOVE && !busy
				&& (dy > slop && loadMore && atTop() || dy < -slop && atEnd());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		float dy = ev.getY() - startY;
		// The threshold is 60 dp: at density 2.0 that is 120 px, so a 100 px drag shows the pull
		// label and a 130 px drag shows the release label.
		boolean far = Math.abs(dy) > header.getResources().getDisplayMetrics().density * 60;
		// A dy of exactly 0 picks the footer side.
		View shown = dy > 0 ? header : footer;
		TextView text = dy > 0 ? headerText : footerText;
		// Down events, every event while busy, and downward drags while loadMore is false are
		// consumed and do nothing else.
		if (busy || ev.getAction() == MotionEvent.ACTION_DOWN || dy > 0 && !loadMore)
		{
			return true;
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE)
		{
			shown.setVisibility(VISIBLE);
			text.setText(dy > 0 ? (far ? R.string.pull_to_refresh_release_label
					: R.string.pull_to_refresh_pull_label) : (far ? R.string.pull_to_refresh_footer_release_label
					: R.string.pull_to_refresh_footer_pull_label));
		}
		else if (ev.getAction() != MotionEvent.ACTION_UP || !far)
		{
			// A cancel, or a release short of the threshold, hides the panel without calling any
			// listener.
			shown.setVisibility(GONE);
		}
		else
		{
			// Once busy is set, only completeRefresh or completeLoadMore clears it, even when no
			// listener is set to be called.
			busy = true;
			text.setText(dy > 0 ? R.string.pull_to_refresh_refreshing_label
					: R.string.pull_to_refresh_footer_refreshing_label);
			if (dy > 0 && headerListener != null)
			{
				headerListener.onHeaderRefresh(this);
			}
			else if (dy < 0 && footerListener != null)
			{
				footerListener.onFooterRefresh(this);
			}
		}
		return true;
	}

	private boolean atTop()
	{
		View first = list.getChildAt(0);
		// An empty list counts as at its top; otherwise item 0 must be visible and its top must
		// not sit above the list's top.
		return first == null || list.getFirstVisiblePosition() == 0 && first.getTop() >= 0;
	}

	private boolean atEnd()
	{
		// On an empty list getChildAt(-1) returns null, so an empty list also counts as at its
		// end.
		View last = list.getChildAt(list.getChildCount() - 1);
		return last == null || list.getLastVisiblePosition() == list.getCount() - 1
				&& last.getBottom() <= list.getHeight();
	}
}
