package pelbetec.selection;

/**
 * Accepts ticker selections supported by the index meter
 *
 */
class IndexMeterFilter implements SelectionPredicate{
    /**
     * Non-ticker selections, including order selections, are rejected before the index meter is
     * consulted.
     */
    public boolean matches(Selection selection) {
        return (selection.isTicker()) ? jindexmeter.IndexMeter.supports(selection.getTicker()) : false;
    }
}
