/*
 * Grid of GameInfo items with a delayed, keyword-based search. allItems is filled once from the
 * database by getData. SearchTask builds a parallel titles list, so titles.get(i) belongs to
 * allItems.get(i). It collects the matches and reorders them with filterItems before handing them
 * to the adapter. resetSearch hands the full list back to the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class DataGridView extends FrameLayout implements View.OnClickListener 
{
	/**
	 * Cleared by DataLoadTask before its first load.
	 */
	public boolean initialLoad=true;
	int categoryId;
	int sourceId;
	GridView gridView;
	DataGridAdapter adapter;
	final List allItems = new ArrayList();
	/**
	 * Reassigned by SearchTask to the reordered list that filterItems returns.
	 */
	List searchResults= new ArrayList();
	/**
	 * Titles cache, built once by SearchTask; its positions follow allItems.
	 */
	final List titles = new ArrayList();
	
	public DataGridView(Context context, int categoryId, int sourceId, String string) 
	{
		super(context);
		this.categoryId = categoryId;
		this.sourceId = sourceId;
		
        LayoutInflater.from(context).inflate(LayoutResources.data_view_item, this);
        gridView = (GridView)findViewById(IdResources.gridView);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        
        adapter = new DataGridAdapter(this);
        adapter.setItems(allItems);
        gridView.setAdapter(adapter);
	}

	
	public void onClick(View v) 
	{
	}
	
	public void search(String key)
	{
		// Each call posts its own task 150 ms later; earlier posted searches still run.
		this.postDelayed(new SearchTask(this, key), 150);
	}


	/**
	 * Reorders matches so titles starting with the key come first, shortest first, followed by the
	 * other matches in their original order. For example, with key "ab", titles
	 * ["xab","abcd","ab"] and indexes [0,1,2], the prefix matches are "abcd"(1) and "ab"(2),
	 * sorted to [2,1]. The result is the items at [2,1,0].
	 */
	final List filterItems(String key, List matchedTitles, List indexes) 
	{
		//split titles by whether they start with the key
		List resultTitles = new ArrayList();
		List unmatchedTitles = new ArrayList();
		List resultIndexes = new ArrayList();
		List unmatchedIndexes = new ArrayList();
		
		int length = key.length();
		for(int i=0; i<matchedTitles.size(); i++)
		{
			String title = (String)matchedTitles.get(i);
			// Each title passed here contains the key, so it is at least as long as the key and
			// this prefix cut stays in range.
			CharSequence temp = title.subSequence(0, length);
			if(temp.toString().equals(key))
			{
				resultTitles.add(title);
				resultIndexes.add(indexes.get(i));
			}
			else
			{
				unmatchedTitles.add(title);
				unmatchedIndexes.add(indexes.get(i));
			}
		}
		
		String[] matched = new String[resultTitles.size()];
		int[] marked = new int[resultIndexes.size()];
		for(int i=0; i<resultTitles.size(); i++)
		{
			matched[i] = (String)resultTitles.get(i);
			marked[i] = (Integer)resultIndexes.get(i);
		}
		
		//sort prefix matches by title length
		for(int i=0; i<matched.length-1; i++)
		{
			for(int j=i+1; j<matched.length; j++)
			{
				// The check uses >=, so equal-length titles are swapped too; their relative order
				// may change.
				if(matched[i].length() >= matched[j].length())
				{
					String temp = matched[j];
					matched[j] = matched[i];
					matched[i] = temp;
					
					int mark = marked[j];
					marked[j] = marked[i];
					marked[i] = mark;
				}
			}
		}
		
		List mergedIndexes = new ArrayList();
		for(int i=0; i<marked.length; i++)
		{
			mergedIndexes.add(marked[i]);
		}
		mergedIndexes.addAll(unmatchedIndexes);
		
		List list = new ArrayList();
		for(int i=0; i<mergedIndexes.size(); i++)
		{
			// The indexes point into allItems, so the result holds the original item objects.
			list.add(allItems.get((Integer) mergedIndexes.get(i)));
		}
		return list;
	}
	
	final void getData() 
	{
		long time = System.currentTimeMillis();
		// Loads only while allItems is empty, so repeated calls from searches do not query again.
		if(allItems.size() <= 0)
		{
			allItems.clear();
		
			// The first load in the process queries by sourceId and sets the global flag; every
			// later empty grid queries by categoryId.
			if(AppState.dataLoaded)
			{
				allItems.addAll(AppManager.getInstance().getDatabase().queryByCategory(categoryId));
			}
			else
			{
				allItems.addAll(AppManager.getInstance().getDatabase().queryBySource(sourceId));
				AppState.dataLoaded = true;
			}
			
			CommonUtils.log("search data time:"+(System.currentTimeMillis()-time));
			adapter.setItems(allItems);
			adapter.notifyDataSetChanged();
			CommonUtils.log("init data time:"+(System.currentTimeMillis()-time));
		}
	}
	
	public void resetSearch(String key) 
	{
		gridView.setVisibility(View.VISIBLE);
		adapter.setItems(allItems);
		adapter.notifyDataSetChanged();
		searchResults.clear();
	}

	public void scheduleLoad() 
	{
		// The load runs on the view's message queue after the current work, not inside this call.
		this.post(new DataLoadTask(this));
	}
}
