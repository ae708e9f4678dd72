/*
 * Caches a list row's title and date views between recycles.
 */
package unnamed;

import android.widget.TextView;

class ArticleViewHolder 
{
	TextView titleView;
	TextView dateView;
}
