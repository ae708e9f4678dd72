/*
 * Binds each Article in the shared list to a row of the article list, looking the row's views up
 * once per inflated row through ArticleItemViewHolder. Each row reads the owning ArticlePageView's
 * context and newCutoffTime, the app-wide read history and typeface, and the image cache that
 * ArticlePageView.requestImages fills. Each branch sets visibility, text and line limits itself,
 * because a reused row still shows whatever the previous article left in it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.itold.ttkpgl.R;

import java.util.List;

class ArticleAdapter extends BaseListAdapter {

    /**
     * Supplies the context, the resources and the newCutoffTime threshold used for the new tag.
     */
    final ArticlePageView owner;

    public ArticleAdapter(ArticlePageView articlePageView, Context context, List list) {
        super(context, list);
        this.owner = articlePageView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleItemViewHolder holder;
        Article article = (Article) getItem(position);
        if (convertView == null) {
            holder = new ArticleItemViewHolder();
            convertView = LayoutInflater.from(owner.getContext()).inflate(R.layout.gl_list_item_item, parent,
                    false);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.ivIcon);
            holder.clickCount = (TextView) convertView.findViewById(R.id.tvClickNum);
            holder.date = (TextView) convertView.findViewById(R.id.tvDate);
            holder.tip = (TextView) convertView.findViewById(R.id.tvTip);
            holder.title = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.content = (TextView) convertView.findViewById(R.id.tvContent);
            holder.commentCount = (TextView) convertView.findViewById(R.id.tvPinLun);
            convertView.setTag(holder);
        } else {
            holder = (ArticleItemViewHolder) convertView.getTag();
        }
        // Read articles get the read colour and the rest a fixed colour; the same flag later hides
        // the new tag.
        boolean read = AppManager.getInstance().getReadHistory().isRead(article.getId());
        holder.title.setTextColor(read ? owner.getResources().getColor(
                R.color.title_have_read_color) : 0xFF1A1A1A);
        holder.thumbnail.setTag(position);
        // Only an image already in the cache is shown; until then the row shows the summary, and
        // the list is redrawn when a download of type 13 finishes (see
        // TabbedArticleListView.handleMessage).
        Bitmap bitmap = ImageCache.getBitmap(CommonUtils.getCachePath(article.getImageUrl()), 13);
        if (bitmap != null) {
            holder.thumbnail.setVisibility(View.VISIBLE);
            holder.thumbnail.setImageBitmap(bitmap);
            holder.content.setVisibility(View.GONE);
            // With a thumbnail the title may take two lines; without one the summary fills that
            // space and the title gets one line.
            holder.title.setMaxLines(2);
        } else {
            holder.thumbnail.setVisibility(View.GONE);
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setTypeface(AppManager.getInstance().getTypeface());
            holder.content.setText(article.getSummary());
            holder.title.setMaxLines(1);
        }
        holder.title.setText(article.getTitle());
        holder.title.setTypeface(AppManager.getInstance().getTypeface());
        String dateText = CommonUtils.formatTime(owner.getContext(), article.getPublishTime());
        // An empty formatted time clears the field, so a reused row does not keep the previous
        // article's date.
        if (!TextUtils.isEmpty(dateText)) {
            holder.date.setText(dateText);
            holder.date.setTypeface(AppManager.getInstance().getTypeface());
        } else {
            holder.date.setText("");
        }
        holder.clickCount.setText(String.valueOf(article.getClickCount()));
        holder.clickCount.setTypeface(AppManager.getInstance().getTypeface());
        holder.commentCount.setText(String.valueOf(article.getCommentCount()));
        // The featured tag takes priority over the new tag. Example: with newCutoffTime 1000, an
        // unread, unfeatured article published at 1500 shows the new tag, while one published at
        // 1000, or one already read, shows no tag.
        if (article.isFeatured()) {
            holder.tip.setVisibility(View.VISIBLE);
            holder.tip.setTypeface(AppManager.getInstance().getTypeface());
            holder.tip.setText(R.string.article_jp);
        } else if (article.getPublishTime() <= owner.newCutoffTime || read) {
            holder.tip.setVisibility(View.GONE);
        } else {
            holder.tip.setVisibility(View.VISIBLE);
            holder.tip.setTypeface(AppManager.getInstance().getTypeface());
            holder.tip.setText(R.string.article_new);
        }
        return convertView;
    }
}
