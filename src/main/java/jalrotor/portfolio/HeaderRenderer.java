/*
 * Wraps another header renderer: the delegate draws each header cell, and the sort icon that
 * PortfolioTable.sortIconOf gives for that column is then set on the result.
 */
package jalrotor.portfolio;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The table's header renderer with the sort icon of the model's sort column.
 */
class HeaderRenderer implements TableCellRenderer {
	final PortfolioTable table;

	private final TableCellRenderer delegate;

	HeaderRenderer(PortfolioTable table, TableCellRenderer delegate) {
		this.table = table;
		this.delegate = delegate;
	}

	public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component c = this.delegate.getTableCellRendererComponent(t, value, isSelected, hasFocus, row, column);
		// Only a JLabel can take an icon; any other component is returned as the delegate drew it.
		if (c instanceof JLabel) {
			((JLabel) c).setIcon(PortfolioTable.sortIconOf(this.table, column));
		}
		return c;
	}
}
