package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views found once per inflated row and kept in its tag.
 */
class ArticleViewHolder2 {
    ImageView thumbnail;
    TextView clickCount;
    TextView date;
    TextView tip;
    TextView title;
    TextView content;
    TextView commentCount;
}
