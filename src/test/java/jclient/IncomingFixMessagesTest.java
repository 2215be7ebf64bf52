/*
 * Feeds server messages straight to the loaded connection handler and checks where the session
 * puts them. A fresh context is built on the event thread for each test. One test sends scanner
 * parameters as XML and reads the first scan type back from the context's scanner. The other sends
 * execution reports and expects only the filled one, sent twice, to be stored once, and to be
 * removable until it is marked otherwise.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.SwingUtilities;

import obtator.jclient.login.UserInfo;
import obtator.jconnection.ConnectionHandler;
import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import scanner.ScanType;
import talrenex.ExecReportElement;

class IncomingFixMessagesTest {

    /**
     * The context is built on the event thread with settings and user info in the same temp
     * folder; the array carries it out of the runnable.
     */
    private static AppContext session() throws Exception {
        final String dir = Files.createTempDirectory("incoming").toString() + File.separator;
        final AppContext[] context = new AppContext[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context[0] = new AppContext();
                context[0].setSettingsDir(dir);
                context[0].setUserInfo(new UserInfo(dir, "trader", false));
            }
        });
        return context[0];
    }

    /** A message the server sent, handed on as the login's session hands it: to the loaded connection handler. */
    private static void receive(String fields) {
        ConnectionHandler handler = FixLogonHandlers.getFactory().getHandler();
        // Tests write messages with '|' for readability; they are converted here to the FIX field
        // separator.
        handler.onFixMessage(new FixMessage(fields.replace('|', FixMessage.SEPARATOR)));
    }

    @Test
    void aScannerParametersMessageReachesTheSessionsScanner() throws Exception {
        AppContext context = session();
        receive("35=U|6040=10002|96=<ScanParameterResponse><scanTypeList><ScanType>"
                + "<displayName>Top gainers</displayName><scanCode>TOP_PERC_GAIN</scanCode></ScanType></scanTypeList>"
                + "</ScanParameterResponse>|");
        ScanType type = (ScanType) context.getScanner().getParameters().getResponse(null).getScanTypes().get(0);
        assertEquals("TOP_PERC_GAIN", type.getScanCode());
    }

    @Test
    void executionReportsWithAFillBecomeTheSessionsExecutions() throws Exception {
        AppContext context = session();
        // This first report has quantity 0 and price 0, and the test expects it not to be kept as
        // an execution.
        receive("35=8|17=E1|11=7|55=IBM|54=1|32=0|31=0|150=0|");
        receive("35=8|17=E2|11=7|55=IBM|54=1|32=100|31=120.5|150=1|");
        // The same E2 report arrives again, so a count of one shows that a repeated exec id is not
        // stored twice.
        receive("35=8|17=E2|11=7|55=IBM|54=1|32=100|31=120.5|150=1|");
        List all = context.getExecutions().getAll();
        assertEquals(1, all.size());
        ExecReportElement fill = (ExecReportElement) all.get(0);
        assertEquals("E2", fill.getExecId());
        assertEquals(100, fill.getQuantity());
        assertTrue(context.getExecutions().canRemove(fill));
        // canRemove follows the element's removable flag.
        fill.setRemovable(false);
        assertFalse(context.getExecutions().canRemove(fill));
    }
}
