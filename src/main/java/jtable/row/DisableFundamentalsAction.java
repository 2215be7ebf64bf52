/*
 * Row action that turns fundamentals off; RowColumnFlags passes it to forEachRow.
 */
package jtable.row;

import jclient.RowContext;
import jclient.LayoutListener;

class DisableFundamentalsAction implements LayoutListener {

	public void applyLayout( RowContext row) {
		row.disableFundamentals();
	}

}
