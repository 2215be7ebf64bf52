package talrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.ClientState;

import jfix.FixReader;

import org.junit.jupiter.api.Test;

class TradeTableModelTest {

    @Test
    void aFillTheTradesStoreTellsOfShowsInTheOpenTradesTable() throws Exception {
        AppContext context = AppContextTest.freshContext();
        TradeTableModel table = new TradeTableModel(null, new ExecutionFilter(), false);
        ExecReportElement fill = new ExecReportElement(new ExecReport(FixReader.parse(
                "17=E1|11=7|55=IBM|167=STK|54=1|32=100|31=120.5|60=20240105-14:30:01|".replace('|', '\u0001'))));
        context.getRegistry().register(new ExecKey(fill.getExecKeyId(), fill.getExecTime()), fill);
        assertEquals(0, table.getRowCount());

        ClientState.getInstance().getContractStore().fireRefresh(fill, true);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        assertEquals(1, table.getRowCount());
        table.dispose();
    }
}
