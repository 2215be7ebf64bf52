/*
 * Supplies defaults for a column whose cells can be edited: plain text through the shared
 * TextRenderer instance, the shared MiscCellEditor.TEXT editor for every row, no footer or
 * tooltip, row height and priority zero, and not required.
 */
package jtable.basic;

import java.awt.event.MouseEvent;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public abstract class EditableColumn extends ShowableColumn {
    public int getRowHeight() {
        return 0;
    }

    public TableCellRenderer getRenderer(ColumnTableModel model) {
        return TextRenderer.INSTANCE;
    }

    /**
     * True for every row; a subclass overrides this to lock single cells.
     */
    public boolean isEditable(ColumnTableModel model, Object config) {
        return true;
    }

    public TableCellEditor getEditor(ColumnTableModel model, Object config) {
        return MiscCellEditor.TEXT;
    }

    public String getFooterText(ColumnTableModel model) {
        return null;
    }

    public String getTooltip(ColumnTableModel model, Object row, MouseEvent e) {
        return null;
    }

    public int getPriority() {
        return 0;
    }

    public boolean isRequired() {
        return false;
    }
}
