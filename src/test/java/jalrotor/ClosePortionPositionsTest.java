/*
 * Runs the account window's close-portion flow end to end against a session whose sendMessage only
 * records the last outgoing field string. After logging in, the test feeds one inbound fill so a
 * position exists and opens the account page. It then runs the flow twice, answering no and then
 * yes. closePortion queues the menu click on the event thread while the test thread polls for each
 * dialog through answer, which types into text fields and clicks the chosen button. The shared
 * sent slot is cleared before each run, and frames that were not open when the test instance was
 * made are disposed at the end.
 */
package jalrotor;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.messages.RememberMessageDialog;

import jclient.AppContext;
import jclient.AppContextTest;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

/** Account window > Positions > Close_portion_positions: the percentage, then the close-portion question; only a yes sends the closing order. */
class ClosePortionPositionsTest {
    /**
     * Single slot shared by the anonymous session and the test methods; null means nothing was
     * sent since the last reset.
     */
    private final String[] sent = new String[1];
    /**
     * Snapshot of the frames open when the instance was made; the menu search and the cleanup skip
     * these, so windows left by other tests are not touched.
     */
    private final List<Frame> before = Arrays.asList(Frame.getFrames());

    @Test
    void theClosingOrderGoesOnlyWhenTheQuestionIsAnsweredYes() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // sendMessage is overridden to store the fields and report success, so no real connection
        // is needed.
        context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent[0] = fields;
                return true;
            }
        });
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new jclient.WelcomeHandler().onReady();
        });
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage("35=8|17=F1|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=100|31=120|150=F|60=20240105-14:30:01|"
                .replace('|', FixMessage.SEPARATOR)));
        SwingUtilities.invokeAndWait(() -> AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.ACCOUNT.id()));
        try {
            closePortion(1);
            assertNull(sent[0], "no: nothing is sent");
            // The no run comes first, so a later send can only come from the yes run; closePortion
            // clears sent before each run.
            closePortion(0);
            // yes: half the held 100 goes out as a market sell
            assertTrue(sent[0] != null && sent[0].replace(FixMessage.SEPARATOR, '|').contains("|6008=8314|54=2|38=50|40=1"), sent[0]);
        } finally {
            // Runs in finally so a failed assertion still closes the windows this test opened.
            SwingUtilities.invokeAndWait(() -> {
                for (Frame frame : Frame.getFrames())
                    if (!before.contains(frame))
                        frame.dispose();
            });
        }
    }

    /** Clicks Close_portion_positions, answers 50 percent, then the question (0 yes, 1 no). */
    private void closePortion(int answer) throws Exception {
        sent[0] = null;
        // invokeLater rather than invokeAndWait: the click opens modal dialogs, so waiting here
        // would block the test thread that has to answer them.
        SwingUtilities.invokeLater(() -> {
            for (Frame frame : Frame.getFrames())
                if (frame instanceof AccountFrame && !before.contains(frame))
                    for (int m = 0; m < ((AccountFrame) frame).getJMenuBar().getMenuCount(); m++) {
                        JMenu menu = ((AccountFrame) frame).getJMenuBar().getMenu(m);
                        for (int i = 0; i < menu.getItemCount(); i++) {
                            JMenuItem item = menu.getItem(i);
                            // Matches on the item text in every menu of the bar; each matching
                            // item is clicked.
                            if (item != null && "Close_portion_positions".equals(item.getText()))
                                item.doClick();
                        }
                    }
        });
        // The percentage prompt sits inside a JDialog as a JOptionPane; 50 is typed into its field
        // and button 0 is pressed.
        answer(JOptionPane.class, "50", 0);
        answer(RememberMessageDialog.class, null, answer);
        // Two empty event-thread passes let events queued after the last click run before the
        // caller reads sent.
        for (int i = 0; i < 2; i++)
            SwingUtilities.invokeAndWait(() -> { });
    }

    /** Waits for the showing dialog holding that kind of component, types the text, if any, and presses the button. */
    private static void answer(Class<?> kind, String text, int button) throws Exception {
        final boolean[] done = new boolean[1];
        // Polls up to 400 times, 50 ms apart, about 20 seconds in all, before the assertion below
        // fails.
        for (int i = 0; i < 400 && !done[0]; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows())
                    if (!done[0] && window instanceof JDialog && window.isShowing()
                            && (kind.isInstance(window) || kind.isInstance(((JDialog) window).getContentPane().getComponent(0)))) {
                        List<Component> found = new java.util.ArrayList<>();
                        collect(((JDialog) window).getContentPane(), found);
                        // Counts only non-checkbox buttons, in the order collect reached them, so
                        // a checkbox in the dialog does not shift the button indices.
                        int index = 0;
                        for (Component c : found)
                            if (c instanceof JTextField && text != null)
                                ((JTextField) c).setText(text);
                        for (Component c : found)
                            if (c instanceof AbstractButton && !(c instanceof javax.swing.JCheckBox) && index++ == button)
                                ((AbstractButton) c).doClick();
                        // Set even when no button had the index, so each call handles at most one
                        // dialog.
                        done[0] = true;
                    }
            });
        }
        assertTrue(done[0], "no " + kind.getSimpleName() + " showed");
    }

    /**
     * Depth-first, parent before children; this order decides which button gets which index in
     * answer.
     */
    private static void collect(Container container, List<Component> found) {
        for (Component child : container.getComponents()) {
            found.add(child);
            if (child instanceof Container)
                collect((Container) child, found);
        }
    }
}
