package feature.fx.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import feature.fx.cell.SectionPanel;

import jclient.Contract2;
import jclient.Order;

import jcolumn.Column;
import jcolumn.ColumnRegistry;

import jfix.CharUtils;
import jfix.OrderType;

class FxOrderRowTest {

    /** A row of the given side holding the order (the table hands rows their order). */
    private static FxOrderRow row(SectionPanel section, final Order order) {
        return new FxOrderRow(null, section) {
            @Override
            public Order getOrder() {
                return order;
            }
        };
    }

    @Test
    void invertedSideQuotesAndReadsBackTheInversePrice() {
        FxOrderRow direct = row(SectionPanel.DIRECT, null);
        FxOrderRow inverted = row(SectionPanel.INVERTED, null);
        // the listed side keeps the entered price
        assertEquals(1.25, direct.toOrderPrice(1.25), 0.0);
        // the inverse side enters 1/price
        assertEquals(0.8, inverted.toOrderPrice(1.25), 1e-12);
        // the unset price and zero are no price to invert
        assertEquals(Double.MAX_VALUE, inverted.toOrderPrice(Double.MAX_VALUE), 0.0);
        assertEquals(0.0, inverted.toOrderPrice(0.0), 0.0);
        // without an order there is no text on either side
        assertNull(direct.getPriceText());
        assertNull(inverted.getPriceText());

        Order order = new Order();
        order.setPrice(1.25);
        assertEquals(String.valueOf(0.8), row(SectionPanel.INVERTED, order).getPriceText());
        order.setPrice(Double.MAX_VALUE);
        assertNull(row(SectionPanel.INVERTED, order).getPriceText());
    }

    @Test
    void actionColumnShowsTheSideAsTheRowsSideOfTheCellQuotesIt() {
        Column action = ColumnRegistry.create(3179);
        Contract2 pair = new Contract2();
        pair.setSecType(OrderType.CASH);
        Order order = new Order();
        order.setContract(pair);
        order.setSide(CharUtils.BUY);
        assertEquals("BUY", action.getValue(row(SectionPanel.DIRECT, order)));
        // buying the pair sells its inverse
        assertEquals("SELL", action.getValue(row(SectionPanel.INVERTED, order)));
        order.setSide(CharUtils.SELL_SHORT);
        assertEquals("BUY", action.getValue(row(SectionPanel.INVERTED, order)));
        // an order on another kind of contract shows no FX side
        pair.setSecType(OrderType.STK);
        assertNull(action.getValue(row(SectionPanel.INVERTED, order)));
    }
}
