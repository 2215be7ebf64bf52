package jclient.action;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Brings the file menu's items up to date each time it opens.
 */
public class FileMenuListener implements MenuListener {
    final FileMenu owner;

    FileMenuListener(FileMenu menu) {
        owner = menu;
    }

    public void menuSelected(MenuEvent e) {
        owner.updateEnabled();
    }

    public void menuDeselected(MenuEvent e) {
    }

    public void menuCanceled(MenuEvent e) {
    }
}
