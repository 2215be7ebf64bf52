package jcolumn;

/**
 * The chooser categories that a column is listed under.
 */
public class MenuEntryCollection extends UbCollection {
    public MenuEntryCollection(MenuEntry entry) {
        super(entry);
    }

    public MenuEntryCollection(MenuEntry[] entries) {
        super(entries);
    }
}
