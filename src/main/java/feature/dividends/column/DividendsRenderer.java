/*
 * Shared renderer for every dividend column. It draws the text through TextRenderer, then colours
 * unselected cells: editable ones with the current look's editable colours, others with read-only
 * colours. Because editability follows manual mode, the whole table changes colour when the mode
 * changes.
 */
package feature.dividends.column;

import java.awt.Component;

import javax.swing.JTable;

import jtable.basic.TextRenderer;

import veldaren.plaf.Flags;

public class DividendsRenderer extends TextRenderer {
	/**
	 * Every column's getRenderer returns this one instance, so colours are set again on each call
	 * rather than kept per cell.
	 */
	public static final DividendsRenderer INSTANCE = new DividendsRenderer();

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
	        int row, int column) {
		// With compareCount nonzero, the component is returned without calling super or setting
		// colours.
		boolean bypass = AbstractDividendsColumn.compareCount != 0;

		final TextRenderer b = this;
		if (!bypass) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

			// Selected cells keep the selection colours chosen by TextRenderer.
			if (!isSelected) {
				if (table.isCellEditable(row, column)) {
					this.setForeground( Flags.current().getEditableForeground());
					this.setBackground( Flags.current().getEditableBackground());
					if ( bypass) {
						this.setForeground( Flags.current().getReadOnlyForeground());
						this.setBackground( Flags.current().getReadOnlyBackground());
						}
				} else {
					this.setForeground( Flags.current().getReadOnlyForeground());
					this.setBackground( Flags.current().getReadOnlyBackground());
				}
			}
		}
		
		return b;
	}
}
