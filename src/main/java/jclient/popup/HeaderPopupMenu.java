package jclient.popup;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ji18n.Language;

/**
 * Popup of a table header row with the one command that creates a header row; the handler of the
 * table does the work.
 */
public class HeaderPopupMenu extends JPopupMenu {

    /** Creates a header row in the table the popup was opened from. */
    public interface HeaderRowHandler {
        void onCreateHeaderRow(Component source);
    }

    private final HeaderRowHandler headerRowHandler;

    public HeaderPopupMenu(HeaderRowHandler handler) {
        headerRowHandler = handler;
        JMenuItem item = new JMenuItem(Language.get("Create_Header_Row"));
        item.addActionListener(new CreateHeaderRowListener(this));
        add(item);
    }

    public HeaderRowHandler getHeaderRowHandler() {
        return headerRowHandler;
    }

    public void hideMenu() {
        setVisible(false);
    }
}
