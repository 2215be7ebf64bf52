/*
 * Drives Cancel all and the main window's close box while a RememberMessageDialog may show,
 * answering it from the test thread. The action runs later on the event thread, where a modal
 * question blocks until answered; the test thread polls for the dialog, clicks a button by index
 * through invokeAndWait, then waits for the action to end. Both tests start a full AppContext in a
 * temporary settings directory and put the shared message settings back in finally.
 */
package feature.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.Contract2;
import jclient.Order;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

/**
 * Cancel all asks first while its message is ticked (Preferences > Messages): no stops it, yes lets it go on;
 * unticked, it cancels without asking.
 */
class ConfirmationsTest {

    /**
     * Set by the event thread when the action returns; volatile so the polling test thread sees
     * the change.
     */
    private static volatile boolean done;

    private static RememberMessageDialog showing() {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++)
            if (windows[i].isShowing() && windows[i] instanceof RememberMessageDialog)
                return (RememberMessageDialog) windows[i];
        return null;
    }

    /**
     * Collects buttons depth-first in component order, skipping check boxes, so indexes 0 and 1
     * are the two buttons the callers treat as yes and no.
     */
    private static List buttons(Container c, List out) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof AbstractButton && !(children[i] instanceof JCheckBox)) out.add(children[i]);
            if (children[i] instanceof Container) buttons((Container) children[i], out);
        }
        return out;
    }

    /** Runs Cancel all; a question that shows is answered (0 yes, 1 no). Whether it asked. */
    private static boolean cancelAll(final int answer) throws Exception {
        return ask(new Runnable() {
            public void run() { ClientApp.getInstance().getOrderActions().cancelAll(); }
        }, answer);
    }

    /** Runs the action on the event thread; a question that shows is answered (0 yes, 1 no). Whether it asked. */
    private static boolean ask(final Runnable action, final int answer) throws Exception {
        done = false;
        // invokeLater rather than invokeAndWait: the question is modal on the event thread, so
        // waiting here would block the very thread that must answer it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                action.run();
                done = true;
            }
        });
        RememberMessageDialog dialog = null;
        // Polls every 50 ms for up to 400 rounds, about 20 seconds, stopping early once the action
        // ends without a dialog or a dialog appears.
        for (int i = 0; i < 400 && !done && (dialog = showing()) == null; i++) Thread.sleep(50);
        if (dialog != null) {
            final List found = buttons(dialog.getContentPane(), new ArrayList());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() { ((AbstractButton) found.get(answer)).doClick(); }
            });
        }
        // Waits, with the same 20-second limit, for the action to return after the answer.
        for (int i = 0; i < 400 && !done; i++) Thread.sleep(50);
        // the closed question lets go of its message in a window event queued after the answer
        for (int i = 0; i < 2; i++) SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
        return dialog != null;
    }

    @Test
    void aTickedConfirmationAsksAndNoStopsTheActionAnUntickedOneDoesNotAsk() throws Exception {
        final String dir = Files.createTempDirectory("confirm").toString() + File.separator;
        // One-element array so the anonymous Runnable can hand the context back to the test
        // thread.
        final AppContext[] context = new AppContext[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context[0] = new AppContext();
                context[0].setLoggedIn(true);
                context[0].setUserInfo(new UserInfo(dir, "trader", false));
                context[0].setSettingsDir(dir);
                context[0].start();
                // Registers two orders, on conids 8314 and 8315, so the book holds 2 entries
                // before Cancel all.
                for (int i = 0; i < 2; i++) {
                    Contract2 ibm = new Contract2();
                    ibm.setConid(8314 + i);
                    Order order = new Order();
                    order.setContract(ibm);
                    ClientApp.getInstance().orderManager().register(order, ibm, null);
                }
            }
        });
        MessageSettings message = Messages.CANCEL_ALL_ORDERS_NAME;
        try {
            // Answer 1 presses no, so both orders must stay.
            assertEquals(Boolean.TRUE, Boolean.valueOf(cancelAll(1)), "ticked: Cancel all asks");
            assertEquals(2, context[0].getOrderBook().getAll().size(), "no: nothing is cancelled");
            assertEquals(Boolean.TRUE, Boolean.valueOf(cancelAll(0)));
            assertEquals(0, context[0].getOrderBook().getAll().size(), "yes: the staged orders leave the book");

            Contract2 msft = new Contract2();
            msft.setConid(272093);
            Order order = new Order();
            order.setContract(msft);
            ClientApp.getInstance().orderManager().register(order, msft, null);
            // With the message unticked, the next Cancel all runs without a dialog, so cancelAll
            // returns false.
            message.setEnabled(false);
            assertEquals(Boolean.FALSE, Boolean.valueOf(cancelAll(0)), "unticked: no question");
            assertEquals(0, context[0].getOrderBook().getAll().size(), "and the orders are cancelled");
            assertNull(showing());
        } finally {
            // The message settings are shared statics, so they go back to ticked with no decision
            // whatever the outcome.
            message.setEnabled(true);
            message.setDecision(MessageSettings.NO_DECISION);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() { AppContext.getMainFrame().dispose(); }
            });
        }
    }

    @Test
    void theMainWindowsCloseBoxAsksTheShutdownQuestionAndNoKeepsTheProgram() throws Exception {
        final String dir = Files.createTempDirectory("confirm").toString() + File.separator;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
            }
        });
        final java.awt.Frame frame = AppContext.getMainFrame();
        try {
            // The closing event is dispatched inside ask so the shutdown question runs on the
            // event thread while this thread answers no.
            assertEquals(Boolean.TRUE, Boolean.valueOf(ask(new Runnable() {
                public void run() { frame.dispatchEvent(new java.awt.event.WindowEvent(frame, java.awt.event.WindowEvent.WINDOW_CLOSING)); }
            }, 1)), "the close box asks");
            // A frame still displayable after the no shows the program was not shut down.
            assertEquals(Boolean.TRUE, Boolean.valueOf(frame.isDisplayable()), "no: the program goes on");
        } finally {
            // Clears any decision stored for the shutdown message so later runs are asked again.
            Messages.CONFIRM_SHUTDOWN_HEADER.setDecision(MessageSettings.NO_DECISION);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() { frame.dispose(); }
            });
        }
    }
}
