package unnamed;

import com.itold.library.widget.PullToRefreshView;

/** Called when the list is pulled down past its top. */
public interface HeaderRefreshListener
{
	void onHeaderRefresh(PullToRefreshView view);
}
