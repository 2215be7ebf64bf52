/*
 * Table UI for the quote matrix that draws headers in the table's own font. For group renderers it
 * also hands over the paint rectangle from before widening.
 */
package trader.quotematrix;

import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;

import veldaren.table.HotkeyTableUI;

@SuppressWarnings("serial")
class QuoteMatrixCellRenderer extends HotkeyTableUI {

	private QuoteMatrixCellRenderer() {
	}

	@Override
	protected Font getHeaderFont() {
		if (this.table != null)
			return this.table.getFont();

		return super.getHeaderFont();
	}

	@Override
	protected void adjustWidth(boolean selected, Rectangle rect, int row, int level, int column, Component renderer) {
		Rectangle old = new Rectangle(rect);
		// A selected row is measured as if it sat in the last column, so its rectangle may grow.
		// If it grew, the group renderer gets the old rectangle; otherwise it gets null.
		super.adjustWidth(selected, rect, row, level, selected ? this.table.getColumnCount() - 1 : column, renderer);
		if (!(renderer instanceof QuoteMatrixSectionRow$SortableGroupRenderer))
			return;
		
		QuoteMatrixSectionRow$SortableGroupRenderer gr = (QuoteMatrixSectionRow$SortableGroupRenderer) renderer;
		gr.origPaintRectangle(rect.width > old.width ? old : null);
	}

	// package-level access to the private constructor
	QuoteMatrixCellRenderer(TableFocusListener unused) {
		this();
	}

}
