package norveza;

import java.awt.Component;

import javax.swing.JPanel;

import jtable.basic.ColumnList;

/**
 * The editor of the ladder's header: the panel over the header that holds the components of the
 * editable columns, the ladder's columns, and the column being edited (-1 for none).
 */
public class HeaderEditor {
    private final ClickTraderModel model;
    private final JPanel component = new JPanel(null);
    private int editingColumn = -1;

    public HeaderEditor(ClickTraderModel model) {
        this.model = model;
        component.setOpaque(false);
    }

    public Component getComponent() {
        return component;
    }

    public ColumnList getColumns() {
        return model.getColumns();
    }

    public int getEditingColumn() {
        return editingColumn;
    }

    /** Ends the edit under way: the column's component leaves the header. */
    public void stopEditing() {
        editingColumn = -1;
        component.removeAll();
        component.repaint();
    }
}
