package jcolumn;

import java.awt.Component;

import belvalio.IPriceFormatter;

import jclient.AppContext;
import jclient.Order;

/**
 * Gives a rendered price cell the price style of its order's contract, as CellStyler does for the
 * order columns.
 */
public class PriceCellStyler {
    public static void apply(Component cell, AppContext context, IPriceFormatter formatter, Order order) {
        CellStyler.apply(cell, order);
    }
}
