package veldaren;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/** A popup menu listener that does nothing; subclasses answer the events they need. */
public class PopupMenuAdapter implements PopupMenuListener {
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
    }
}
