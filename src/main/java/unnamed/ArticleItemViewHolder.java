/*
 * Holds the seven row views that ArticleAdapter finds once per inflated row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ArticleItemViewHolder {
    ImageView thumbnail;
    TextView clickCount;
    TextView date;
    TextView tip;
    TextView title;
    TextView content;
    TextView commentCount;
}
