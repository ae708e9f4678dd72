package unnamed;

import android.support.v4.view.ViewPager;

import com.itold.ttkpgl.R;

/**
 * Receives tab changes from the title bar for the owning list view.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final TabbedArticleListView owner;

    PageChangeListener(TabbedArticleListView articleListView) {
        this.owner = articleListView;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Set first, because the right button reloads whichever tab currentIndex names. A request
        // goes out only while the page is still loading, i.e. never filled or cleared by the
        // show-all toggle.
        owner.currentIndex = i;
        if (owner.pageViews != null && ((ArticlePageView) owner.pageViews.get(i)).loading) {
            this.owner.showProgressDialog(R.string.loading_tip);
            if (((ArticleGroup) this.owner.tabs.get(i)).getGroupId() == 10086) {
                AppManager.getInstance()
                        .getNetManager()
                        .requestNewArticles(((ArticleGroup) this.owner.tabs.get(i)).getGroupId(), 0, this.owner.showAll);
            } else {
                AppManager.getInstance()
                        .getNetManager()
                        .requestArticles(-1, ((ArticleGroup) this.owner.tabs.get(i)).getGroupId(), this.owner.sectionId,
                                this.owner.showAll, 0);
            }
        }
    }
}
