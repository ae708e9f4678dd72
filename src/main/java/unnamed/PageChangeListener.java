/*
 * Keeps TabbedArticleListView.currentIndex in step with the selected tab and starts the first load
 * for a tab whose page is still marked loading. The request uses the owner's showAll and
 * sectionId, so the reply matches the current filter. Group 10086 goes through requestNewArticles
 * and other groups through requestArticles.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.itold.ttkpgl.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final TabbedArticleListView owner;

    PageChangeListener(TabbedArticleListView articleListView) {
        this.owner = articleListView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        owner.currentIndex = position;
        // loading is true for a new page and after the show-all toggle, so going back to a tab
        // that has already loaded sends no request.
        if (owner.pageViews != null && ((ArticlePageView) owner.pageViews.get(position)).loading) {
            this.owner.showProgressDialog(R.string.loading_tip);
            if (((ArticleGroup) this.owner.tabs.get(position)).getGroupId() == 10086) {
                AppManager.getInstance()
                        .getNetManager()
                        .requestNewArticles(((ArticleGroup) this.owner.tabs.get(position)).getGroupId(), 0, this.owner.showAll);
            } else {
                AppManager.getInstance()
                        .getNetManager()
                        .requestArticles(-1, ((ArticleGroup) this.owner.tabs.get(position)).getGroupId(), this.owner.sectionId,
                                this.owner.showAll, 0);
            }
        }
    }
}
