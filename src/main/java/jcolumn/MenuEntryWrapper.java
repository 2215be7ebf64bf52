package jcolumn;

/**
 * A column listed under one chooser category.
 */
public class MenuEntryWrapper extends MenuEntryCollection {
    public MenuEntryWrapper(MenuEntry entry) {
        super(entry);
    }
}
