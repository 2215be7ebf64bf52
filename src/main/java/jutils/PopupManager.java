package jutils;

import javax.swing.MenuSelectionManager;

/**
 * The program's popup menus: its tracker keeps registered menus up to date.
 */
public class PopupManager {
    private final MenuTracker menuTracker = new MenuTracker();

    public MenuTracker getMenuTracker() {
        return menuTracker;
    }

    /** Hides every popup menu that is open. */
    public static void hideAll() {
        MenuSelectionManager.defaultManager().clearSelectedPath();
    }
}
