/*
 * Row action that turns issuer fundamentals off; RowColumnFlags passes it to forEachRow.
 */
package jtable.row;

import jclient.RowContext;
import jclient.LayoutListener;

class DisableIssuerFundamentalsAction implements LayoutListener {

	public void applyLayout( RowContext row) {
		row.disableIssuerFundamentals();
	}

}
