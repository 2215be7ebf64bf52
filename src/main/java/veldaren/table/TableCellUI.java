/*
 * A table UI that swaps in an OptionChainPanel as the renderer pane and computes the bounds of the
 * hovered cell. In expanded mode, a hovered TitlePane row has its rectangle widened from the row's
 * span start to an end column. That end column is found from the renderer's preferred width
 * through the row's columnIndexAt. Static bridges expose the expanded flag, a shared Point, the
 * table and the row model to other package classes.
 */
package veldaren.table;

import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import jclient.AppContext;

import jtable.jtsrow.RowTableModel;

import veldaren.plaf.BaseTableUI;

public class TableCellUI extends BaseTableUI {

	private RowTableModel model;
	
	private boolean expanded = false;
	
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
	
	/**
	 * The same instance is returned by every getPoint call.
	 */
	private final Point point = new Point(); 
	
	@Override
	public void installUI(JComponent c) {
		// Runs after the inherited install because BasicTableUI.installUI sets table and
		// rendererPane, which the next lines replace. The table model must be a RowTableModel, or
		// the cast fails.
		super.installUI(c);
		model = (RowTableModel)table.getModel();
		table.remove(rendererPane);
		rendererPane = new OptionChainPanel(this, null);
		table.add(rendererPane);
	}
	
	@Override
	public void uninstallUI(JComponent c) {
		super.uninstallUI(c);
		model = null;
	}

	@Override
	protected Rectangle getCellBounds() {
		final boolean byPass = StyledTextCell.bypassFlag;
		// The hovered point holds the column in x and the row in y.
		Point p = getHoveredCell();
		if (p == null)
			return null;
		Rectangle rect = table.getCellRect(p.y, p.x, true);
		if (!byPass) {
			if (expanded) {
				int row = p.y;
				if (row >= 0 && row < model.getRowCount()) {
					int col = p.x;
					Object rowObject = model.getRows().get(row);
					if (rowObject instanceof TitlePane) {
						TitlePane tp = (TitlePane)rowObject;
						Component renderer = table.getCellRenderer(row, col).
											getTableCellRendererComponent(
												table, null, true, true, row, col);
						// Uses the renderer's preferred width as an x position, so the TitlePane
						// row picks the column where its content would end.
						Point pt = new Point();
						pt.x = ((JComponent)renderer).getPreferredSize().width;
						adjustWidth(true, rect, col, 
									row, tp.columnIndexAt(table,pt,row), renderer);
					}
				}
			}

			// With bypassFlag clear, the rectangle is shrunk by one pixel in each direction.
			rect.width--;
			rect.height--;
		}
      		
		return rect;
	}

	/**
	 * With bypassFlag clear, only an expanded table and a valid TitlePane row are widened. The
	 * cell must lie between the span start and lastCol, and the rectangle then runs from the span
	 * column's left edge across those columns. If end is negative, it covers the table width. The
	 * spacing is subtracted either way.
	 */
	protected void adjustWidth(boolean byChange, Rectangle rect, int col, int row, int end, Component renderer) {
		final boolean byPass = StyledTextCell.bypassFlag;
		int check = expanded ? 1 : 0;
		if (!byPass) {
			if (!expanded || row < 0) {
				return;
			}
			check = row;
		}
		if (check < model.getRowCount()) {
			Object rowObj = model.getRows().get(row);
			if (!byPass && !(rowObj instanceof TitlePane)) {
				return;
			}
			TitlePane tp = (TitlePane)rowObj;
			Rectangle tableBounds = table.getBounds();

			int lastCol = end;
			int span = tp.getSpan();
			if (!byPass) {
				// a column left of the span widens the cell over the columns before the span
				if (col < span) {
					// For example, span 3 and col 1 give lastCol 2 and span 0, so columns 0
					// through 2 are covered whatever end was.
					lastCol = span - 1;
					span = 0;							
				}
				if (col < span || col > lastCol) {
					return;
				}
			} else if (col > span) {
				return;
			}

			int newWidth;
			if (byPass) {
				newWidth = end;
			} else if (end >= 0) {
				// Sums the widths of columns span through lastCol, capped at the table width. For
				// example, widths 50, 60 and 70 with span 0, lastCol 2 and spacing 1 give 179. An
				// exception ends the sum early.
				newWidth = 0;
				TableColumnModel columnModel = table.getColumnModel();
				int maxCol = columnModel.getColumnCount() - 1;
				
				for (int j = span; j <= Math.min(lastCol, maxCol); j++) {
					try {
						newWidth += columnModel.getColumn(j).getWidth();
					} catch (Exception e) {
						break;
					}
				}
				newWidth = Math.min(newWidth, tableBounds.width);
			} else {
				newWidth = tableBounds.width;
			}
			
			newWidth -= table.getIntercellSpacing().width;
			// The left edge of the span's first column in row 0 gives the x position, and column x
			// positions are the same in every row.
			rect.x = table.getCellRect(0, span, true).x;
			rect.width = newWidth;
		}
	}

	protected Font getHeaderFont() {
		return AppContext.getInstance().getBaseFont();
	}

	/**
	 * Static bridges for other package classes. getTable, getOwnerTable, getHostTable and
	 * getViewTable all return the same table field.
	 */
	static boolean isExpanded(TableCellUI ui) {
		return ui.expanded;
	}

	static Point getPoint(TableCellUI ui) {
		return ui.point;
	}

	static JTable getTable(TableCellUI ui) {
		return ui.table;
	}

	static RowTableModel getModel(TableCellUI ui) {
		return ui.model;
	}

	static JTable getOwnerTable(TableCellUI ui) {
		return ui.table;
	}

	static JTable getHostTable(TableCellUI ui) {
		return ui.table;
	}

	static JTable getViewTable(TableCellUI ui) {
		return ui.table;
	}

}
