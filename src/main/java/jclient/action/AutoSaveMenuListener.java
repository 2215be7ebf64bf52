package jclient.action;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import jclient.AppContext;

/**
 * Checks the auto-save item from the session's setting each time the file menu opens.
 */
public class AutoSaveMenuListener implements MenuListener {
    final FileMenu owner;

    AutoSaveMenuListener(FileMenu menu) {
        owner = menu;
    }

    public void menuSelected(MenuEvent e) {
        FileMenu.getAutoSaveMenu(owner).setSelected(AppContext.getInstance().isAutoSaveSettings());
    }

    public void menuDeselected(MenuEvent e) {
    }

    public void menuCanceled(MenuEvent e) {
    }
}
