/*
 * Picks a string formatter for a row by FX section: the lot formatter for FxOrderRow rows in the
 * inverted section, and the snapshot formatter for every other row.
 */
package jcolumn.model;

import feature.fx.cell.SectionPanel;
import feature.fx.order.FxOrderRow;

import jclient.RowContext;

public abstract class SideFormatter {

    public static SideFormatter forOrder(RowContext row) {
        if (row instanceof FxOrderRow) {
            FxOrderRow orderRow = (FxOrderRow) row;

            if (orderRow.getSection() == SectionPanel.INVERTED) {
                return inverted;
            }
        }
        return direct;
    }

    private final String name;

    public SideFormatter(String name) {
        this.name = name;
    }

    public abstract String format(RowContext row, OrderAccessor accessor);

    @Override
    public String toString() {
        return "Transponder [" + name + "]";
    }

    /**
     * One shared instance of each serves every row, so format must take all its state from its
     * arguments.
     */
    private static final SideFormatter direct = new DirectFormatter("direct");
    private static final SideFormatter inverted = new InvertedFormatter("inverted");
}
