package jfix;

import jclient.Order;

import ji18n.Language;

/**
 * The states of an order, with the code of tag 39 (OrdStatus) where the protocol has one and a
 * client code for the states that exist only on this side.
 */
public enum FixOrderState {
    INITIAL('I', T.OPEN_NO),
    EDITABLE('e', T.OPEN_NO),
    UNTRANSMITTED('U', T.OPEN_NO),
    PENDING_SUBMIT('A', T.OPEN | T.LOCKED),
    PRE_SUBMITTED('P', T.OPEN),
    /** Working at the exchange, with or without fills: a partial fill (39=1) leaves the order submitted. */
    SUBMITTED('1', T.OPEN),
    NEW('0', T.OPEN),
    ACCEPTED('D', T.OPEN),
    PENDING('p', T.OPEN | T.LOCKED),
    PENDING_CANCEL('6', T.OPEN | T.LOCKED | T.NO_CANCEL),
    FILLED('2', T.CLOSED | T.FILL),
    CANCELLED('4', T.CLOSED),
    REJECTED('8', T.CLOSED),
    INACTIVE('i', T.CLOSED),
    C('C', T.CLOSED),
    D('d', T.OPEN_NO),
    H('H', T.CLOSED | T.FILL),
    I('x', T.OPEN_NO);

    private interface T {
        int OPEN_NO = 0;
        int OPEN = 1;
        int CLOSED = 2;
        int FILL = 4;
        int LOCKED = 8;
        int NO_CANCEL = 16;
    }

    private final char code;
    private final int traits;

    FixOrderState(char code, int traits) {
        this.code = code;
        this.traits = traits;
    }

    public char getCode() {
        return code;
    }

    /** The state of a code, or null when no state has it. */
    public static FixOrderState fromCode(char code) {
        for (FixOrderState s : values()) {
            if (s.code == code) {
                return s;
            }
        }
        return null;
    }

    /** Working at the exchange or on its way there. */
    public boolean isOpen() {
        return (traits & T.OPEN) != 0;
    }

    public boolean isActive() {
        return isOpen();
    }

    public boolean isClosed() {
        return (traits & T.CLOSED) != 0;
    }

    public boolean isFilled() {
        return (traits & T.FILL) != 0;
    }

    /** A change is on its way, so the order may not be edited now. */
    public boolean isLocked() {
        return (traits & T.LOCKED) != 0;
    }

    public boolean isCancelable() {
        return isOpen() && (traits & T.NO_CANCEL) == 0;
    }

    /** A change is on its way, so the order is shown but may not be acted on. */
    public boolean isReadOnly() {
        return isLocked();
    }

    /** The state as the trade log names it: "Bought"/"Sold" for a fill, else the state's own key. */
    public String describe(Order order) {
        if (isFilled() && order != null) {
            String side = CharUtils.stateSideLabel(order.getSide());
            if (side.length() > 0) {
                return side;
            }
        }
        return Language.get(name());
    }

    /**
     * How a cell of an order in this state is painted: a filled order green, any other closed one gray, a working
     * or unsent one by its side (buy blue, sell red).
     */
    public jtable.basic.CellPaint getStyle(Order order) {
        java.awt.Color background = isFilled() ? jutils.Colors.GREEN : isClosed() ? jutils.Colors.GRAY
                : order != null && order.isBuy() ? jutils.Colors.BLUE_DARK : jutils.Colors.RED;
        return new jtable.basic.CellPaint(background, java.awt.Font.PLAIN);
    }
}
