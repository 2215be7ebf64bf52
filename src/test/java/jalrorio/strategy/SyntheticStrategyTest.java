/*
 * Makes option contracts by feeding security definition messages through the FIX logon handler
 * into a fresh AppContext. It then checks how the synthetic call and synthetic put strategies
 * match a set of legs. A match writes the stock leg first into the combo array and the signed
 * stock ratio and option ratio into the ratios array. A match returns false for an option of the
 * wrong right or for a leg count other than two. A last test checks that makeLegRatio signs a
 * ratio by the leg's side.
 */
package jalrorio.strategy;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jalrorio.ChoiceParam;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jfix.OrderType;
import jsecdef.SecDef;
import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;
import optionmodel.Expiry;

/** The synthetic strategies on options as the session makes them from a definition (35=d): PutOrCall (201) 1 a call, 0 a put. */
class SyntheticStrategyTest {

    /**
     * One form shared by both strategies, built the same way as in the stock ratio test.
     */
    private static final StrategyForm STOCK_AND_OPTION = new StrategyForm(OrderType.OPTION, 2);

    private static Contract2 option(int conid, String putOrCall) {
        String s = String.valueOf(FixMessage.SEPARATOR);
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage("35=d" + s + "55=IBM" + s + "167=OPT" + s
                + "200=20270115" + s + "202=150" + s + "201=" + putOrCall + s + "207=SMART" + s + "15=USD" + s + "6008=" + conid + s));
        return AppContext.getInstance().getContractCache().getContract(conid);
    }

    @Test
    void stockLegGoesFirstAndTheRightPicksCallOrPut() throws Exception {
        // Starts from a new AppContext before the two definitions below are fed into its contract
        // cache.
        AppContextTest.freshContext();
        Contract2 callContract = option(9101, "1");
        SecDef call = callContract.getSecDef();
        SecDef put = option(9102, "0").getSecDef();
        SecDef stock = new SecDef();
        stock.setSecType(OrderType.STOCK);
        SyntheticCallStrategy callStrategy = new SyntheticCallStrategy(STOCK_AND_OPTION, 1);
        SyntheticPutStrategy putStrategy = new SyntheticPutStrategy(STOCK_AND_OPTION, 2);

        // a synthetic call is a stock with a put, a synthetic put a stock with a call
        SecDef[] combo = new SecDef[2];
        double[] ratios = new double[2];
        // The legs come in put first, yet the stock lands in combo[0], so the order follows the
        // leg type and not the input order. The ratios are 100 shares for the stock and 1 for the
        // option.
        assertTrue(callStrategy.matchLegs(new SecDef[] {put, stock}, combo, new Expiry[1], ratios));
        assertSame(stock, combo[0]);
        assertSame(put, combo[1]);
        assertArrayEquals(new double[] {100, 1}, ratios);

        combo = new SecDef[2];
        ratios = new double[2];
        assertTrue(putStrategy.matchLegs(new SecDef[] {stock, call}, combo, new Expiry[1], ratios));
        assertSame(stock, combo[0]);
        assertSame(call, combo[1]);
        // The synthetic put sells the stock, so its stock ratio comes out as -100.
        assertArrayEquals(new double[] {-100, 1}, ratios);

        // a call makes no synthetic call, a put no synthetic put, and three legs match neither
        assertFalse(callStrategy.matchLegs(new SecDef[] {stock, call}, new SecDef[2], new Expiry[1], new double[2]));
        assertFalse(putStrategy.matchLegs(new SecDef[] {put, stock}, new SecDef[2], new Expiry[1], new double[2]));
        // The arrays are sized for three legs, so only the leg count can make this match fail.
        assertFalse(callStrategy.matchLegs(new SecDef[] {stock, put, put}, new SecDef[3], new Expiry[1], new double[3]));
        // The description joins symbol, expiry (200), strike (202) printed as a double, C for
        // 201=1, and exchange (207).
        assertEquals("IBM 20270115 150.0 C SMART", callContract.getDescription(true));
    }

    @Test
    void soldLegsTakeNegativeRatios() {
        String[] sides = {BaseStrategy.BUY, BaseStrategy.SELL};
        // makeLegRatio takes any Number. BUY keeps 100 as 100.0, while SELL turns 2 into -2.0.
        assertEquals(100.0, BaseStrategy.makeLegRatio(Integer.valueOf(100), new ChoiceParam(sides, BaseStrategy.BUY)));
        assertEquals(-2.0, BaseStrategy.makeLegRatio(Double.valueOf(2), new ChoiceParam(sides, BaseStrategy.SELL)));
    }
}
