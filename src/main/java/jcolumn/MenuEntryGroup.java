package jcolumn;

/**
 * A column listed under several chooser categories.
 */
public class MenuEntryGroup extends MenuEntryCollection {
    public MenuEntryGroup(MenuEntry[] entries) {
        super(entries);
    }
}
