/*
 * Re-fits the table size each time the expansion state reports a change, such as rows expanding or
 * collapsing.
 */
package jalrotor.marketvalue;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TableResizeListener implements ChangeListener {

	final MarketValueTable table;
	
	TableResizeListener(MarketValueTable table) {
		this.table=table;
	}
	
	public void stateChanged(ChangeEvent e) {
		table.optimizeSize();
	}
}
