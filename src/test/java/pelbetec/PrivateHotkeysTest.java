/*
 * Starts a fresh app context and sends Ctrl+Alt key presses to the main frame's first content
 * component. The first Ctrl+Alt+C shows no diagnostics frame and the second one shows it. F1 shows
 * the simulation frame only while StringUtils.debug is true, which the test sets and then restores
 * in finally. With debug on, it selects the Simulate Top Data Quotes row, types four
 * semicolon-separated values into the second text field, clicks OK, and checks the selected
 * contract's bid and ask.
 */
package pelbetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.WelcomeHandler;
import jutils.StringUtils;

/**
 * Ctrl+Alt with a key in the main window runs the private hotkey of that key: C twice shows the
 * diagnostics window, F1 the simulation frame (in debug mode only), whose Simulate Top Data Quotes
 * sends the selected contract the quote its parameters give.
 */
class PrivateHotkeysTest {

    /**
     * Dispatches synchronously to the content pane's first component, with both Ctrl and Alt held,
     * the chord the private hotkeys use.
     */
    private static void press(int keyCode) {
        Component source = AppContext.getMainFrame().getContentPane().getComponent(0);
        source.dispatchEvent(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0L, InputEvent.CTRL_MASK | InputEvent.ALT_MASK, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    /**
     * Compares the exact class name, so only a showing frame of that very class counts, not a
     * subclass.
     */
    private static Frame shown(String className) {
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++)
            if (frames[i].isShowing() && frames[i].getClass().getName().equals(className))
                return frames[i];
        return null;
    }

    /**
     * Returns the component of the given type at the given zero-based position in depth-first
     * pre-order, or null when there are fewer.
     */
    private static Component find(Container root, Class type, int index) {
        int[] left = { index };
        return find(root, type, left);
    }

    /**
     * The count lives in a one-element array, so matches found deep in one branch keep counting in
     * the next.
     */
    private static Component find(Container root, Class type, int[] left) {
        for (Component c : root.getComponents()) {
            // The count is compared before it is decremented, so every match uses one count; for
            // index 1, the first match sees 1 and goes on, and the second sees 0 and is returned.
            if (type.isInstance(c) && left[0]-- == 0)
                return c;
            if (c instanceof Container) {
                Component found = find((Container) c, type, left);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Test
    void ctrlAltKeysRunThePrivateHotkeys() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        contract.getMarketData().setMinTick(0.01);
        // Slots: 0 after the first C, 1 after the second C, 2 after F1 with debug off.
        final Frame[] frames = new Frame[3];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            AppContext.getMainFrame().getContentPane().add(new JButton());
            AppContext.getMainFrame().validate();
            context.setSelectedContract(contract);
            press(KeyEvent.VK_C);
            frames[0] = shown("feature.diagnostics.DiagnosticsFrame");
            press(KeyEvent.VK_C);
            frames[1] = shown("feature.diagnostics.DiagnosticsFrame");
            // the simulations are for internal users and debug mode only
            press(KeyEvent.VK_F1);
            frames[2] = shown("pelbetec.privatehk.SimulationFrame");
        });
        // The shared flag is saved before it is changed, so finally can put it back for other
        // tests.
        boolean debug = StringUtils.debug;
        try {
            assertNull(frames[0]);
            assertNotNull(frames[1]);
            assertEquals("TWS Diagnostics", frames[1].getTitle());
            assertNull(frames[2]);

            StringUtils.debug = true;
            SwingUtilities.invokeAndWait(() -> {
                press(KeyEvent.VK_F1);
                Frame simulations = shown("pelbetec.privatehk.SimulationFrame");
                assertNotNull(simulations);
                JTable table = (JTable) find(simulations, JTable.class, 0);
                assertEquals(78, table.getRowCount());
                int row = -1;
                for (int i = 0; i < table.getRowCount(); i++)
                    if ("Simulate Top Data Quotes".equals(table.getValueAt(i, 0)))
                        row = i;
                // If no row has that name, row stays -1 and the selection call throws instead of
                // picking a wrong row.
                table.setRowSelectionInterval(row, row);
                // the fields are Filter, then Params
                ((JTextField) find(simulations, JTextField.class, 1)).setText("100;150;155;300");
                // The loop has no bound and stops at the first OK button; if there is none, find
                // returns null and reading its text throws.
                for (int i = 0; ; i++) {
                    JButton button = (JButton) find(simulations, JButton.class, i);
                    if ("OK".equals(button.getText())) {
                        button.doClick();
                        break;
                    }
                }
            });
            // The parameters 100;150;155;300 are expected as bid size 100, bid 1.50, ask 1.55 and
            // ask size 300; the prices match 150 and 155 times the 0.01 minimum tick set on the
            // contract.
            assertEquals(100, contract.getMarketData().getBidSize());
            assertEquals(1.50, contract.getMarketData().getBidPrice(), 1e-9);
            assertEquals(1.55, contract.getMarketData().getAskPrice(), 1e-9);
            assertEquals(300, contract.getMarketData().getAskSize());
        } finally {
            StringUtils.debug = debug;
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    w.dispose();
            });
        }
    }
}
