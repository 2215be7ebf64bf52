/*
 * Accepts a row only when its snapshot's contract is not closed and the snapshot is active.
 */
package trader.common.data.table;

import jclient.Contract2;
import jclient.RowContext;
import jclient.RowFilter;

class ActiveRowFilter implements RowFilter {

	public boolean accepts(RowContext row) {
		return Contract2.isClosed(row.getSnapshot()) ? false : row.getSnapshot().isActive();
	}

}
