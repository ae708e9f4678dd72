/*
 * Runs one keyword search over a DataGridView. It loads the data if needed, builds the titles
 * cache once, and collects every item whose title contains the keyword. It then shows either the
 * matches, reordered by filterItems, or hides the grid when nothing matches. One second later it
 * sends what 16773128 to the page manager.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class SearchTask implements Runnable
{
	final DataGridView owner; 
	private final String keyword;
	
	SearchTask(DataGridView view, String key)
	{
		this.owner = view;
		this.keyword = key;
	}

	public void run()
	{
		// getData runs first so allItems is filled before the titles cache is built from it.
		owner.getData();
		owner.searchResults.clear();
		owner.gridView.setVisibility(View.GONE);
		
		List matchedTitles = new ArrayList();
		List matchedIndexes = new ArrayList();
		
		//get all names
		if(owner.titles.size()<=0)
		{
			for(int j=0; j<owner.allItems.size(); j++)
			{
				owner.titles.add(((GameInfo) owner.allItems.get(j)).getTitle());
			}
		}
		  
		for(int i=0; i<owner.titles.size(); i++)
		{
			String title = (String)owner.titles.get(i);
			// The match is a case-sensitive substring test. An empty keyword matches every
			// non-empty title; filterItems then orders all of them by length.
			if(!TextUtils.isEmpty(title) && title.contains(keyword))
			{
				owner.searchResults.add(owner.allItems.get(i));
				matchedIndexes.add(i);
				matchedTitles.add(title);
			} 
		}
		
		// With no matches the grid stays hidden while the adapter falls back to the full list.
		if(owner.searchResults==null || owner.searchResults.size()<=0)
		{
			owner.gridView.setVisibility(View.GONE);
			owner.adapter.setItems(owner.allItems);
		}
		else
		{
			owner.gridView.setVisibility(View.VISIBLE);
			//put titles starting with the keyword first
			owner.searchResults = owner.filterItems(keyword, matchedTitles, matchedIndexes);
			owner.adapter.setItems(owner.searchResults);
		}
		
		owner.adapter.notifyDataSetChanged();
		
		Message message = new Message();
		message.what = 16773128;
		AppManager.getInstance().getPageManager().sendMessageDelayed(message, 1000);
	}
}
