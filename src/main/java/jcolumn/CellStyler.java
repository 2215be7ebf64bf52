package jcolumn;

import java.awt.Component;

import jclient.Contract2;
import jclient.Order;

/**
 * Gives a price cell the price style of its row's contract (see FieldStyler).
 */
public class CellStyler {
    public static void apply(Component cell, Contract2 contract) {
        FieldStyler.apply(cell, contract);
    }

    public static void apply(Component cell, Order order) {
        FieldStyler.apply(cell, order == null ? null : order.getContract());
    }
}
