/*
 * Its constructor ignores layout and mode; onLayoutUpdated does nothing.
 */
package trader.common.data.table;

import jcolumn.Layout;
import jtable.layout.LayoutMode;

public class LayoutTable {
	public LayoutTable(Layout layout, LayoutMode mode) {
	}

    public void onLayoutUpdated() {
    }
}
