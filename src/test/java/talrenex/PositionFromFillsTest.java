/*
 * Sends three fills through the session's FIX handler: two name no account, and one names another
 * account. The test then reads the context's list of positions and the other account's book, and
 * checks that each fill counted only where its account, or the current account, puts it.
 */
package talrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import obtator.jclient.login.UserInfo;
import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/** Fills received by the session build the positions of their accounts' books. */
class PositionFromFillsTest {
    private static void receive(String fields) {
        // Swaps each '|' for the message separator and hands the message to the session's handler
        // as if it had been received.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(fields.replace('|', FixMessage.SEPARATOR)));
    }

    @Test
    void fillsAddToTheirAccountsPositionsAndTheDefaultAccountTakesThoseNamingNone() throws Exception {
        final String dir = Files.createTempDirectory("positions").toString() + File.separator;
        final AppContext[] context = new AppContext[1];
        // DU1 is made the current account, the one expected to take the fills that carry no
        // account field.
        SwingUtilities.invokeAndWait(() -> { context[0] = new AppContext(); context[0].setSettingsDir(dir); context[0].setUserInfo(new UserInfo(dir, "trader", false)); context[0].setCurrentAccount("DU1"); });
        receive("35=8|17=F1|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=100|31=120|150=F|60=20240105-14:30:01|");
        receive("35=8|17=F2|11=8|37=8|55=IBM|167=STK|6008=8314|54=2|32=30|31=125|150=F|60=20240105-14:31:01|");
        // Only this fill names an account, DU123.
        receive("35=8|17=F3|11=9|37=9|1=DU123|55=IBM|167=STK|6008=8314|54=1|32=50|31=121|150=F|60=20240105-14:32:01|");
        // Waits for work already queued on the event thread to finish before the positions are
        // read.
        SwingUtilities.invokeAndWait(() -> {});
        List positions = context[0].allPositions();
        assertEquals(1, positions.size());
        // 100 bought minus 30 sold gives 70; the list holds a single position, so DU123's 50 is
        // not counted in it.
        assertEquals(70.0, ((ContractTrades) positions.get(0)).getPositionTotal());
        // The named account's book holds only its own 50.
        assertEquals(50.0, context[0].getPositionBooks().getPortfolio("DU123").getPosition(8314).getPositionTotal());
    }
}
