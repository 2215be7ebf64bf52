/*
 * Row action that turns volatility off; RowColumnFlags passes it to forEachRow.
 */
package jtable.row;

import jclient.RowContext;
import jclient.LayoutListener;

class DisableVolatilityAction implements LayoutListener {

	public void applyLayout( RowContext row) {
		row.disableVolatility();
	}

}
