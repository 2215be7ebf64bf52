/*
 * Accepts a row exactly when BlotterActions.isApplicable reports that it applies.
 */
package feature.blotter;

import jclient.RowContext;

class BlotterRowFilter implements BlotterRowFilter2 {

	public boolean accepts(RowContext row) {
		return BlotterActions.isApplicable(row);
	}
}
