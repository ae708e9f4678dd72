package unnamed;

import com.itold.library.widget.PullToRefreshView;

/** Called when the list is pulled up past its end. */
public interface FooterRefreshListener
{
	void onFooterRefresh(PullToRefreshView view);
}
