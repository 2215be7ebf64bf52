/*
 * Row action that turns volatility on; RowColumnFlags passes it to forEachRow.
 */
package jtable.row;

import jclient.RowContext;
import jclient.LayoutListener;

class EnableVolatilityAction implements LayoutListener {

	public void applyLayout( RowContext row) {
		row.enableVolatility();
	}

}
