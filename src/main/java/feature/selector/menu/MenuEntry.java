package feature.selector.menu;

import javax.swing.JPopupMenu;

/**
 * An entry of a selector menu, with the popup it opens.
 */
public class MenuEntry {
    private final JPopupMenu popup;

    public MenuEntry(JPopupMenu popup) {
        this.popup = popup;
    }

    public JPopupMenu getPopup() {
        return popup;
    }

    public boolean isPopupVisible() {
        return popup != null && popup.isVisible();
    }
}
