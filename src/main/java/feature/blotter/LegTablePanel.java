package feature.blotter;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The scrolling leg price table of the blotter's order dialog.
 */
public class LegTablePanel extends JScrollPane {
	final OrderBlotterDialog owner;

	LegTablePanel(OrderBlotterDialog owner, JTable table) {
		super(table);
		this.owner = owner;
	}
}
