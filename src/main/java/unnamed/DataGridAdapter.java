/*
 * Supplies GameInfo cells to DataGridView's grid. DataGridView passes either the full item list or
 * the sorted search results through setItems, then calls notifyDataSetChanged. Each cell shows an
 * icon loaded from a local path, a short name, and an action button. The button is tagged with its
 * GameInfo so ActionClickListener can read it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class DataGridAdapter extends BaseAdapter 
{
	final DataGridView owner;
	
	DataGridAdapter(DataGridView owner)
	{
		this.owner = owner;
	}

	private List items;
	public void setItems(List items)
	{
		this.items = items;
	}
	
	public int getCount()
	{
		// A null list counts as zero items, so the grid can be bound before any list is set.
		return items != null && items.size()>0 ? items.size() : 0;
	}

	public Object getItem(int i) 
	{
		return items.get(i);
	}

	public long getItemId(int i) 
	{
		return i;
	}

	public View getView(int i, View view, ViewGroup parent) 
	{
		GameInfo info = (GameInfo)items.get(i);
		// Only null views are inflated; a recycled cell is rebound in full below.
		if(view==null)
		{
			view =  LayoutInflater.from(this.owner.getContext()).inflate(LayoutResources.data_list_item, parent, false);
		}
		
		ImageView logo = (ImageView)view.findViewById(IdResources.ivImg);
		String url = CommonUtils.toLocalPath(info.getIconUrl());
		Bitmap bitmap = FileUtils.loadBitmap(owner.getContext(), url);
		
		// With no bitmap, the image is cleared first, so a recycled cell does not keep another
		// item's icon, and the default background shows instead.
		if(bitmap!=null)
		{
			logo.setImageBitmap(bitmap);
		}
		else
		{
			logo.setImageDrawable(null);
			logo.setBackgroundResource(DrawableResources.wallpaper_default);
		}
			
		TextView tvShort = (TextView)view.findViewById(IdResources.tvCenter1);
		tvShort.setText(info.getShortName());
		
		Button btnAction = (Button)view.findViewById(IdResources.btnAction);
		btnAction.setTag(info);
		// A new listener is attached on every bind; each one refers back to this adapter, and
		// through it to the owning grid's ids.
		btnAction.setOnClickListener(new ActionClickListener(this));
		
		return view;
	}
}
