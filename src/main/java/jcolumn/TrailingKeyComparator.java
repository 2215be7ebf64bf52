package jcolumn;

import java.util.Comparator;

import jclient.RowContext;

import jfix.TrailingKey;

class TrailingKeyComparator implements Comparator
{
	final TrailingKeyColumn column;

	TrailingKeyComparator(final TrailingKeyColumn column)
	{
		this.column = column;
	}

	public int compareKeys(final RowContext rowContext1, final RowContext rowContext2)
	{
		final TrailingKey key1 = TrailingKeyColumn.getTrailingKey(rowContext1);
		final TrailingKey key2 = TrailingKeyColumn.getTrailingKey(rowContext2);
		// A missing first key returns 1 and a missing second key returns -1 (0 when both are missing),
		// so rows without a key sort after rows with one.
		if(key1 == null) return key2 == null ? 0 : 1;
		if(key2 == null) return -1;
		return key1.compareKeys(key2);
	}

	public int compare(final Object object1, final Object object2)
	{
		// Elements that are not RowContext fail the cast with ClassCastException.
		return compareKeys((RowContext)object1, (RowContext)object2);
	}
}
