package jclient.popup;

import javax.swing.JPopupMenu;

/**
 * A component that owns a popup menu and can show it relative to a reference object, or hide it.
 */
public interface PopupMenuHolder {

    public JPopupMenu getPopupMenu();

    public void showPopup(Object reference);

    public void hidePopup();

    /** Clears what the menu shows for its last target. */
    public void reset();

}
