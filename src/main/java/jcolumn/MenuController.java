package jcolumn;

/**
 * A column chooser category of its own kind.
 */
public class MenuController extends MenuEntry {
    public MenuController(int id, String key) {
        super(id, key);
    }
}
