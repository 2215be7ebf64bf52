package feature.yieldoptimizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import org.junit.jupiter.api.Test;

import pelbetec.LoanSharesAction;
import trader.common.tag.TagConstants;

class YieldOptimizerToolTest {

    @Test
    void theMainWindowsLoanSharesHotkeyOpensTheYieldOptimizerAndClosingItTearsItDown() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[4];
        final java.util.List<String> sent = new java.util.concurrent.CopyOnWriteArrayList<String>();
        context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent.add(fields);
                return true;
            }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                try {
                    new LoanSharesAction().execute(context, AppContext.getMainFrame());
                } catch (pelbetec.InsufficientDataException e) {
                    seen[0] = e;
                }
                Frame[] frames = Frame.getFrames();
                for (int i = 0; i < frames.length; i++) {
                    if (frames[i].isVisible() && TagConstants.YIELD_OPTIMIZER.getText().equals(frames[i].getTitle())) {
                        OptimizerPanel panel = (OptimizerPanel) ((JScrollPane) ((JFrame) frames[i]).getContentPane().getComponent(0)).getViewport().getView();
                        seen[1] = panel;
                        seen[2] = panel.getConfigPanel().getView();
                        frames[i].dispose();
                    }
                }
            }
        });
        try {
            assertNull(seen[0]);
            assertNotNull(seen[1], "the loan shares tool opened no yield optimizer window");
            // the Loan shares table's scan is asked for over the connection
            assertTrue(sent.toString().contains("6040=10003\u000135=U"), String.valueOf(sent));
            // the close event has run: the optimizer let go of its tab
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    seen[3] = ((OptimizerPanel) seen[1]).getConfigPanel().getView();
                }
            });
            assertSame(seen[1], seen[2]);
            assertEquals(null, seen[3]);
        } finally {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    AppContext.getMainFrame().dispose();
                }
            });
        }
    }
}
