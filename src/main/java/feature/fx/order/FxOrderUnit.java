package feature.fx.order;

import feature.fx.cell.SectionPanel;

import jclient.Order;

import jfix.CharUtils;

/**
 * An FX order as one side of its cell quotes it: on the listed pair's side as it is, on the
 * inverse side with the currencies swapped, so that buying the pair is selling its inverse.
 */
public class FxOrderUnit {
    private final Order order;
    private final SectionPanel section;

    private FxOrderUnit(Order order, SectionPanel section) {
        this.order = order;
        this.section = section;
    }

    /** The order as the given side of its cell quotes it. */
    public static FxOrderUnit of(Order order, SectionPanel section) {
        return new FxOrderUnit(order, section);
    }

    /** The order's side as this side quotes it ("BUY", "SELL"); the inverse side swaps buy and sell. */
    public String getSide() {
        char side = order.getSide();
        if (section != SectionPanel.INVERTED || CharUtils.sideName(side).length() == 0) {
            return CharUtils.sideName(side);
        }
        return CharUtils.sideName(CharUtils.isBuy(side) ? CharUtils.SELL : CharUtils.BUY);
    }
}
