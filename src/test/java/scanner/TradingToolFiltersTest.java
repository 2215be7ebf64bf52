package scanner;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jclient.Contract2;
import jclient.Order;
import jfix.FixReader;

import org.junit.jupiter.api.Test;

import talrenex.ExecReport;
import talrenex.ExecReportElement;

class TradingToolFiltersTest {
    private static ExecReport report(String fields) {
        return new ExecReport(FixReader.parse(fields.replace("|", "\u0001")));
    }

    @Test
    void onlyWhatATradingToolPlacedPasses() {
        ExecReport byTool = report("11=71|17=E1|1=DU1|55=IBM|167=STK|54=1|38=100|39=0|6970=3");
        ExecReport byHand = report("11=72|17=E2|1=DU1|55=IBM|167=STK|54=1|38=100|39=0");
        ExecReport zero = report("11=73|17=E3|1=DU1|55=IBM|167=STK|54=1|38=100|39=0|6970=0");

        TradingToolOrderFilter orders = new TradingToolOrderFilter();
        assertTrue(orders.accepts(new Order(byTool, true, new Contract2())));
        assertFalse(orders.accepts(new Order(byHand, true, new Contract2())));
        assertFalse(orders.accepts(new Order(zero, true, new Contract2())));

        TradingToolFilter executions = new TradingToolFilter();
        assertTrue(executions.accepts(new ExecReportElement(byTool)));
        assertFalse(executions.accepts(new ExecReportElement(byHand)));
    }
}
