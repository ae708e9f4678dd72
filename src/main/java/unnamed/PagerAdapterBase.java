package unnamed;

import android.support.v4.view.PagerAdapter;

/**
 * The pager adapters' base: a PagerAdapter whose pages are plain views.
 */
public abstract class PagerAdapterBase extends PagerAdapter
{
}
