/*
 * Loads a basket file into BasketOrder objects. read takes the first line as column names, then
 * hands each further non-blank line to parse, which pairs values with names by position. Lines
 * that parse rejects are reported and skipped, and an empty or unreadable file gives null through
 * fail. setFileName must be called before read.
 */
package jbasket;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import jclient.Contract2;

import jfix.CharUtils;

import jutils.Utils;

/**
 * Reads the orders of a basket file as BasketWriter writes it: a header line naming the columns
 * (BasketWriter.COLUMNS, in any order), then one order a line, comma separated. Each order gets the
 * reader's scale as its user fraction of the size.
 */
public class BasketReader {
    private String fileName;
    /**
     * Becomes each order's user fraction: with 0.5, a line of quantity 200 is sent as
     * Math.round(200 * 0.5) = 100.
     */
    private float scale = 1f;
    private boolean interactive = true;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /** Interactive reading shows what went wrong over the parent; otherwise it is only logged. */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /** The file's orders; null when the file cannot be read or is empty. A line that is no order is skipped. */
    public ArrayList read(Component parent) {
        ArrayList orders = new ArrayList();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(fileName));
            String line = in.readLine();
            if (line == null) {
                return fail(parent, "empty basket file " + fileName);
            }
            // The -1 limit keeps trailing empty fields, so column positions line up with the
            // values, which are split the same way below.
            String[] header = line.split(",", -1);
            int lineNo = 1;
            while ((line = in.readLine()) != null) {
                lineNo++;
                if (line.trim().length() == 0) {
                    continue;
                }
                BasketOrder order = parse(header, line.split(",", -1));
                if (order == null) {
                    report(parent, "basket line " + lineNo + " of " + fileName + " is no order: " + line);
                } else {
                    orders.add(order);
                }
            }
            // A file with only a header gives an empty list, not null.
            return orders;
        } catch (IOException e) {
            return fail(parent, "can't read basket file " + fileName + ": " + e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // A failed close is only logged, and the list or null already chosen is still
                    // returned.
                    Utils.logWarning(e);
                }
            }
        }
    }

    private BasketOrder parse(String[] header, String[] values) {
        BasketOrder order = new BasketOrder();
        Contract2 contract = new Contract2();
        // Zero means not found; the check after the loop rejects a line that leaves either value
        // unset.
        char side = 0;
        int quantity = 0;
        try {
            // The loop stops at the shorter array, so values past the header are ignored and
            // missing trailing values leave their fields unset.
            for (int i = 0; i < header.length && i < values.length; i++) {
                String name = header[i].trim();
                String value = values[i].trim();
                if (name.equalsIgnoreCase("Symbol")) {
                    contract.setSymbol(value);
                } else if (name.equalsIgnoreCase("SecType")) {
                    contract.setSecType(jfix.OrderType.parse(value));
                } else if (name.equalsIgnoreCase("Exchange")) {
                    // The exchange is given to both the contract and the order.
                    contract.setExchange(value);
                    order.setExchange(value);
                } else if (name.equalsIgnoreCase("Currency")) {
                    contract.setCurrency(value);
                } else if (name.equalsIgnoreCase("Action")) {
                    side = sideOf(value);
                } else if (name.equalsIgnoreCase("Quantity")) {
                    // A value that is not an integer, such as 100.5, throws and rejects the whole
                    // line.
                    quantity = Integer.parseInt(value);
                } else if (name.equalsIgnoreCase("OrderType") && value.length() > 0) {
                    order.setOrderType(jibtypes.OrderType.fromName(value));
                } else if (name.equalsIgnoreCase("Price") && value.length() > 0) {
                    order.setPrice(Double.parseDouble(value));
                }
            }
        } catch (NumberFormatException e) {
            return null;
        }
        // A line needs a recognised side, a positive quantity and a symbol; quantity 0 or an
        // unknown action gives null.
        if (side == 0 || quantity <= 0 || Utils.isEmpty(contract.getSymbol())) {
            return null;
        }
        order.setContract(contract);
        order.setSide(side);
        order.setQuantity(quantity);
        order.setUserPercentage(scale);
        return order;
    }

    /**
     * Compares the action text, ignoring case, with the names CharUtils.sideName gives buy, sell,
     * sell short and sell short exempt; returns 0 when none matches.
     */
    private static char sideOf(String name) {
        char[] sides = { CharUtils.BUY, CharUtils.SELL, CharUtils.SELL_SHORT, CharUtils.SELL_SHORT_EXEMPT };
        for (int i = 0; i < sides.length; i++) {
            if (CharUtils.sideName(sides[i]).equalsIgnoreCase(name)) {
                return sides[i];
            }
        }
        return 0;
    }

    /**
     * Reports the message and returns null, so read can report and give up in one statement.
     */
    private ArrayList fail(Component parent, String message) {
        report(parent, message);
        return null;
    }

    /**
     * Every message is logged, and a dialog over the parent appears only in interactive mode.
     */
    private void report(Component parent, String message) {
        Utils.warn(message);
        if (interactive) {
            Utils.showError(parent, message);
        }
    }
}
