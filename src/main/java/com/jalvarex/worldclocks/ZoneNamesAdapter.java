/*
 * Serves the time-zone list to a ListView from its own lists rather than ArrayAdapter's storage:
 * getCount, getItem and getItemId all read shownNames. The filter scans allNames for names
 * containing the typed text, ignoring case, and swaps shownNames for the result, so allNames is
 * not changed and each filter starts from the full set.
 */
package com.jalvarex.worldclocks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

/**
 * The names of the time zones, filtered by the text that contains them, ignoring case.
 */
public class ZoneNamesAdapter extends ArrayAdapter<String> implements Filterable
{
	private final ArrayList<String> allNames;
	/**
	 * Starts as the same list as allNames and is later replaced, not edited, by each filter
	 * result.
	 */
	private ArrayList<String> shownNames;

	/**
	 * Lists every time zone id.
	 */
	public ZoneNamesAdapter(Context context, int textViewResourceId)
	{
		this(context, textViewResourceId, new ArrayList<String>(Arrays.asList(TimeZone.getAvailableIDs())));
	}

	public ZoneNamesAdapter(Context context, int textViewResourceId, ArrayList<String> names)
	{
		// The base adapter is given no items; the overrides below supply the count and the items.
		super(context, textViewResourceId);
		allNames = names;
		shownNames = names;
	}

	@Override
	public int getCount()
	{
		return shownNames.size();
	}

	@Override
	public String getItem(int position)
	{
		return shownNames.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are positions in the shown list, so the same zone can get a different id after
		// filtering.
		return position;
	}

	/**
	 * Keeps the names that contain the typed text, ignoring case; an empty text keeps them all.
	 */
	@Override
	public Filter getFilter()
	{
		return new Filter()
		{
			@Override
			protected FilterResults performFiltering(CharSequence constraint)
			{
				ArrayList<String> kept = new ArrayList<String>();
				// Lower-casing both sides makes matching ignore case, e.g. "tok" keeps Asia/Tokyo;
				// a null text is treated as empty and keeps every name.
				String typed = constraint == null ? "" : constraint.toString().toLowerCase();
				for (String name : allNames)
				{
					if (name.toLowerCase().contains(typed))
						kept.add(name);
				}
				FilterResults results = new FilterResults();
				results.values = kept;
				results.count = kept.size();
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results)
			{
				// Runs on the UI thread; replacing the list and then notifying makes the ListView
				// redraw from the new names.
				shownNames = (ArrayList<String>) results.values;
				notifyDataSetChanged();
			}
		};
	}

}
