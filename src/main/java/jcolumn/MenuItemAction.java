package jcolumn;

/**
 * A column chooser category of its own kind.
 */
public class MenuItemAction extends MenuEntry {
    public MenuItemAction(int id, String key) {
        super(id, key);
    }
}
