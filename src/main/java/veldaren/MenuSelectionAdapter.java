package veldaren;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/** A menu listener that does nothing; subclasses answer the events they need. */
public class MenuSelectionAdapter implements MenuListener {
    public void menuSelected(MenuEvent e) {
    }

    public void menuDeselected(MenuEvent e) {
    }

    public void menuCanceled(MenuEvent e) {
    }
}
