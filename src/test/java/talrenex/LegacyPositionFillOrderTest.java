/*
 * Feeds three fills for one account and contract through the session's FIX handler as if they had
 * been received. It then builds that account's position detail dialog on the event thread and
 * reads three values off its first panel, where each key label is followed by its value label. The
 * context, with a scratch settings folder and a user, is created before any fill arrives.
 */
package talrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.PositionDetailDialog;

import obtator.jclient.login.UserInfo;
import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

/** An account's position details work its average cost and realized P&L over the fills in the order they came. */
class LegacyPositionFillOrderTest {
    private static void receive(String fields) {
        // Replaces each '|' with the message separator, turning the readable field list into a
        // wire message.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(fields.replace('|', FixMessage.SEPARATOR)));
    }

    /** The value shown beside the label of that key. */
    private static String valueOf(Container rows, String key) {
        Component[] cells = rows.getComponents();
        // The bound i + 1 < length makes sure the value cell after a matching label exists.
        for (int i = 0; i + 1 < cells.length; i++)
            if (cells[i] instanceof JLabel && key.equals(((JLabel) cells[i]).getText()))
                return ((JLabel) cells[i + 1]).getText();
        // Returns null when no label carries the key.
        return null;
    }

    @Test
    void positionDetailsTakeTheFillsInTheirOrder() throws Exception {
        // A fresh scratch folder for this run, passed as both the context's settings folder and
        // the user's folder.
        final String dir = Files.createTempDirectory("positions").toString() + File.separator;
        SwingUtilities.invokeAndWait(() -> {
            AppContext context = new AppContext();
            context.setSettingsDir(dir);
            context.setUserInfo(new UserInfo(dir, "trader", false));
        });
        // bought 100 at 10, sold them at 12 (+200 realized), bought 100 again at 20
        receive("35=8|17=F1|11=7|37=7|1=DU123|55=IBM|167=STK|6008=8314|54=1|32=100|31=10|150=F|60=20240105-14:30:01|");
        // Sells back all 100 at 12, which closes the position with (12 - 10) × 100 = 200 realized.
        receive("35=8|17=F2|11=8|37=8|1=DU123|55=IBM|167=STK|6008=8314|54=2|32=100|31=12|150=F|60=20240105-14:31:01|");
        // Reopens 100 at 20 after the position was flat.
        receive("35=8|17=F3|11=9|37=9|1=DU123|55=IBM|167=STK|6008=8314|54=1|32=100|31=20|150=F|60=20240105-14:32:01|");
        final String[] shown = new String[3];
        SwingUtilities.invokeAndWait(() -> {
            PositionDetailDialog dialog = new PositionDetailDialog(null, 8314, null, new AccountSpec("DU123"));
            try {
                Container rows = (Container) dialog.getContentPane().getComponent(0);
                shown[0] = valueOf(rows, "Position");
                shown[1] = valueOf(rows, "Realized_PnL");
                shown[2] = valueOf(rows, "Position_Limit");
            } finally {
                // Disposed even when a lookup throws.
                dialog.dispose();
            }
        });
        // The position is 100.0: the first buy and the sell cancel out, leaving only the last buy.
        assertEquals("100.0", shown[0]);
        assertEquals("200.0", shown[1]);
        // 2000.0 is the 100 held times 20, the price of the fill that reopened them.
        assertEquals("2000.0", shown[2]);
    }
}
