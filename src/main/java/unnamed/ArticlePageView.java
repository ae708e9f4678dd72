/*
 * Shows one tab's article list with pull-to-refresh. The owning TabbedArticleListView sends
 * network replies to applyListData or applyPageData, and both pass them to appendItems. For page 0
 * appendItems replaces the list, and for later pages it appends to it; it then starts image
 * downloads and notifies ArticleAdapter. The items list is shared with the adapter and
 * ArticleItemClickListener. The loading flag stays set until a reply with articles arrives.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.itold.library.widget.PullToRefreshView;
import com.itold.ttkpgl.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ArticlePageView extends FrameLayout implements HeaderRefreshListener,
        FooterRefreshListener {
    private PullToRefreshView refreshView;
    private ListView listView;
    private ArticleAdapter adapter;
    /**
     * Stays true until appendItems accepts a reply with articles; PageChangeListener requests page
     * 0 when it finds this still set.
     */
    public boolean loading;
    /**
     * Unread articles published after this time get the new tag in ArticleAdapter.
     */
    int newCutoffTime;
    private int pageIndex;
    private int currentPage;
    private int groupId;
    private boolean showAll;
    private int sectionId;
    /**
     * Backing list for ArticleAdapter; it is changed in place and never reassigned, so the adapter
     * always sees its current contents.
     */
    final List items;
    private int totalPages;

    public ArticlePageView(Context context, int groupId, int sectionId) {
        super(context);
        this.loading = true;
        this.pageIndex = 1;
        this.showAll = false;
        this.items = new ArrayList();
        this.groupId = groupId;
        this.sectionId = sectionId;
        LayoutInflater.from(context).inflate(R.layout.gl_list_item, this);
        this.currentPage = 0;
        this.totalPages = 0;
        // With no time config the cutoff is 1. With a config but no entry whose type equals
        // pageIndex (1 here), the field keeps its default of 0.
        if (DataCache.newTimeConfig == null || DataCache.newTimeConfig.getEntries() == null
                || DataCache.newTimeConfig.getEntries().size() <= 0) {
            this.newCutoffTime = 1;
        } else {
            List list = DataCache.newTimeConfig.getEntries();
            int i = 0;
            while (i < DataCache.newTimeConfig.getEntryCount()) {
                if (((ListItem) list.get(i)).getType() == this.pageIndex) {
                    this.newCutoffTime = ((ListItem) list.get(i)).getTime();
                    break;
                }
                i++;
            }
        }
        initViews();
    }

    private void requestImages(List list) {
        // Queues one download per article, each of type 13 and written to the cache path that
        // ArticleAdapter reads later.
        for (int i = 0; i < list.size(); i++) {
            String cachePath = CommonUtils.getCachePath(((Article) list.get(i)).getImageUrl());
            AppManager.getInstance().getNetManager()
                    .loadImage(((Article) list.get(i)).getImageUrl(),
                            new DownloadRequest(null, null, 13, cachePath));
        }
    }

    private void appendItems(List items, int currentPage, int totalPages, boolean showAll) {
        // A null or empty list, or a negative page count, is ignored: loading, the paging state
        // and the list all stay as they were.
        if (items != null && items.size() > 0 && totalPages >= 0) {
            this.loading = false;
            this.currentPage = currentPage;
            this.totalPages = totalPages;
            // Page 0 replaces the list and records the last refresh time. Example: a page-0 reply
            // of 20 items while 40 are shown leaves 20, and a page-1 reply of 20 after that gives
            // 40.
            if (this.currentPage == 0) {
                this.items.clear();
                this.items.addAll(items);
                String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(new Date());
                this.refreshView.setLastRefreshTime(getResources().getString(
                        R.string.pull_to_refresh_last_time) + format);
                this.refreshView.completeRefresh();
                requestImages(items);
            } else {
                this.items.addAll(items);
                this.refreshView.completeRefresh();
                requestImages(items);
            }
            // Pages run 0 to totalPages - 1: with 3 pages, load-more is disabled once page 2
            // arrives, and enabled again by any reply that is not the last page.
            if (this.currentPage == this.totalPages - 1) {
                this.refreshView.disableLoadMore();
            } else {
                this.refreshView.enableLoadMore();
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        this.refreshView = (PullToRefreshView) findViewById(R.id.pullRefreshView);
        this.listView = (ListView) findViewById(R.id.listView);
        this.adapter = new ArticleAdapter(this, getContext(), this.items);
        this.listView.setAdapter(this.adapter);
        this.refreshView.setOnHeaderRefreshListener(this);
        this.refreshView.setOnFooterRefreshListener(this);
        this.listView.setOnItemClickListener(new ArticleItemClickListener(this));
    }

    public void clearItems() {
        if (this.items != null && this.items.size() > 0) {
            this.items.clear();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
        // Pulling the header asks for the page after currentPage, unless currentPage is already
        // the last page. Group 10086 goes through requestNewArticles; other groups go through
        // requestArticles with this tab's section.
        if (this.currentPage != this.totalPages - 1) {
            if (this.groupId == 10086) {
                AppManager.getInstance()
                        .getNetManager()
                        .requestNewArticles(this.groupId, this.currentPage + 1,
                                this.showAll);
            } else {
                AppManager.getInstance()
                        .getNetManager()
                        .requestArticles(-1, this.groupId, this.sectionId,
                                this.showAll, this.currentPage + 1);
            }
        }
    }

    /**
     * Both apply methods store the caller's showAll for later requests, then pass the reply's
     * articles, page index and page count to appendItems.
     */
    public void applyPageData(PageResponse pageResponse, boolean showAll) {
        this.showAll = showAll;
        appendItems(pageResponse.getArticles(), pageResponse.getPageIndex(), pageResponse.getPageCount(), this.showAll);
    }

    public void applyListData(ListResponse listResponse, boolean showAll) {
        this.showAll = showAll;
        appendItems(listResponse.getArticles(), listResponse.getPageIndex(), listResponse.getPageCount(), this.showAll);
    }

    /**
     * Ends any running header or footer animation; it is called for replies whether or not they
     * carried data.
     */
    public void refresh() {
        if (this.refreshView != null) {
            this.refreshView.completeRefresh();
            this.refreshView.completeLoadMore();
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView pullToRefreshView) {
        // Pulling the footer requests page 0 again, so its reply replaces the list in appendItems.
        if (this.groupId == 10086) {
            AppManager.getInstance().getNetManager()
                    .requestNewArticles(this.groupId, 0, this.showAll);
        } else {
            AppManager.getInstance()
                    .getNetManager()
                    .requestArticles(-1, this.groupId, this.sectionId, this.showAll, 0);
        }
    }

    public void refreshAdapter() {
        this.adapter.notifyDataSetChanged();
    }

    public int getGroupId() {
        return this.groupId;
    }
}
