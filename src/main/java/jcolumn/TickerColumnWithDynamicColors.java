package jcolumn;

/**
 * A ticker column whose colours follow its values.
 */
public abstract class TickerColumnWithDynamicColors extends TickerColumn {
    public TickerColumnWithDynamicColors(int id, int key, MenuEntry entry) {
        super(id, key, entry);
    }
}
