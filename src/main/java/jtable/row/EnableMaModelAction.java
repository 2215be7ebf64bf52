/*
 * Row action that turns the MA model on; RowColumnFlags passes it to forEachRow.
 */
package jtable.row;

import jclient.RowContext;
import jclient.LayoutListener;

class EnableMaModelAction implements LayoutListener {

	public void applyLayout( RowContext row) {
		row.enableMaModel();
	}

}
