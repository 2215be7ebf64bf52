/*
 * Row action that turns fundamentals on; RowColumnFlags passes it to forEachRow.
 */
package jtable.row;

import jclient.RowContext;
import jclient.LayoutListener;

class EnableFundamentalsAction implements LayoutListener {

	public void applyLayout( RowContext row) {
		row.enableFundamentals();
	}

}
