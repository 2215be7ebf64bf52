/*
 * Tests the option model by building each model through the helper, which fixes strike 100, half a
 * year, a 3 % rate and greek calculation. Each test then varies the right, spot, volatility,
 * dividend or time left. It checks the results against put-call parity, the signs of the greeks,
 * implied volatility round trips and intrinsic value at expiry.
 */
package com.ib.nia.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ib.jolt.ref.contract.OptionContract;

import org.junit.jupiter.api.Test;

class PriceModelTest {

    /**
     * Sets every input the tests read back, so each test only overrides the one value it studies.
     */
    private static PriceModel model(OptionContract.Right right, double spot, double vol) {
        PriceModel m = new PriceModel();
        m.setRight(right);
        m.setStrike(100);
        m.setYears(0.5);
        m.setRate(0.03);
        m.setUnderlyingPrice(spot);
        m.setVolatility(vol);
        m.setCalcMode(PriceModel.WITH_GREEKS);
        return m;
    }

    @Test
    void callsAndPutsKeepParityAndGreeksHaveTheirSigns() {
        PriceModel call = model(OptionContract.Right.CALL, 105, 0.25);
        PriceModel put = model(OptionContract.Right.PUT, 105, 0.25);
        // C - P = S - K e^{-rT}
        assertEquals(105 - 100 * Math.exp(-0.03 * 0.5), call.getPrice() - put.getPrice(), 1e-9);
        assertTrue(call.getGreeks().getDelta() > 0 && call.getGreeks().getDelta() < 1);
        assertTrue(put.getGreeks().getDelta() < 0 && put.getGreeks().getDelta() > -1);
        // Parity makes C - P linear in the spot, so its second derivative is zero and both rights
        // must share one gamma.
        assertEquals(call.getGreeks().getGamma(), put.getGreeks().getGamma(), 1e-12);
        assertTrue(call.getGreeks().getTheta() < 0);
    }

    @Test
    void impliedVolatilityGivesBackTheVolatilityOfAPrice() {
        PriceModel m = model(OptionContract.Right.CALL, 98, 0.4);
        double price = m.getPrice();
        // The volatility is cleared so the implied value can only come from the price passed in.
        m.setVolatility(Double.NaN);
        assertEquals(0.4, m.impliedVolatility(price), 1e-5);
        // A call is never worth more than its underlying, so 1000 against a spot of 98 has no
        // solution and must give NaN rather than a number.
        assertTrue(Double.isNaN(m.impliedVolatility(1000)), "no volatility reaches a price above the spot");
    }

    @Test
    void dividendsLowerCallsAndExpiredOptionsAreWorthTheirIntrinsicValue() {
        PriceModel call = model(OptionContract.Right.CALL, 100, 0.3);
        double plain = call.getPrice();
        call.setDividendPv(2.0);
        assertTrue(call.getPrice() < plain);

        PriceModel expired = model(OptionContract.Right.PUT, 90, 0.3);
        expired.setYears(0);
        // Put struck at 100 with the spot at 90 and no time left: worth exactly 100 - 90 = 10,
        // with delta exactly -1.
        assertEquals(10, expired.getPrice(), 1e-12);
        assertEquals(-1, expired.getGreeks().getDelta(), 0);

        // An unknown spot must propagate as NaN instead of producing a price.
        PriceModel unknown = model(OptionContract.Right.CALL, Double.NaN, 0.3);
        assertTrue(Double.isNaN(unknown.getPrice()));
    }
}
