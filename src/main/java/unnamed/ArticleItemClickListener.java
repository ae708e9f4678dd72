/*
 * Opens the detail page for a tapped article: it asks the page manager for page 6 and, if that
 * page is an ArticleDetailView, passes the article's id and publish time.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {

    final ArticlePageView owner;

    ArticleItemClickListener(ArticlePageView articlePageView) {
        this.owner = articlePageView;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // An empty list leaves nothing to open; the position indexes owner.items directly, which
        // is the same list the adapter shows.
        if (this.owner.items != null && this.owner.items.size() != 0) {
            Page page = AppManager.getInstance().getPageManager().showPage(6);
            if (page instanceof ArticleDetailView) {
                ((ArticleDetailView) page).showArticle(false, ((Article) this.owner.items.get(position)).getId(),
                        ((Article) this.owner.items.get(position)).getPublishTime());
            }
        }
    }
}
