package jutils;

/**
 * The program's popup menus: its tracker keeps registered menus up to date.
 */
public class PopupManager {
    private final MenuTracker menuTracker = new MenuTracker();

    public MenuTracker getMenuTracker() {
        return menuTracker;
    }
}
