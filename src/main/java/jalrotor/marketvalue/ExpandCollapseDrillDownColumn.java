/*
 * Drill-down column for expanding and collapsing rows of an ExpandableModel. Releasing the mouse
 * on its cell asks the model's controller to toggle that row's index. Rendering writes the
 * controller's state text for the row into the cell's TextRenderer.
 */
package jalrotor.marketvalue;

import jalrotor.BasicDrillDownColumn;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jtable.basic.ColumnTableModel;
import jtable.basic.TextRenderer;
import jtable.expandable.ExpandableModel;

/**
 * Column to expand/collapse market value tables
 */
public class ExpandCollapseDrillDownColumn extends BasicDrillDownColumn {
	public ExpandCollapseDrillDownColumn() {
		super();
	}

	public ExpandCollapseDrillDownColumn(int id) {
		super(id);
	}

	@Override
	public void onMouseReleased(ColumnTableModel table, Object row, MouseEvent event) {
		ColumnTableModel tModel = table;
		if (MarketValueColumn.guard!=0||tModel instanceof ExpandableModel) {
			((ExpandableModel)tModel).getController().toggle(table.getRowIndex(row));
		}
	}

	@Override
	public void onRenderCell(ColumnTableModel table, Object row, Component c, boolean isSelected, boolean hasFocus) {
		ColumnTableModel tModel = table;
		if (tModel instanceof ExpandableModel) {
			TextRenderer t = (TextRenderer)c;
			ExpandableModel model = (ExpandableModel)tModel;
			// For a model that is not expandable the renderer's text is left as it was; the ""
			// concatenation turns a null state text into "null".
			t.setText(""+model.getController().getStateText(table.getRowIndex(row)));
		}
	}
}
