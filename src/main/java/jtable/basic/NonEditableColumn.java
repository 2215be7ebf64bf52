/*
 * Supplies defaults for a column whose cells are shown but never edited: plain text through the
 * shared TextRenderer instance, no editor, no footer or tooltip, empty edit and value-set
 * callbacks, row height zero and not required, so subclasses give the caption and how each cell is
 * rendered.
 */
package jtable.basic;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public abstract class NonEditableColumn extends ShowableColumn {
    public String getFooterText(ColumnTableModel model) {
        return null;
    }

    public String getTooltip(ColumnTableModel model, Object config, MouseEvent e) {
        return null;
    }

    public TableCellRenderer getRenderer(ColumnTableModel model) {
        return TextRenderer.INSTANCE;
    }

    public boolean isEditable(ColumnTableModel model, Object config) {
        return false;
    }

    public TableCellEditor getEditor(ColumnTableModel model, Object config) {
        return null;
    }

    public void onEditCell(ColumnTableModel model, Object config, Component comp, boolean isSelected) {
    }

    public void onValueSet(ColumnTableModel model, Object config, Object aValue) {
    }

    public int getRowHeight() {
        return 0;
    }

    public boolean isRequired() {
        return false;
    }
}
