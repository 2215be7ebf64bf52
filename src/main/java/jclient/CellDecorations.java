package jclient;

import java.awt.Component;

/**
 * What a column's renderer adds to a cell after its own styling: the missing-data marker that
 * RendererHelper puts on a row whose market data is not there (as LowColumn and LastPriceColumn
 * call it directly).
 */
public class CellDecorations {
    public static void apply(RowContext row, Contract2 contract, Component cell) {
        RendererHelper.applyRenderer(row, contract, cell);
    }

    /** An order's cell is decorated for the order's contract. */
    public static void apply(RowContext row, Order order, Component cell) {
        apply(row, order == null ? null : order.getContract(), cell);
    }
}
