package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jcolumn.AmountOutstandingColumn;
import jcolumn.CurrentYieldAskColumn;
import jcolumn.IsExchangeListedColumn;
import jcolumn.PaymentFrequencyColumn;

import org.junit.jupiter.api.Test;

import trader.common.data.table.PlaceholderRow;

/**
 * A page row's contract answers its security type and its details under each of their names, so the bond and
 * exchange columns show and sort any row.
 */
class ContractRowSecTypeTest {

    @Test
    void aStockRowSortsAfterTheBondsHasRatiosAndShowsNoTradingExchangeBeforeItsDetailsCome() throws Exception {
        final Contract2 contract = new Contract2();
        contract.setConid(8314);
        contract.setSymbol("IBM");
        contract.setSecType(jfix.OrderType.STOCK);
        RowContext row = new PlaceholderRow() {
            public Contract2 getSnapshot() {
                return contract;
            }
        };
        assertEquals(-1.0, new IsExchangeListedColumn().valueOf(row));
        assertEquals(Double.MAX_VALUE, new PaymentFrequencyColumn().valueOf(row));
        assertNull(column("TradingExchangeColumn").getValue(row));
        // a stock row has company ratios to show; a combo has none
        assertTrue(feature.company.ratios.RatioEligibility.isEligible(contract));
        contract.setSecType(jfix.OrderType.COMBO);
        assertFalse(feature.company.ratios.RatioEligibility.isEligible(contract));
    }

    @Test
    void aBondRowSortsLastAndShowsBlankBeforeItsDetailsCome() {
        final Contract2 contract = new Contract2();
        contract.setConid(9102);
        contract.setSymbol("T");
        contract.setSecType(jfix.OrderType.BOND);
        RowContext row = new PlaceholderRow() {
            public Contract2 getSnapshot() {
                return contract;
            }
        };
        assertEquals(-1.0, new IsExchangeListedColumn().valueOf(row));
        assertEquals(Double.MAX_VALUE, new AmountOutstandingColumn().valueOf(row));
        assertEquals(Double.MAX_VALUE, new PaymentFrequencyColumn().valueOf(row));
        assertNull(new PaymentFrequencyColumn().getValue(row));
        assertEquals(Double.MAX_VALUE, new CurrentYieldAskColumn().valueOf(row));
    }

    /** The column of that class (the catalogue makes it the same way: it is package-private). */
    private static jcolumn.Column column(String name) throws Exception {
        java.lang.reflect.Constructor maker = Class.forName("jcolumn." + name).getDeclaredConstructor();
        maker.setAccessible(true);
        return (jcolumn.Column) maker.newInstance();
    }
}
