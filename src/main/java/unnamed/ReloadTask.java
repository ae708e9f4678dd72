/*
 * Calls loadTabs on the owner; it is posted 50 ms after the transition animation ends.
 */
package unnamed;

class ReloadTask implements Runnable {

    final TabbedArticleListView owner;

    ReloadTask(TabbedArticleListView articleListView) {
        this.owner = articleListView;
    }

    @Override
    public void run() {
        this.owner.loadTabs();
    }
}
