package trader.rebalance.data;

import jalrotor.AccountRow;

import trader.portfolio.ValueMap;

/**
 * The account values a rebalance works from, keyed by name and currency; later rows replace
 * earlier ones.
 */
public class RebalanceData extends ValueMap {
    public void applyRows(AccountRow[] rows) {
        for (int i = 0; i < rows.length; i++) {
            put(rows[i]);
        }
    }
}
