package com.ib.chart.timesales;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import solleza.xml.PriceTick;

class TickRecordCopierTest {
    private static PriceTick tick(final double price, final long volume) {
        return new PriceTick() {
            public long getTimeMillis() {
                return 1000L;
            }

            public double getPrice() {
                return price;
            }

            public long getVolume() {
                return volume;
            }

            public boolean isPending() {
                return false;
            }
        };
    }

    @Test
    void eachSideOfATickFillsItsOwnColumnsOnceAndLeavesTheOthers() {
        TimeSalesRecord2 rec = new TimeSalesRecord2(1000L, 2000L);
        assertTrue(TradeQueryType.LAST.test(rec));
        assertTrue(TradeQueryType.BID.test(rec));
        assertTrue(TradeQueryType.ASK.test(rec));

        TradeQueryType.BID.accept(null, rec, tick(10.0, 5));
        // bid price and size are what BidPriceColumn and BidSizeColumn show
        assertEquals(10.0, rec.getMaxBid());
        assertEquals(5L, rec.getFirstTime());
        assertFalse(TradeQueryType.BID.test(rec));
        assertTrue(TradeQueryType.ASK.test(rec));
        assertTrue(TradeQueryType.LAST.test(rec));

        TradeQueryType.ASK.accept(null, rec, tick(10.5, 7));
        assertEquals(10.5, rec.getMaxAsk());
        assertEquals(7L, rec.getFirstSize());
        assertFalse(TradeQueryType.ASK.test(rec));

        TradeQueryType.LAST.accept(null, rec, tick(10.25, 100));
        assertEquals(10.25, rec.getBidPrice());
        assertEquals(100L, rec.getBidSize());
        assertFalse(TradeQueryType.LAST.test(rec));
        // the bid written first is untouched by the later sides
        assertEquals(10.0, rec.getMaxBid());
    }
}
