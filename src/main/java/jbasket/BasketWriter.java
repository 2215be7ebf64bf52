package jbasket;

import java.awt.Component;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;

import jclient.Contract2;
import jclient.Order;
import jclient.RowContext;

import jfix.CharUtils;

import jtable.basic.ColumnTableModel;

import jutils.Utils;

/**
 * Writes the orders of a table's rows (orders, or rows that hold one) to a basket file that
 * BasketReader reads: a header line, then one order a line, comma separated. Orders whose type the
 * filter excludes are left out.
 */
public class BasketWriter {
    public static final String COLUMNS = "Symbol,SecType,Exchange,Currency,Action,Quantity,OrderType,Price";

    /** False when the file cannot be written; interactive writing then shows why over the parent, else it is logged. */
    public static boolean write(Component parent, ColumnTableModel table, boolean interactive, String fileName, OrderTypeFilter filter) {
        PrintWriter out = null;
        try {
            out = new PrintWriter(new FileWriter(fileName));
            out.println(COLUMNS);
            for (Iterator it = table.rowIterator(); it.hasNext();) {
                Object row = it.next();
                Order order = row instanceof Order ? (Order) row : row instanceof RowContext ? ((RowContext) row).getOrder() : null;
                String type = order == null || order.getOrderType() == null ? null : order.getOrderType().getCode();
                if (order == null || order.getContract() == null || filter.isExcluded(type)) {
                    continue;
                }
                Contract2 c = order.getContract();
                int quantity = order instanceof BasketOrder ? ((BasketOrder) order).getTransmittedQuantity() : order.getQuantity();
                out.println(text(c.getSymbol()) + "," + (c.getSecType() == null ? "" : c.getSecType().getCode()) + ","
                        + text(order.getExchange() != null ? order.getExchange() : c.getExchange()) + "," + text(c.getCurrency()) + ","
                        + CharUtils.sideName(order.getSide()) + "," + quantity + "," + text(type) + ","
                        + (Utils.isValid(order.getPrice()) && order.getPrice() != 0 ? String.valueOf(order.getPrice()) : ""));
            }
            if (!out.checkError()) {
                return true;
            }
        } catch (IOException e) {
            Utils.logWarning(e);
        } finally {
            if (out != null) {
                out.close();
            }
        }
        String message = "can't write basket file " + fileName;
        Utils.warn(message);
        if (interactive) {
            Utils.showError(parent, message);
        }
        return false;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
