/*
 * A JTable over a ContentRefreshTask's model whose editing and rendering follow that task's row
 * array. Each table row index is used directly as an index into that array, so the array and the
 * model must stay the same length and order.
 */
package feature.configure.panels.generic;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import feature.messages.Messages;

/**
 * Table whose cell editing and rendering depend on the owner's row data.
 */
final class ConfigTable extends JTable {	
	/**
	 * One wrapper shared by all cells. getCellRenderer rewraps it on each call, so a returned
	 * renderer is only valid until the next call.
	 */
	private final RendererWrapper rendererWrapper;
	final ContentRefreshTask owner;

	private ConfigTable(ContentRefreshTask field) {
		super(ContentRefreshTask.getModel(field));
		this.owner = field;
		rendererWrapper = new RendererWrapper(field, null);
	}

	ConfigTable(ContentRefreshTask field, AccessMarker marker) {
		this(field);
	}

	/**
	 * @see javax.swing.JTable#isCellEditable(int, int)
	 */
	@Override
	public boolean isCellEditable(int row, int column) {
		// Worked out before the flag check, so the row lookup runs on every call. A row index
		// outside the rows array throws here.
		boolean nonTraderWorkstationField = !Messages.lookup(
				ContentRefreshTask.getRows(owner)[row].getKey())
				.isTraderWorkstationField();
		if (ConfigPanel.flag) {
			// With the flag set, only odd-numbered columns are editable: columns 1 and 3 yes,
			// columns 0 and 2 no.
			return (column & 1) != 0;
		}
		// Otherwise only column 2 is editable, and only for rows that are not read-only. It also
		// needs the owner's panel to be enabled, unless the row's key is not a trader-workstation
		// field. Example: a read-only row in column 2 gives false whatever the panel state.
		return column == 2
				&& !ContentRefreshTask.getRows(owner)[row].isReadOnly()
				&& (ContentRefreshTask.getPanel(owner).isEnabled()
						|| nonTraderWorkstationField);
	}

	/**
	 * @see javax.swing.JTable#getCellRenderer(int, int)
	 */
	@Override
	public TableCellRenderer getCellRenderer(int row, int column) {
		// The default renderer for the cell is wrapped together with the row's read-only state.
		rendererWrapper.wrap(super.getCellRenderer(row,
				column), ContentRefreshTask.getRows(owner)[row].isReadOnly());
		return rendererWrapper;
	}

}
