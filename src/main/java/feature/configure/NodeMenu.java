package feature.configure;

import javax.swing.JPopupMenu;

/**
 * Popup menu of the configuration tree: the tree actions that apply to the node pressed on.
 */
public class NodeMenu {
    private final JPopupMenu popupMenu = new JPopupMenu();

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }
}
