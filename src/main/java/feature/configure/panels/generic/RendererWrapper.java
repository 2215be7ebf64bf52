/*
 * Wraps any cell renderer so that a table can grey out the rows it marks read-only, without
 * changing the wrapped renderer.
 */
package feature.configure.panels.generic;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Hands rendering on to the renderer last wrapped; its component is disabled for a read-only row.
 */
public class RendererWrapper implements TableCellRenderer {
	final ContentRefreshTask owner;
	private TableCellRenderer renderer;
	private boolean readOnly;

	RendererWrapper(ContentRefreshTask owner, AccessMarker marker) {
		this.owner = owner;
	}

	void wrap(TableCellRenderer renderer, boolean readOnly) {
		this.renderer = renderer;
		this.readOnly = readOnly;
	}

	/**
	 * wrap must run before the first call because renderer starts out null; enabled is set on
	 * every call because a reused component keeps its last state.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component c = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		c.setEnabled(!readOnly);
		return c;
	}
}
