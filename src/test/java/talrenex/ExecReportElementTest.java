package talrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jfix.FixReader;
import jfix.OrderType;

import org.junit.jupiter.api.Test;

class ExecReportElementTest {
    private static final String SOH = "\u0001";

    private static ExecReportElement exec(String fields) {
        return new ExecReportElement(new ExecReport(FixReader.parse(fields.replace("|", SOH))));
    }

    @Test
    void executionRowReadsItsFixFields() {
        ExecReportElement e = exec("17=0001f4e8.01|11=77|1=U123/Core|55=IBM|167=STK|54=2|32=150|31=101.5|15=USD|77=C|60=20240105-14:30:01");
        assertEquals("0001f4e8", e.getExecKeyId());
        assertEquals("U123", e.getAccount());
        assertEquals(OrderType.STOCK, e.getSecType());
        assertEquals('2', e.getSide());
        assertEquals(150, e.getQuantity());
        assertEquals(15225.0, e.getTotalValue(), 1e-9);
        assertEquals("14:30:01", e.getTimeText());
        assertFalse(e.isEmpty());
        assertTrue(e.getOpenClose().isEnabled());
        assertEquals('C', e.getOpenClose().getCode());
        // sold at 101.5, bought back at 100: a gain
        assertEquals(150.0, e.calcPnl(100, 100), 1e-9);
    }

    @Test
    void missingValuesStayUnset() {
        ExecReportElement e = exec("17=X|55=ES|167=FUT|54=1|231=50");
        assertEquals(Double.MAX_VALUE, e.getPrice());
        assertEquals(Double.MAX_VALUE, e.getTotalValue());
        assertEquals(Double.MAX_VALUE, e.calcPnl(1, 100));
        assertEquals(50.0, e.getMultiplierValue(), 0);
        assertTrue(e.isEmpty());
        assertFalse(e.getOpenClose().isEnabled());
    }
}
