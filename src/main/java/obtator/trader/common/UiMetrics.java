package obtator.trader.common;

import java.awt.Dimension;

/**
 * Sizes of the layout.
 */
public class UiMetrics {
    /** The gap the quote matrix's row layout leaves between its tables (QuoteMatrixRowLayout: 10). */
    public static final Dimension GAP = new Dimension(10, 10);
}
