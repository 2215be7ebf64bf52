/*
 * Checks what happens to a position whose contract the session does not yet hold. With the account
 * window open, adding a position for contract 8314 makes its row ask for the definition. Once the
 * definition is answered as IBM stock, the row must carry the contract. The row's popup menu then
 * opens Adjust_Position_and_Cost, which refuses a non-number and sends the entered position and
 * cost. The menu's First_button sends a buy order of the entered size. Every message goes to a
 * recording connection, and sent[0] is cleared before each step so the next message can be seen.
 */
package jalrotor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import app.portfolio.Position;

import jalrotor.portfolio.PortfolioTable;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

/**
 * A position whose contract the session does not hold yet asks for it by contract id, and its row in the account
 * window takes the contract when the definition answers (the row menu's trade and adjust items act on it).
 */
class AccountWindowPositionContractTest {

    @Test
    void aPositionRowTakesItsContractWhenTheDefinitionAnswersAndItsRowMenuActsOnIt() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // Only the latest message is kept; it is set to null before each step so a new send can be
        // spotted.
        final String[] sent = new String[1];
        context.connection = new jconnection.Connection(new obtator.jconnection.Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent[0] = fields;
                return true;
            }
        });
        final List<Frame> before = Arrays.asList(Frame.getFrames());
        final PortfolioTable[] table = new PortfolioTable[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new jclient.WelcomeHandler().onReady();
            AppContext.getMainFrame().handleMenuItem(jclient.page.PageTag.ACCOUNT.id());
            Position position = new Position(context.getDefaultAccountSpec(), 8314);
            position.setPosition(10);
            SummaryFormat.DEFAULT.getDataSource().addPosition(position);
        });
        // the row is made on the event thread, and asks for its contract then
        for (int i = 0; i < 400 && (sent[0] == null || !sent[0].contains("6008=8314")); i++) {
            SwingUtilities.invokeAndWait(() -> { });
            Thread.sleep(50);
        }
        assertTrue(sent[0] != null && sent[0].contains("6008=8314"), sent[0]);
        // The request is sent back as a definition, by switching the message type from U to d and
        // adding IBM stock fields.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent[0].replace("35=U", "35=d")
                + "55=IBM" + FixMessage.SEPARATOR + "167=STK" + FixMessage.SEPARATOR + "207=SMART" + FixMessage.SEPARATOR));
        final Contract2[] owner = new Contract2[1];
        final JDialog[] dialog = new JDialog[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                for (Frame frame : Frame.getFrames())
                    if (frame instanceof AccountFrame && !before.contains(frame))
                        table[0] = find(((AccountFrame) frame).getContentPane());
                // The only position, so it is row 0.
                owner[0] = table[0].portfolioModel().rowAt(0).getOwner();
            });
            assertEquals("IBM", owner[0] == null ? null : owner[0].getSymbol());
            // the row menu's Sort_menu > Enabled_item opens Adjust_Position_and_Cost (modal) for the row's contract
            sent[0] = null;
            // invokeLater, since the dialog is modal and the click blocks its task until the
            // dialog closes; waiting on that task would hang the test thread, which polls for the
            // dialog instead.
            SwingUtilities.invokeLater(() -> {
                openRowMenu(table[0]);
                // The first element of the selected path is the popup opened by the right-click.
                // Clearing the path closes it before the item is clicked.
                JMenu sort = (JMenu) find((Container) MenuSelectionManager.defaultManager().getSelectedPath()[0], "Sort_menu");
                MenuSelectionManager.defaultManager().clearSelectedPath();
                // When Sort_menu is disabled nothing is clicked, the dialog wait runs out and the
                // assert after it fails.
                if (sort.isEnabled())
                    ((JMenuItem) find(sort, "Enabled_item")).doClick();
            });
            for (int i = 0; i < 400 && dialog[0] == null; i++) {
                Thread.sleep(50);
                SwingUtilities.invokeAndWait(() -> {
                    for (Window w : Window.getWindows())
                        if (w instanceof JDialog && w.isShowing() && "Adjust_Position_and_Cost".equals(((JDialog) w).getTitle()))
                            dialog[0] = (JDialog) w;
                });
            }
            assertTrue(dialog[0] != null, "Adjust_Position_and_Cost opened");
            final boolean[] refused = new boolean[1];
            SwingUtilities.invokeAndWait(() -> {
                // Text fields in component order: the first takes the position (5 becomes 53=5.0)
                // and the second the cost (1.5 becomes 44=1.5).
                List<Component> fields = new ArrayList<>();
                for (Component c : components(dialog[0].getContentPane()))
                    if (c instanceof JTextField)
                        fields.add(c);
                ((JTextField) fields.get(0)).setText("x");
                ((JTextField) fields.get(1)).setText("1.5");
                ((AbstractButton) find(dialog[0].getContentPane(), "OK")).doClick();
                // The refusal is recorded before the second OK: nothing was sent, the dialog is
                // still showing and an Invalid_Number label appeared.
                refused[0] = sent[0] == null && dialog[0].isShowing() && find(dialog[0].getContentPane(), "Invalid_Number") != null;
                ((JTextField) fields.get(0)).setText("5");
                ((AbstractButton) find(dialog[0].getContentPane(), "OK")).doClick();
            });
            // a position that is not a number is refused in the dialog; numbers go to the server for the row's contract
            assertTrue(refused[0]);
            // Replacing the separator with '|' lets one contains check require the contract id,
            // position and cost as adjacent fields.
            assertTrue(sent[0] != null && sent[0].contains("6040=98") && sent[0].replace(FixMessage.SEPARATOR, '|').contains("|6008=8314|53=5.0|44=1.5"), sent[0]);
            // the row menu's buy button (First_button) asks the size, then sends a market buy of the row's contract
            sent[0] = null;
            // invokeLater again, because the buy button's size prompt is a modal dialog.
            SwingUtilities.invokeLater(() -> {
                openRowMenu(table[0]);
                for (Window w : Window.getWindows())
                    if (w.isShowing() && find(w, "First_button") != null)
                        ((AbstractButton) find(w, "First_button")).doClick();
            });
            for (int i = 0; i < 400 && sent[0] == null; i++) {
                Thread.sleep(50);
                SwingUtilities.invokeAndWait(() -> {
                    // For each showing dialog, this sets "3" in the text fields met before its
                    // first button, clicks that button and moves on to the next dialog.
                    for (Window w : Window.getWindows())
                        if (w instanceof JDialog && w.isShowing())
                            for (Component c : components(w))
                                if (c instanceof JTextField)
                                    ((JTextField) c).setText("3");
                                else if (c instanceof JButton) {
                                    ((AbstractButton) c).doClick();
                                    break;
                                }
                });
            }
            // 54=1 is the buy side, 38=3 the size entered, and 40=1 a market order, all next to
            // the row's contract fields.
            assertTrue(sent[0] != null && sent[0].replace(FixMessage.SEPARATOR, '|').contains("|6008=8314|55=IBM|207=SMART|54=1|38=3|40=1"), sent[0]);
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                // before holds frames only, so every dialog the test opened is disposed as well.
                for (Window w : Window.getWindows())
                    if (w.isDisplayable() && !before.contains(w))
                        w.dispose();
            });
        }
    }

    private static void openRowMenu(PortfolioTable table) {
        // A right-button press at (5, 5) marked as a popup trigger, passed straight to the table's
        // mouse listeners instead of going through the event queue.
        MouseEvent press = new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0L, 0, 5, 5, 1, true, MouseEvent.BUTTON3);
        for (MouseListener listener : table.getMouseListeners())
            listener.mousePressed(press);
    }

    /** The component of a container (a menu's items included) showing that text. */
    private static Component find(Container container, String text) {
        // Buttons and labels are matched on their exact text. The first one in depth-first order
        // wins, and null is returned when none matches.
        for (Component c : components(container))
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())
                    || c instanceof JLabel && text.equals(((JLabel) c).getText()))
                return c;
        return null;
    }

    private static List<Component> components(Container container) {
        List<Component> found = new ArrayList<>();
        // A JMenu keeps its items in its popup menu, so getMenuComponents is used to reach them
        // instead of its children.
        for (Component child : container instanceof JMenu ? ((JMenu) container).getMenuComponents() : container.getComponents()) {
            found.add(child);
            if (child instanceof Container)
                found.addAll(components((Container) child));
        }
        return found;
    }

    /**
     * Depth-first; returns the first PortfolioTable found, or null if there is none.
     */
    private static PortfolioTable find(Container container) {
        for (Component child : container.getComponents()) {
            if (child instanceof PortfolioTable)
                return (PortfolioTable) child;
            if (child instanceof Container && find((Container) child) != null)
                return find((Container) child);
        }
        return null;
    }
}
