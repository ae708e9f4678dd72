/*
 * Keeps the list reference it is given; setItems swaps the reference and tells attached views to
 * redraw. getCount treats a null list as empty.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a list of items; subclasses bind the rows.
 */
public abstract class BaseListAdapter extends BaseAdapter
{
	private List items;

	public BaseListAdapter(Context context)
	{
		this(context, new ArrayList());
	}

	public BaseListAdapter(Context context, List items)
	{
		this.items = items;
	}

	public void setItems(List items)
	{
		this.items = items;
		notifyDataSetChanged();
	}

	public int getCount()
	{
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position)
	{
		return items.get(position);
	}

	public long getItemId(int position)
	{
		// The position serves as the id, so ids follow row order and carry over to different items
		// after setItems.
		return position;
	}
}
