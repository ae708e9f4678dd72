/*
 * Shows articles grouped into tabs: a ViewPager with one ArticlePageView per ArticleGroup in tabs,
 * each created on demand by getPage and kept in pageViews under its tab position. Tabs come from
 * setTabs or setHeader. If the list is still empty when the transition animation ends, loadTabs
 * fills it with a built group 10086 followed by the cached groups. Requests go out through the net
 * manager, and handleMessage passes each reply to the matching page and ends refresh animations.
 * The right button flips showAll, empties every page and reloads the current tab from page 0.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.itold.ttkpgl.R;
import com.itold.ttkpgl.ui.ITOViewFlipper;
import com.itold.ttkpgl.ui.widget.ViewPagerTitleWithArrow;

import java.util.ArrayList;
import java.util.List;

public class TabbedArticleListView extends BaseFlipperView implements View.OnClickListener {
    private ViewPagerTitleWithArrow tabTitleBar;
    private Button rightButton;
    private Context context;
    /**
     * Filter sent with every article request; the right button flips it, and PageChangeListener
     * reads it.
     */
    boolean showAll;
    private int textColorNormal;
    private int textColorSelected;
    private int tabBackgroundNormal;
    private int tabBackgroundSelected;
    /**
     * Section sent with requestArticles; it is -1 until setHeader supplies one.
     */
    int sectionId;
    private int emptyErrorCode;
    private String title;
    private ViewPager viewPager;
    private TextView titleView;
    /**
     * The tab on screen: 0 when the page opens, then whatever onPageSelected sets.
     */
    int currentIndex;
    /**
     * ArticleGroup entries in pager order; a tab's position in this list is also its key in
     * pageViews and its index in the pager and tab bar.
     */
    final List tabs;
    /**
     * Created pages keyed by tab position; an entry stays after the pager removes its view, so a
     * page keeps its items when it is scrolled back into range.
     */
    final SparseArray pageViews;
    private int categoryId;
    private ArticlePagerAdapter pagerAdapter;
    private final List unusedList;

    public TabbedArticleListView(Context context, ITOViewFlipper flipper) {
        super(context, flipper);
        this.showAll = false;
        this.tabs = new ArrayList();
        this.pageViews = new SparseArray();
        this.unusedList = new ArrayList();
        this.textColorNormal = getResources().getColor(R.color.tab_host_text_normal);
        this.textColorSelected = getResources().getColor(R.color.tab_host_text_selected);
        this.tabBackgroundNormal = R.drawable.bg_tab_host_normal;
        this.tabBackgroundSelected = R.drawable.bg_tab_host_selected;
        this.categoryId = -1;
        this.sectionId = -1;
        this.context = context;
        this.mViewId = 43;
        this.mInflater.inflate(R.layout.gl_list, this);
        initViews();
        this.emptyErrorCode = ResultCode.NoData.getCode();
    }

    private void initViews() {
        this.currentIndex = 0;
        this.titleView = (TextView) findViewById(R.id.tvTitle);
        ((Button) findViewById(R.id.btnRight)).setText(Html.fromHtml(getResources()
                .getString(R.string.article_see_new_br)));
        this.rightButton = (Button) findViewById(R.id.btnRight);
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        this.pagerAdapter = new ArticlePagerAdapter(this);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabTitleBar = (ViewPagerTitleWithArrow) findViewById(R.id.vptGLTitle);
        this.tabTitleBar.setViewPager(this.viewPager);
        this.tabTitleBar.setOnPageChangeListener(new PageChangeListener(this));
        findViewById(R.id.btnRight).setOnClickListener(this);
        findViewById(R.id.flBack).setOnClickListener(this);
    }

    private void handleError(int code) {
        // A code of 1 counts as success and does nothing. Only WrongPara and NoData show an error,
        // but any other code still dismisses the progress dialog.
        if (code != 1) {
            if (code == ResultCode.WrongPara.getCode() || code == ResultCode.NoData.getCode()) {
                ErrorHelper.showError(getContext(), code);
            }
            removeProgressDialog();
        }
    }

    final ArticlePageView getPage(int position) {
        ArticlePageView articlePageView = (ArticlePageView) this.pageViews.get(position);
        if (articlePageView == null) {
            //create page
            articlePageView = new ArticlePageView(this.context, ((ArticleGroup) this.tabs.get(position)).getGroupId(),
                    this.sectionId);
            this.pageViews.put(position, articlePageView);
        }
        // Each time the pager builds position 0, including rebuilding it after scrolling back,
        // page 0 of the first tab is requested again under a progress dialog; other tabs are
        // loaded by PageChangeListener.
        if (position == 0) {
            showProgressDialog(R.string.loading_tip);
            if (((ArticleGroup) this.tabs.get(position)).getGroupId() == 10086) {
                AppManager.getInstance().getNetManager().requestNewArticles(((ArticleGroup) this.tabs.get(position)).getGroupId(), 0, this.showAll);
            } else {
                AppManager.getInstance().getNetManager()
                        .requestArticles(-1, ((ArticleGroup) this.tabs.get(position)).getGroupId(), this.sectionId, this.showAll, 0);
            }
        }
        return articlePageView;
    }

    final void loadTabs() {
        // Only an empty tab list is filled here, so tabs already set by setTabs or setHeader are
        // kept; in this branch the built group 10086 comes before the cached groups.
        if (this.tabs == null || this.tabs.size() == 0) {//load list data
            ArticleGroupBuilder builder = ArticleGroup.newBuilder();
            builder.setName(getResources().getString(R.string.gl_new_list));
            builder.setGroupId(10086);
            builder.setType(1);
            builder.setDescription("");
            this.tabs.add(builder.build());
            this.tabs.addAll(AppManager.getInstance().getGroupCache().getGroups());//get list
            this.tabTitleBar.refreshTitles();
        }
        updateTabVisibility();
        // With no tabs at all, NoData is shown. Otherwise the pager is told to build its pages,
        // and through getPage that starts the first tab's request.
        if (this.tabs == null || this.tabs.size() <= 0) {//load error
            ErrorHelper.showError(getContext(), ResultCode.NoData.getCode());
            removeProgressDialog();
        } else {
            this.pagerAdapter.notifyDataSetChanged();//tabs loaded
        }
    }

    private void updateTabVisibility() {
        // Hides the tab bar when there are zero or one tabs; nothing here shows it again.
        if (this.tabTitleBar != null && this.tabs.size() <= 1) {
            this.tabTitleBar.setVisibility(View.GONE);
        }
    }

    public void setTabs(int textColorNormal, int textColorSelected, int tabBackgroundNormal,
            final int tabBackgroundSelected, int blankTabIndex, List tabs, boolean showAllSwitching) {
        this.textColorNormal = textColorNormal;
        this.textColorSelected = textColorSelected;
        this.tabBackgroundNormal = tabBackgroundNormal;
        this.tabBackgroundSelected = tabBackgroundSelected;
        // Replaces the tabs, and a null list leaves none; pages already in pageViews stay under
        // their old positions.
        this.tabs.clear();
        if(tabs != null){
            this.tabs.addAll(tabs);
        }
        updateTabVisibility();
        this.tabTitleBar.refreshTitles();
        if (showAllSwitching) {
            this.rightButton.setVisibility(View.VISIBLE);
        } else {
            this.rightButton.setVisibility(View.GONE);
        }
    }

    public void setHeader(String title, int categoryId, int sectionId) {
        this.title = title;
        this.categoryId = categoryId;
        this.sectionId = sectionId;
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText(this.title);
        ((RelativeLayout) findViewById(R.id.rlContentContainer))
                .setBackgroundResource(R.drawable.land_bottom_bg);
        this.rightButton.setVisibility(View.GONE);
        // Adds one tab whose group id is categoryId to any tabs already present; since the list is
        // then non-empty, loadTabs will not add the group 10086 list.
        ArticleGroupBuilder builder = ArticleGroup.newBuilder();
        builder.setName(this.title);
        builder.setGroupId(this.categoryId);
        builder.setType(1);
        builder.setDescription("");
        this.tabs.add(builder.build());
        updateTabVisibility();
        this.tabTitleBar.refreshTitles();
    }

    @Override
    public void handleMessage(Message msg) {
        int resultCode = ErrorHelper.getResultCode(msg);
        ArticlePageView page = null;
        switch (msg.what) {
        // Reply to requestArticles: every page's refresh animations end first, then the articles
        // go to the page of the first tab whose group id matches the reply. If that tab's page has
        // not been created, the reply is dropped.
        case 11:
            if (pageViews != null) {
                for (int i = 0; i < pageViews.size(); i++) {
                    page = (ArticlePageView) pageViews.valueAt(i);
                    if (page != null) {
                        page.refresh();
                    }
                }
            }
            handleError(resultCode);
            removeProgressDialog();
            ListResponse listResponse = (ListResponse) msg.obj;
            if (listResponse != null) {
                for (int i = 0; i < tabs.size(); i++) {
                    if (((ArticleGroup) tabs.get(i)).getGroupId() == listResponse.getGroupId()) {
                        page = (ArticlePageView) pageViews.get(i);
                        if (page != null) {
                            page.applyListData(listResponse, showAll);
                        }
                        break;
                    }
                }
            }
            break;
        // Reply to requestNewArticles: the articles go to each page with group id 10086, and every
        // page's refresh animations end afterwards.
        case 12:
            handleError(resultCode);
            removeProgressDialog();
            PageResponse pageResponse = (PageResponse) msg.obj;
            if (pageViews != null) {
                for (int i = 0; i < pageViews.size(); i++) {
                    page = (ArticlePageView) pageViews.valueAt(i);
                    if (page != null) {
                        if (pageResponse != null && page.getGroupId() == 10086) {
                            page.applyPageData(pageResponse, showAll);
                        }
                        page.refresh();
                    }
                }
            }
            break;
        // A finished download of type 13, the kind that requestImages starts, redraws only the
        // page on screen so its rows can show the newly cached thumbnails.
        case 16773122:
            if (((DownloadRequest) msg.obj).getType() == 13) {
                ((ArticlePageView) pageViews.get(viewPager.getCurrentItem()))
                        .refreshAdapter();
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.flBack) {
            AppManager.getInstance().getPageManager().goBack();
            return;
        }
        if (id != R.id.btnRight) {
            return;
        }
        showProgressDialog(R.string.loading_tip);
        if (this.showAll) {
            this.showAll = false;
            this.rightButton.setText(Html.fromHtml(getResources().getString(R.string.article_see_new_br)));
        } else {
            this.showAll = true;
            this.rightButton.setText(Html.fromHtml(getResources().getString(R.string.article_see_all_br)));
        }
        ArticlePageView articlePageView;
        // Marking every page as loading and clearing it makes other tabs reload under the new
        // filter when PageChangeListener selects them; only the current tab is requested now.
        for (int i = 0; i < this.pageViews.size(); i++) {
            articlePageView = (ArticlePageView) this.pageViews.valueAt(i);
            if (articlePageView != null) {
                articlePageView.loading = true;
                articlePageView.clearItems();
            }
        }
        if (((ArticleGroup) this.tabs.get(this.currentIndex)).getGroupId() == 10086) {
            AppManager.getInstance().getNetManager()
                    .requestNewArticles(((ArticleGroup) this.tabs.get(this.currentIndex)).getGroupId(), 0, this.showAll);
        } else {
            AppManager.getInstance().getNetManager().requestArticles(-1, ((ArticleGroup) this.tabs.get(this.currentIndex)).getGroupId(), this.sectionId,
                    this.showAll, 0);
        }
    }

    @Override
    public boolean onKeyBackPressed() {
        return false;
    }

    @Override
    public void onOrientationChanged(int direction) {
    }

    @Override
    public void onTransAnimEnd() {
        super.onTransAnimEnd();
        // Tabs are loaded only after the transition animation ends, 50 ms later.
        postDelayed(new ReloadTask(this), 50);
    }

    @Override
    public void onViewPause() {
    }

    @Override
    public void onViewResume() {
        // Redraws the current page so read colours and cached thumbnails are bound again.
        if (this.currentIndex >= 0 && this.currentIndex < this.pageViews.size()) {
            ((ArticlePageView) this.pageViews.get(this.currentIndex)).refreshAdapter();
        }
    }
}
