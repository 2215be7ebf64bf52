package veldaren;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

/**
 * Answers a table popup's questions about where it was opened: the table row it acts on (the
 * row that is selected when the popup shows, which the popup's mouse handler selects) and its
 * buttons by position.
 */
public class ChainTableHolder {
    private final JPopupMenu menu;

    public ChainTableHolder(JPopupMenu menu) {
        this.menu = menu;
    }

    public int getRowIndex() {
        Component invoker = menu.getInvoker();
        return invoker instanceof JTable ? ((JTable) invoker).getSelectedRow() : -1;
    }

    public AbstractButton getButtonAt(int index) {
        Component c = menu.getComponent(index);
        return c instanceof AbstractButton ? (AbstractButton) c : null;
    }
}
