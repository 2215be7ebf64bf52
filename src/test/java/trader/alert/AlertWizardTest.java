/*
 * Drives the quick alert for a contract with a last price. The test polls for its modal dialog,
 * clicks Additional Parameters, types 160 into the condition wizard and closes it. It then presses
 * the create action in the alert window for the stored alert. Finally it checks that the alert is
 * active, that its price condition holds 160 and that the expression is built from it. The helpers
 * walk component trees depth-first and return the first match, or null.
 */
package trader.alert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import org.junit.jupiter.api.Test;

import trader.alert.action.ShowOrNewAlertHotkey;
import trader.alert.data.AlertData;
import trader.alert.data.PriceCondition;
import trader.alert.detail.AlertDetailPanel;
import trader.alert.wizard.ConditionSection;
import trader.common.tag.TagConstants;
import trader.common.tag.Tags;

/** The quick alert's Additional Parameters: the price typed in its condition wizard is the one the alert window's New stores, with the expression written from it. */
class AlertWizardTest {

    /**
     * Depth-first search in component order; a match at one level wins over anything nested in
     * later siblings.
     */
    private static <T> T find(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k))
                return type.cast(k);
            T inner = k instanceof Container ? find((Container) k, type) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    private static AbstractButton button(Container c, Object textOrAction) {
        for (Component k : c.getComponents()) {
            // Matches a button either by equal text or by holding this exact Action object; the
            // Action is compared with ==, not equals.
            if (k instanceof AbstractButton && (textOrAction.equals(((AbstractButton) k).getText()) || textOrAction == ((AbstractButton) k).getAction()))
                return (AbstractButton) k;
            AbstractButton inner = k instanceof Container ? button((Container) k, textOrAction) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    /** Waits up to 20 s for a showing dialog that holds the component (a button's text or action, or a type) and hands it back. */
    private static Object inDialog(final Object what) throws Exception {
        // 400 tries of 50 ms give the 20 s limit, and the loop stops as soon as a match is found.
        final Object[] found = new Object[1];
        for (int i = 0; i < 400 && found[0] == null; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    for (Window w : Window.getWindows())
                        if (w instanceof JDialog && w.isShowing() && found[0] == null)
                            found[0] = what instanceof Class ? find(w, (Class) what) : button(w, what);
                }
            });
        }
        return found[0];
    }

    @Test
    void theWizardsPriceIsThePriceTheAlertWindowStores() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        ibm.setExchange("SMART");
        // The last price is set before the quick alert is shown for this contract.
        ibm.getMarketData().setLastPrice(150.3);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
            }
        });
        try {
            ShowOrNewAlertHotkey.showOrCreate(ibm);
            // The button's text is the Additional text and the Parameters label joined by one
            // space.
            final AbstractButton additional = (AbstractButton) inDialog(Tags.ADDITIONAL.getText() + " " + Tags.PARAMETERS.getLabel());
            assertNotNull(additional, "no quick alert dialog");
            // the quick alert dialog is modal: pressed from a later event
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    additional.doClick();
                }
            });
            // The wizard's ConditionSection may be in any showing dialog, so the search is by
            // type.
            final ConditionSection section = (ConditionSection) inDialog(ConditionSection.class);
            assertNotNull(section, "no condition wizard");
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // The first text field in the section receives the price. Close is then looked
                    // up in the window that holds the section, not in the quick alert dialog.
                    find(section, JTextField.class).setText("160");
                    button(SwingUtilities.getWindowAncestor(section), TagConstants.CLOSE.getText()).doClick();
                }
            });
            // The alert checked is the first one in the store.
            final AlertData alert = (AlertData) context.getAlertStore().getAlerts().get(0);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    AlertDetailPanel panel = find(context.getFrameManager().getAlertWindowManager().findWindow(alert), AlertDetailPanel.class);
                    // The create button is found through its Action, whatever its label is.
                    button(panel, panel.getButtons().getCreateAction()).doClick();
                }
            });
            assertTrue(alert.isActive());
            // A delta of 0 requires exactly 160.
            assertEquals(160, ((PriceCondition) alert.getConditions().get(0)).getPrice(), 0);
            assertEquals("Price of IBM >= 160.0", alert.getExpression(), "the expression is written from the wizard's condition");
        } finally {
            // Every window, including the main frame, is disposed so the next test starts with
            // none open.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    for (Window w : Window.getWindows())
                        w.dispose();
                }
            });
        }
    }
}
