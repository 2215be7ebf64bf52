package feature.optionhedger.rollover;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

import trader.common.FrameBounds;
import trader.tab.TradingTab;

/** Rollover's Go lists a held call that expires within the tool's days, its row with the pencil that changes its roll-to option. */
class RolloverGoTest {
    private static void receive(String fields) {
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(fields.replace('|', FixMessage.SEPARATOR)));
    }

    private static Component find(Container c, Class type, String text) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText())))
                return k;
            if (k instanceof Container) {
                Component found = find((Container) k, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Test
    void goListsAHeldCallExpiringSoon() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final TradingTab[] window = new TradingTab[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new TradingTab(context, (FrameBounds) null, "Rollover");
            new RolloverOptionsContent().restore(context, window[0]);
            window[0].setSize(1000, 700);
            window[0].setVisible(true);
        });
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.DAY_OF_MONTH, 3);
        receive("35=d|55=IBM|167=OPT|207=SMART|15=USD|6008=9001|200=" + new SimpleDateFormat("yyyyMMdd").format(expiry.getTime()) + "|202=150|201=1|");
        receive("35=8|17=F1|11=7|37=7|55=IBM|167=OPT|6008=9001|54=1|32=2|31=3|150=F|60=20261214-14:30:01|");
        final RolloverOptionsTable[] table = new RolloverOptionsTable[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                table[0] = (RolloverOptionsTable) find(window[0].getContentPane(), RolloverOptionsTable.class, null);
                ((AbstractButton) find(window[0].getContentPane(), AbstractButton.class, "Go")).doClick(0);
            });
            boolean listed = false;
            for (int i = 0; i < 200 && !listed; i++) {
                Thread.sleep(100);
                final boolean[] found = new boolean[1];
                SwingUtilities.invokeAndWait(() -> found[0] = table[0].containsPosition(context.getContractCache().getContract(9001)));
                listed = found[0];
            }
            assertTrue(listed);
            SwingUtilities.invokeAndWait(() -> {
                javax.swing.JLabel pencil = (javax.swing.JLabel) table[0].prepareRenderer(table[0].getCellRenderer(0, 5), 0, 5);
                assertTrue(pencil.getIcon() != null && pencil.getText().isEmpty(), "pencil cell: " + pencil.getText());
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }
}
