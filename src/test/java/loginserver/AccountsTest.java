package loginserver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The stand-in's account arithmetic as the market's trades move an account of accounts.txt. */
class AccountsTest {

    @Test
    void buySellPartCloseGoShortAndReverse() throws Exception {
        Market market = new Market(new File("stubs/loginserver"));
        Accounts accounts = new Accounts(market);
        Accounts.Ledger ledger = accounts.ledger("DU100001");

        market.trade("DU100001", 1001, 100, 150);
        assertEquals("100 @150 realized 0 cash 85000 value 15000 unrealized 0 net 100000", state(accounts, ledger, 1001));

        // another account's trade moves the price only
        market.trade("DU999999", 1001, 5, 151);
        assertEquals("100 @150 realized 0 cash 85000 value 15100 unrealized 100 net 100100", state(accounts, ledger, 1001));

        // sell part: the rest keeps its cost, the part sold realizes its gain
        market.trade("DU100001", 1001, -40, 155);
        assertEquals("60 @150 realized 200 cash 91200 value 9300 unrealized 300 net 100500", state(accounts, ledger, 1001));

        // close at a loss
        market.trade("DU100001", 1001, -60, 148);
        assertEquals("0 @0 realized 80 cash 100080 value 0 unrealized 0 net 100080", state(accounts, ledger, 1001));

        // go short: the sale opens at its price, and a fall in price is a gain
        market.trade("DU100001", 1001, -10, 150);
        market.trade(null, 1001, 1, 140);
        assertEquals("-10 @150 realized 80 cash 101580 value -1400 unrealized 100 net 100180", state(accounts, ledger, 1001));

        // a buy past flat covers the short at a gain and opens the rest long at its price
        market.trade("DU100001", 1001, 15, 140);
        assertEquals("5 @140 realized 180 cash 99480 value 700 unrealized 0 net 100180", state(accounts, ledger, 1001));

        // an option's amounts count its multiplier
        market.trade("DU100001", 4001, 2, 13.1);
        assertEquals("2 @13.1 realized 0 cash 96860 value 2620 unrealized 0 net 100180", state(accounts, ledger, 4001));
        assertEquals("700.0 2620.0", accounts.values(ledger).get("StockMarketValue") + " " + accounts.values(ledger).get("OptionMarketValue"));
    }

    private static String state(Accounts accounts, Accounts.Ledger ledger, int conid) {
        Accounts.Position p = ledger.positions.get(conid);
        Map<String, Double> v = accounts.values(ledger);
        return n(p.quantity) + " @" + n(p.averageCost) + " realized " + n(p.realizedPnl) + " cash " + n(v.get("CashBalance")) + " value "
                + n(accounts.marketValue(p)) + " unrealized " + n(accounts.unrealizedPnl(p)) + " net " + n(v.get("NetLiquidation"));
    }

    private static String n(double d) {
        double r = Math.round(d * 10000) / 10000.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }
}
