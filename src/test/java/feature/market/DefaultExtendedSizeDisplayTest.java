package feature.market;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Color;

import javax.swing.JTextField;

import jclient.AskSum;
import jclient.BidSum;
import jclient.Contract2;
import jclient.MarketData;
import jclient.RowContext;
import jclient.TopView;

import jcolumn.AskPriceColumn;
import jcolumn.BidPriceColumn;

import org.junit.jupiter.api.Test;

import trader.common.data.table.PlaceholderRow;

class DefaultExtendedSizeDisplayTest {

    @Test
    void aContractRowBeforeAnySizeIsKnownHasUnsetAmountsAndKeepsItsPriceStyle() {
        final Contract2 contract = new Contract2();
        contract.setConid(8314);
        contract.setSymbol("IBM");
        RowContext row = new PlaceholderRow() {
            public Contract2 getSnapshot() {
                return contract;
            }
        };
        // the page's total row sums these; an unset amount is left out, not a throw
        assertEquals(Double.MAX_VALUE, new AskSum().measure(row), 0.0);
        assertEquals(Double.MAX_VALUE, new BidSum().measure(row), 0.0);
        // a price field of the contract keeps its colours
        JTextField field = new JTextField();
        field.setBackground(Color.YELLOW);
        jcolumn.FieldStyler.apply(field, contract);
        assertEquals(Color.YELLOW, field.getBackground());
        // whole-unit sizes, as the order size checks read them
        assertFalse(contract.getSecurityInfo().getSizeRules().isFractional());
        assertEquals("", contract.getExtendedSize().formatStepSize());
    }

    @Test
    void aFedRowShowsItsQuoteInThePriceColumnsAndItsTotals() {
        final Contract2 contract = new Contract2();
        contract.setConid(8314);
        contract.setSymbol("IBM");
        contract.getContractDetails().setMultiplier(100);
        RowContext row = new PlaceholderRow() {
            public Contract2 getSnapshot() {
                return contract;
            }
        };
        MarketData md = contract.getMarketData();
        md.setBidPrice(150.10);
        md.setAskPrice(150.20);
        md.setLastPrice(150.15);
        md.setHighPrice(151.00);
        md.setLowPrice(149.50);
        md.setBidSize(300);
        md.setAskSize(500);
        // the bid and ask cells show the quote in the contract's price form
        assertEquals("150.10", row.getBidText(new BidPriceColumn(), false, false));
        assertEquals("150.20", row.getAskText(new AskPriceColumn(), false, false));
        // the totals sum price times multiplier
        assertEquals(15020, new AskSum().measure(row), 1e-6);
        assertEquals(15010, new BidSum().measure(row), 1e-6);
        // the bid and ask size cells show the quote's sizes
        assertEquals("300", row.getBidRaw());
        assertEquals("500", row.getAskRaw());
        ExtendedSizeDisplay display = contract.getExtendedSizeDisplay(TopView.REGULAR);
        assertEquals("150.15", display.formatStepSize());
        assertEquals("151.00", display.formatMultiplier());
        assertEquals("149.50", display.getLowAttributes());
        // the high and low columns sort by the size display's high and low
        assertEquals(151.00, contract.getSizeDisplay(TopView.REGULAR).getHigh(), 0.0);
        assertEquals(149.50, contract.getSizeDisplay(TopView.REGULAR).getLow(), 0.0);
        // no close came: the last is compared with nothing; a cleared quote shows nothing
        assertEquals(Double.MAX_VALUE, display.getIncrement(), 0.0);
        md.clearTopData();
        assertEquals("", display.formatDefaultSize());
        // nor the sizes of the quote it forgot
        assertEquals("", row.getBidRaw());
        assertEquals("", row.getAskRaw());
        assertEquals(Double.MAX_VALUE, new AskSum().measure(row), 0.0);
    }
}
