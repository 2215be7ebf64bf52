/*
 * Row matcher whose accept returns true for every row; RowCollection shares one instance as
 * ACCEPT_ALL.
 */
package trader.common.data.table;

import jclient.RowContext;

class AcceptAllFilter implements RowMatcher {
	
	AcceptAllFilter() {
	}
	
	public boolean accept(final RowContext row) {
		return true;
	}
}
