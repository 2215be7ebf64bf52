package feature.market;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Color;

import javax.swing.JTextField;

import jclient.AskSum;
import jclient.BidSum;
import jclient.Contract2;
import jclient.RowContext;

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
}
