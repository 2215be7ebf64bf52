/*
 * Row action that turns the MA model off; RowColumnFlags passes it to forEachRow.
 */
package jtable.row;

import jclient.RowContext;
import jclient.LayoutListener;

class DisableMaModelAction implements LayoutListener {

	public void applyLayout( RowContext row) {
		row.disableMaModel();
	}

}
