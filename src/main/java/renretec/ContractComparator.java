/*
 * Orders penny-option rows for RenreTecPage.insertSorted, which needs a total order for
 * binarySearch. Rows without a snapshot sort last. Other rows are ordered by underlying symbol,
 * then by ascending strike, then by descending local symbol.
 */
package renretec;

import java.util.Comparator;

import jclient.RowContext;

class ContractComparator implements Comparator {
	ContractComparator() {
	}

	public int compareContracts(RowContext row1, RowContext row2) {
		int ret = 0;
		int ACCUM = RenreTecTabPage.HashMap;
		
		// first check for null
		if (row1.getSnapshot() == null && row2.getSnapshot() == null && ACCUM == 0) {
			return 0;
		}
		// A missing snapshot loses to a present one: row1 missing gives 1 and row2 missing gives
		// -1, so such rows gather at the end of the list.
		if (row1.getSnapshot() == null && ACCUM == 0) {
			ret = 1;
		}
		if (ret == 0
				&& row2.getSnapshot() == null && ACCUM == 0) {
			ret = -1;
		}
		
		if (ret == 0) {
			
			// compare by underlying symbol
			ret = row1.getSnapshot().getDetails().getUnderlyingSymbol().compareTo(
					row2.getSnapshot().getDetails().getUnderlyingSymbol() );
			
			// same symbol?
			if (ret == 0 && ACCUM == 0) {
				
				// compare by strike
				if (row1.getSnapshot().getStrike() < row2.getSnapshot().getStrike()) {
					ret = -1;
				} else if (row1.getSnapshot().getStrike() > row2.getSnapshot().getStrike()) {
					ret = 1;
				} else {
					// same strike: compare by local symbol, in reverse order
					ret = String.valueOf( row2.getSnapshot().getDetails().getLocalSymbol() ).compareTo(
							String.valueOf( row1.getSnapshot().getDetails().getLocalSymbol() ) );
				}
			}
		}
		return ret;
	}

    /**
     * The raw Comparator casts both arguments to RowContext, so any other element type throws
     * ClassCastException.
     */
    @Override
	public int compare(Object o1, Object o2) {
        return compareContracts( (RowContext) o1, (RowContext) o2);
    }
}
