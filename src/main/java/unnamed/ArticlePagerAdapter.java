/*
 * Supplies TabbedArticleListView's tab list to its ViewPager, with one page per ArticleGroup,
 * titled by the group name or "unknown" when the name is empty. Pages come from the owner's
 * getPage, which creates and caches them, so a page taken out of the pager stays in the cache for
 * reuse.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

class ArticlePagerAdapter extends PagerAdapter {

    final TabbedArticleListView owner;

    ArticlePagerAdapter(TabbedArticleListView articleListView) {
        this.owner = articleListView;
    }

    @Override
    public int getCount() {
        return this.owner.tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = ((ArticleGroup) this.owner.tabs.get(position)).getName();
        return TextUtils.isEmpty(name) ? "unknown" : name;
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ArticlePageView page = this.owner.getPage(position);
        ((ViewPager) view).addView(page);
        return page;
    }

    @Override
    public void destroyItem(View view, int position, Object obj) {
        ((ViewPager) view).removeView((View) this.owner.pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns each page view itself as its key, so checking identity is
        // enough.
        return view == obj;
    }
}
