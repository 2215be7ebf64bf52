/*
 * Row action that turns issuer fundamentals on; RowColumnFlags passes it to forEachRow.
 */
package jtable.row;

import jclient.RowContext;
import jclient.LayoutListener;

class EnableIssuerFundamentalsAction implements LayoutListener {

	public void applyLayout( RowContext row) {
		row.enableIssuerFundamentals();
	}

}
