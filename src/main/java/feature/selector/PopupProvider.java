package feature.selector;

import javax.swing.JPopupMenu;

/**
 * Makes the menu a PopupButton shows, anew each time.
 */
public interface PopupProvider {
    JPopupMenu createPopupMenu();
}
