/*
 * Turns a TableAction into a read-only column: the action gives the caption, row height and cell
 * drawing through a renderer built once from its presentation, and a click on a cell performs the
 * action with that row and a null third argument.
 */
package jtable.basic;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

public class TableActionColumn extends NonEditableColumn {
    private TableAction m_action;
    private ActionRenderer m_renderer;

    protected TableAction getAction() {
        return m_action;
    }

    public TableActionColumn(TableAction action) {
        m_action = action;
        m_renderer = new ActionRenderer(action.getPresentation());
    }

    public String getHeaderText() {
        return m_action.getName();
    }

    public int getRowHeight() {
        return m_action.getRowHeight();
    }

    /**
     * No button or click-count check is made here; each click that reaches the column runs the
     * action.
     */
    public void onMouseClicked(ColumnTableModel model, Object config, MouseEvent e) {
        m_action.perform(model, config, null);
    }

    public TableCellRenderer getRenderer(ColumnTableModel model) {
        return m_renderer;
    }

    public void onRenderCell(ColumnTableModel model, Object config, Component comp, boolean isSelected, boolean isFocused) {
        m_action.render(comp, config);
    }
}
