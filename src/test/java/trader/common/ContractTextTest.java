/*
 * Tests static helpers of ContractText and ContractArrays on small values: tick-checked offsets,
 * spreads with unset sides, contract arrays without nulls or repeats, and an order's base value.
 */
package trader.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jclient.Contract2;
import jclient.Order;

import jmarketrules.MarketRule;

import org.junit.jupiter.api.Test;

class ContractTextTest {

    @Test
    void offsetsMustBePositiveAndOnTheRulesTicks() {
        MarketRule nickels = new MarketRule(1, new double[] { 0 }, new double[] { 0.05 });
        // 0.15 is three 0.05 steps and passes; 0.12 lies between steps, and zero, negative and
        // unset offsets all fail.
        assertTrue(ContractText.isValidOffset(0.15, nickels));
        assertFalse(ContractText.isValidOffset(0.12, nickels));
        assertFalse(ContractText.isValidOffset(0, nickels));
        assertFalse(ContractText.isValidOffset(-0.05, nickels));
        assertFalse(ContractText.isValidOffset(Double.MAX_VALUE, nickels));
        // without a rule any positive offset passes
        assertTrue(ContractText.isValidOffset(0.12, null));
    }

    @Test
    void aSpreadNeedsBothSides() {
        // 10.25 minus 10.0 gives 0.25; an unset or NaN side gives Double.MAX_VALUE, even when the
        // first argument is true.
        assertEquals(0.25, ContractText.spread(false, 10.0, 10.25), 1e-9);
        assertEquals(Double.MAX_VALUE, ContractText.spread(false, Double.MAX_VALUE, 10.25));
        assertEquals(Double.MAX_VALUE, ContractText.spread(true, 10.0, Double.NaN));
    }

    @Test
    void collectedContractsDropEmptySlotsAndRepeats() {
        Contract2 a = new Contract2();
        Contract2 b = new Contract2();
        // Nulls and the second a are dropped, keeping first-seen order; an all-null input yields
        // an empty array, not null.
        assertArrayEquals(new Contract2[] { a, b }, ContractArrays.nonNull(new Contract2[] { null, a, a, null, b }));
        assertArrayEquals(new Contract2[0], ContractArrays.nonNull(new Contract2[] { null }));
    }

    @Test
    void anOrdersValueIsItsSizeTimesItsPriceTimesTheMultiplier() {
        Order order = new Order();
        order.setContract(new Contract2());
        order.setQuantity(-200);
        // the order's price is its limit price; a sell size counts by its amount
        order.setPrice(10.25);
        // 200 times 10.25 gives 2050, so a new Contract2 counts with a multiplier of 1.
        assertEquals(2050.0, ContractText.getBaseValue(order), 1e-9);
        // no price at all: the base amount is unknown, the value none
        order.setPrice(Double.MAX_VALUE);
        assertEquals(Double.MAX_VALUE, Amounts.calcBaseAmount(order));
        assertEquals(0.0, ContractText.getBaseValue(order), 1e-9);
    }
}
