/*
 * Orders rows by contract: when both rows have a snapshot of a supported security type, primary
 * security definitions sort after non-primary ones and the rest compare by sort key through
 * SortSupport.compareStrings. A row without a snapshot or with an unsupported type makes the pair
 * compare equal.
 */
package jcolumn;

import java.util.Comparator;

import jclient.RowContext;

import jcolumn.sort.SortSupport;

class ContractComparator implements Comparator
{
	public int compareRows(final RowContext row1, final RowContext row2)
	{
		if(row1.getSnapshot() == null) return (0);
		if(row1.getSnapshot().getSecType().isSupported())
		{
			if(row2.getSnapshot() == null) return (0);
			if(row2.getSnapshot().getSecType().isSupported())
			{
				if(row1.getSnapshot().getSecurityDef().isPrimary() && row2.getSnapshot().getSecurityDef().isPrimary()) return (0);
				// A primary row1 returns 1, so it sorts after a non-primary row2; the next line is
				// the mirror case.
				if(row1.getSnapshot().getSecurityDef().isPrimary()) return 1;
				if(row2.getSnapshot().getSecurityDef().isPrimary()) return -1;
				return (SortSupport.compareStrings(row1.getSnapshot().getSortKey(), row2.getSnapshot().getSortKey()));
			}
		}
		return 0;
	}

	public int compare(final Object object1, final Object object2)
	{
		return compareRows((RowContext)object1, (RowContext)object2);
	}
}
