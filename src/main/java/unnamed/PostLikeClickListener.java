/*
 * On tap, sends request 1005 with the adapter's topic id, the reply's post id and the reply
 * author's user id, then changes the row's operate icon.
 */
package unnamed;

import android.view.View;

import com.itold.ttkpgl.R;

/**
 * 点赞
 * @ClassName: PostLikeClickListener 
 */
class PostLikeClickListener implements View.OnClickListener {

    private final TopicPost post;

    PostLikeClickListener(ReplyListAdapter host, TopicPost post, ReplyViewHolder viewHolder) {
        this.owner = host;
        this.post = post;
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        AppManager.getInstance().getNetManager().sendRequest(1005, owner.topicId, post.getPostId(), post.getAuthor().getUserId());
        // The icon changes as soon as the request is sent, without waiting for any reply.
        holder.operateView.setImageResource(R.drawable.bbs_post_ycn);
    }
    
    final ReplyListAdapter owner;
    private final ReplyViewHolder holder;
}
