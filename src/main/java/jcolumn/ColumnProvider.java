package jcolumn;

/**
 * The chooser categories that offer a column.
 */
public class ColumnProvider extends UbCollection {
    public ColumnProvider(MenuEntry[] entries) {
        super(entries);
    }
}
