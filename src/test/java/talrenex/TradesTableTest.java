package talrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import obtator.jclient.login.UserInfo;
import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/** The trades table model as the program wires it: execution reports reach it through the session. */
class TradesTableTest {
    private static void receive(String fields) {
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(fields.replace('|', FixMessage.SEPARATOR)));
    }

    @Test
    void executionReportsOfOneOrderShowAsOneRowWithTheirSum() throws Exception {
        final String dir = Files.createTempDirectory("trades").toString() + File.separator;
        SwingUtilities.invokeAndWait(() -> { AppContext c = new AppContext(); c.setSettingsDir(dir); c.setUserInfo(new UserInfo(dir, "trader", false)); });
        ContractPoller model = new ContractPoller(new ExecTableColumnMgr(new ExecTableColumnCollection()), false);
        model.start();
        receive("35=8|17=E1|11=7|37=7|55=IBM|167=STK|54=1|32=100|31=120|150=F|60=20240105-14:30:01|");
        receive("35=8|17=E2|11=7|37=7|55=IBM|167=STK|54=1|32=300|31=121|150=F|60=20240105-14:30:05|");
        model.poll();
        SwingUtilities.invokeAndWait(() -> {});
        assertEquals(1, model.getRowCount());
        assertEquals("400", model.getValueAt(0, 3));
    }
}
