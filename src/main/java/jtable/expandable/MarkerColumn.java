/*
 * Describes the marker column: empty header text, a fixed 20-pixel row height, and the shared
 * marker renderer from ExpandableJtsTableModel. Footer and tooltip show the same localized hint,
 * and the empty onRenderCell adds nothing per cell.
 */
package jtable.expandable;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.NonEditableColumn;

class MarkerColumn extends NonEditableColumn {
    public String getHeaderText() {
        return "";
    }

    @Override
    public int getRowHeight() {
        return 20;
    }

    @Override
    public TableCellRenderer getRenderer(ColumnTableModel model) {
        return ExpandableJtsTableModel.getMarkerRenderer();
    }

    public void onRenderCell(ColumnTableModel model, Object rowObject, Component component, boolean renderingPrint, boolean selected) {
    }

    @Override
    public String getFooterText(ColumnTableModel mdl) {
        return Language.get("Uncheck_to_hide_items");
    }

    @Override
    public String getTooltip(ColumnTableModel mdl, Object rowObject, MouseEvent event) {
        return Language.get("Uncheck_to_hide_items");
    }
}
