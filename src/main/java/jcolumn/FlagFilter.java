package jcolumn;

/**
 * The categories of a column that is offered only with all of them.
 */
public class FlagFilter extends MenuEntryCollection {
    public FlagFilter(MenuEntry entry) {
        super(entry);
    }

    public FlagFilter(MenuEntry[] entries) {
        super(entries);
    }
}
