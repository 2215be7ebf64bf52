/*
 * Range face shown as a percentage bar. getRatio delegates to RangeColumn.rangeRatio, and the
 * value, the bar and the text color all derive from that one ratio. The Double.MAX_VALUE marker
 * means there is no range; it gives a null value and leaves the colors untouched.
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

import obtator.jutils.ColorUtils;

class PercentBarColumnFace extends ColumnFace {

	protected PercentBarColumnFace(String name, String tip) {
		super(name, tip);
	}

	@Override
	public Object getValue(RowContext rowContext) {
		double ratio = getRatio(rowContext);
		// A ratio such as 0.25 is boxed to a Double, while the marker becomes null.
		return (ratio == Double.MAX_VALUE) ? null : ratio;
	}

	@Override
	public double getRatio(RowContext rowContext) {
		return RangeColumn.rangeRatio(rowContext);
	}
	
	@Override
	public void paintCell(Layout layout, RowContext rowContext, boolean disableAutoColors, Component cellRenderer) {
		double ratio = getRatio(rowContext);
		if (ratio != Double.MAX_VALUE) {
			Color fg = layout.getForeground();
			// The layout foreground read above is always replaced. Above the midpoint the text
			// gets a green tint scaled by the ratio; at or below it, a red shade. For example, 0.8
			// tints green and 0.5 shades red.
			if (ratio > 0.5) {
				fg = ColorUtils.tint(Color.green, ratio);
			} else {
				fg = ColorUtils.shade(Color.red, ratio);
			}
			Column.applyForeground(cellRenderer, fg);
			Column.applyBackground(cellRenderer, layout.getBackground());
		}
	}
	
	@Override
	public TableCellRenderer getCellRenderer(ColumnTableModel model) {
		return PercentBarRenderer.INSTANCE;
	}
	
	@Override
	public void renderCell(ColumnTableModel model, RowContext rowContext, Component cellRenderer, boolean isSelected,
			boolean isActive) {
		PercentBarRenderer r = (PercentBarRenderer) cellRenderer;
		// Unlike getValue, this passes the marker to the bar as is, without turning it into null.
		double value = getRatio(rowContext);
		r.value(value);
		RendererHelper.applyRenderer(rowContext, rowContext.getSnapshot(), cellRenderer);
	}
}
