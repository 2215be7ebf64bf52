package trader.common;

/**
 * The number of rows a window factory opens its windows with.
 */
public class RowCount {
    private final int count;

    public RowCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
