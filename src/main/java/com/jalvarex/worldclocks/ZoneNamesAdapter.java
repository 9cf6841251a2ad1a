package com.jalvarex.worldclocks;

import unnamed.ArrayList;
import unnamed.Context;
import unnamed.Filter;

// This class was built from source with unresolved compilation problems, so every member throws.
public class ZoneNamesAdapter
{

	/**
	 * Throws java.lang.Error for every argument pair, so a catch (Exception) does not stop it.
	 */
	public ZoneNamesAdapter(Context context, int textViewResourceId)
	{
		throw new Error("Unresolved compilation problems: \n\tThe type java.lang.Object cannot be resolved. It is indirectly referenced from required .class files\n\tThe import java.util cannot be resolved\n\tThe import java.util cannot be resolved\n\tThe import android.content cannot be resolved\n\tThe import android.widget cannot be resolved\n\tThe import android.widget cannot be resolved\n\tThe import android.widget cannot be resolved\n\tArrayAdapter cannot be resolved to a type\n\tString cannot be resolved to a type\n\tFilterable cannot be resolved to a type\n\tContext cannot be resolved to a type\n\tContext cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tArrayAdapter<String> cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tString cannot be resolved to a type\n\tArrayAdapter<String> cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tArrayAdapter<String> cannot be resolved to a type\n\tFilter cannot be resolved to a type\n");
	}

	/**
	 * Throws Error whether d is null, empty or filled, so the list is never stored.
	 */
	public ZoneNamesAdapter(Context context, int messageid, ArrayList<String> d)
	{
		throw new Error("Unresolved compilation problems: \n\tThe type java.lang.Object cannot be resolved. It is indirectly referenced from required .class files\n\tThe import java.util cannot be resolved\n\tThe import java.util cannot be resolved\n\tThe import android.content cannot be resolved\n\tThe import android.widget cannot be resolved\n\tThe import android.widget cannot be resolved\n\tThe import android.widget cannot be resolved\n\tArrayAdapter cannot be resolved to a type\n\tString cannot be resolved to a type\n\tFilterable cannot be resolved to a type\n\tContext cannot be resolved to a type\n\tContext cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tArrayAdapter<String> cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tString cannot be resolved to a type\n\tArrayAdapter<String> cannot be resolved to a type\n\tOverride cannot be resolved to a type\n\tArrayAdapter<String> cannot be resolved to a type\n\tFilter cannot be resolved to a type\n");
	}

	/**
	 * Throws Error, so no count, not even zero, is ever returned.
	 */
	public int getCount()
	{
		throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tArrayAdapter<String> cannot be resolved to a type\n");
	}

	/**
	 * Throws Error for every position, in range or not, instead of an index exception.
	 */
	public String getItem(int position)
	{
		throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tString cannot be resolved to a type\n\tArrayAdapter<String> cannot be resolved to a type\n");
	}

	public long getItemId(int position)
	{
		throw new Error("Unresolved compilation problems: \n\tOverride cannot be resolved to a type\n\tArrayAdapter<String> cannot be resolved to a type\n");
	}

	/**
	 * Throws Error, so no Filter, and no null, is ever returned.
	 */
	public Filter getFilter()
	{
		throw new Error("Unresolved compilation problem: \n\tFilter cannot be resolved to a type\n");
	}

}
