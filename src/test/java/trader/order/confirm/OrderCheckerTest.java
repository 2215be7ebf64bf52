/*
 * Builds orders as anonymous subclasses whose defaults, market data, market rule and side are
 * chosen by the test, and runs each OrderChecker constant's check on them. A pass returns the
 * shared CheckResult.OK, compared by identity. A failure returns a warning subclass whose type is
 * asserted, along with its cause for the percent check. The stop check runs with Messages.settings
 * both on and off. The size check's warning is used to raise the limit and pass again.
 */
package trader.order.confirm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import belvalio.OrderDefault;
import feature.messages.Messages;
import jclient.CheckResult;
import jclient.MarketData;
import jclient.Order;
import jmarketrules.MarketRule;
import trader.order.warning.NoMarketDataWarning;
import trader.order.warning.OrderSizeWarning;
import trader.order.warning.PriceCheckWarning;
import trader.order.warning.PriceViolation;
import trader.order.warning.StopPriceInvalidWarning;
import trader.order.warning.TicksExceededWarning;

/**
 * The checks an order passes before confirmation: price against the market in percent and in
 * ticks, the stop's side of the last price, and missing market data.
 */
class OrderCheckerTest {
    private static Order order(final boolean buy, double limit, double stop, final OrderDefault defaults,
            final MarketData data) {
        // The overrides fix what the checks read without a market data feed. Under this rule the
        // tick check counts 100.05 against a last of 100 as within 5 ticks and 100.07 as beyond.
        Order order = new Order() {
            @Override
            public OrderDefault getDefaults() {
                return defaults;
            }

            @Override
            public MarketData getMarketData() {
                return data;
            }

            @Override
            public MarketRule getMarketRule() {
                return new MarketRule(1, new double[] { 0 }, new double[] { 0.01 });
            }

            @Override
            public boolean isBuy() {
                return buy;
            }
        };
        order.setLimitPrice(limit);
        order.setStopPrice(stop);
        return order;
    }

    private static MarketData last(double price) {
        MarketData data = new MarketData();
        data.setLastPrice(price);
        return data;
    }

    /**
     * The percentage is text, so the tests can pass "5", "5%", "" or null; ticks is a plain count.
     */
    private static OrderDefault defaults(String percent, int ticks) {
        OrderDefault d = new OrderDefault();
        d.setValueText(percent);
        d.setTicks(ticks);
        return d;
    }

    @Test
    void priceAgainstMarketInPercent() {
        // A buy limit of 104 against a last of 100 is 4% away, inside 5%.
        assertSame(CheckResult.OK, OrderChecker.PRICE.check(order(true, 104, 0, defaults("5", 0), last(100))));
        // 106 against 100 is 6% away, over the 5% limit, and the "5%" form is read the same as
        // "5".
        CheckResult far = OrderChecker.PRICE.check(order(true, 106, 0, defaults("5%", 0), last(100)));
        assertTrue(far instanceof PriceCheckWarning);
        assertEquals(PriceViolation.Cause.VALUE, ((PriceCheckWarning) far).getCause());
        // Null market data gives a warning with cause NO_DATA rather than OK.
        CheckResult noData = OrderChecker.PRICE.check(order(true, 106, 0, defaults("5", 0), null));
        assertEquals(PriceViolation.Cause.NO_DATA, ((PriceCheckWarning) noData).getCause());
        // Without a percentage in the defaults the price is not checked.
        assertSame(CheckResult.OK, OrderChecker.PRICE.check(order(true, 500, 0, defaults("", 0), last(100))));
    }

    @Test
    void priceAgainstMarketInTicks() {
        // Sells at 100.05 and 100.07 against 100: the first is within the 5 allowed ticks, the
        // second is over; a limit of 0 ticks turns the check off.
        assertSame(CheckResult.OK, OrderChecker.TICKS.check(order(false, 100.05, 0, defaults(null, 5), last(100))));
        assertTrue(OrderChecker.TICKS.check(order(false, 100.07, 0, defaults(null, 5), last(100))) instanceof TicksExceededWarning);
        assertSame(CheckResult.OK, OrderChecker.TICKS.check(order(false, 100.07, 0, defaults(null, 0), last(100))));
    }

    @Test
    void stopOnTheWrongSideOfTheLastPrice() {
        // The global setting is saved and restored in finally, so other tests see it unchanged.
        boolean enabled = Messages.settings.isEnabled();
        Messages.settings.setEnabled(true);
        try {
            // A buy stop of 99 below the last of 100 warns, 101 above passes, and a sell stop of
            // 101 above warns.
            assertTrue(OrderChecker.STOP_PRICE.check(order(true, 0, 99, null, last(100))) instanceof StopPriceInvalidWarning);
            assertSame(CheckResult.OK, OrderChecker.STOP_PRICE.check(order(true, 0, 101, null, last(100))));
            assertTrue(OrderChecker.STOP_PRICE.check(order(false, 0, 101, null, last(100))) instanceof StopPriceInvalidWarning);
            // With the setting off, the same buy stop of 99 passes.
            Messages.settings.setEnabled(false);
            assertSame(CheckResult.OK, OrderChecker.STOP_PRICE.check(order(true, 0, 99, null, last(100))));
        } finally {
            Messages.settings.setEnabled(enabled);
        }
    }

    @Test
    void limitWithoutMarketData() {
        // A limit order with null market data warns; one with a last price passes.
        assertTrue(OrderChecker.NO_MARKET_DATA.check(order(true, 10, 0, null, null)) instanceof NoMarketDataWarning);
        assertSame(CheckResult.OK, OrderChecker.NO_MARKET_DATA.check(order(true, 10, 0, null, last(10))));
    }

    @Test
    void sizeOverTheDefaultsLimitAndRaisingTheLimit() throws Exception {
        OrderDefault limits = new OrderDefault();
        limits.setPlainSize("100");
        Order order = order(true, 10, 0, limits, last(10));
        order.setQuantity(150);
        CheckResult over = OrderChecker.SIZE.check(order);
        assertTrue(over instanceof OrderSizeWarning);
        // The check row's "change max size" input raises the limit, and the order passes again.
        ((OrderSizeWarning) over).applyValue(order, "200");
        assertEquals("200", limits.getPlainSize());
        assertSame(CheckResult.OK, OrderChecker.SIZE.check(order));
        // Without a limit in the defaults the size is not checked.
        assertSame(CheckResult.OK, OrderChecker.SIZE.check(order(true, 10, 0, new OrderDefault(), last(10))));
    }
}
