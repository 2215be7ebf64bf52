/*
 * Range face drawn as a cylinder. The row's range ratio from RangeColumn becomes a GraphPoint
 * whose first coordinate is fixed at 0.5, and the shared CylinderRenderer draws that point.
 * Painting always sets blue text on the layout background.
 */
package jcolumn.graphic;

import java.awt.Color;
import java.awt.Component;

import javax.swing.table.TableCellRenderer;

import jclient.RendererHelper;
import jclient.RowContext;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.ColumnTableModel;

class CylinderColumnFace extends ColumnFace {
	
	protected CylinderColumnFace(String name, String tip) {
		super(name, tip);
	}

	@Override
	public Object getValue(RowContext rowContext) {
		Object res = null;
		double ratio = RangeColumn.rangeRatio(rowContext);
		// Double.MAX_VALUE is the no-range marker, for example when the row has no snapshot; in
		// that case the value stays null.
		if (ratio != Double.MAX_VALUE) {
			res = new GraphPoint(0.5, ratio);
		}
		return res;
	}

	@Override
	public TableCellRenderer getCellRenderer(ColumnTableModel model) {
		return CylinderRenderer.INSTANCE;
	}

	@Override
	public void renderCell(ColumnTableModel model, RowContext rowContext, Component cellRenderer, boolean isSelected,
			boolean isActive) {
		// The cast only succeeds when the component is the CylinderRenderer that getCellRenderer
		// returns for this face.
		CylinderRenderer r = (CylinderRenderer)cellRenderer;
		Object graphPoint = getValue(rowContext);
		// A null value passes through the cast, so the renderer receives null when no ratio
		// exists.
		r.data((GraphPoint) graphPoint);
		RendererHelper.applyRenderer(rowContext, rowContext.getSnapshot(), cellRenderer);
	}

	@Override
	public void paintCell(Layout layout, RowContext rowContext, boolean disableAutoColors, Component cellRenderer) {
		Column.applyForeground(cellRenderer, Color.blue);
		Column.applyBackground(cellRenderer, layout.getBackground());
	}
}
