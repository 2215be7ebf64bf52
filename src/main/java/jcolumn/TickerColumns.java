package jcolumn;

/**
 * The ticker columns of a layout. ALL holds one column of each kind that a ticker row can show.
 */
public class TickerColumns extends Columns {
    public static final TickerColumns ALL = new TickerColumns();
}
