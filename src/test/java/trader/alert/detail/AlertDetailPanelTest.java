/*
 * Opens the alert window for a new AlertData and adds a price condition through the condition
 * editor's model. It selects that condition, types 150.5 into the form's first text field and runs
 * the create action directly. The expression, active flag, store membership and header text are
 * read inside the same event-thread task and asserted after it, so a failed assertion never leaves
 * the frame open.
 */
package trader.alert.detail;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;

import org.junit.jupiter.api.Test;

import trader.alert.AlertFrame;
import trader.alert.data.AlertData;
import trader.alert.data.PriceCondition;
import trader.alert.wizard.ConditionSection;

/** The alert editor: a condition added and priced in its form, then New, stores the alert with that condition's expression and the header names it. */
class AlertDetailPanelTest {

    /**
     * Depth-first search that returns the first component of the given type in component order, or
     * null.
     */
    private static Component find(Container in, Class type) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c))
                return c;
            Component inner = c instanceof Container ? find((Container) c, type) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    @Test
    void newStoresTheAlertWithTheExpressionOfThePricedCondition() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        // Four readings are taken on the event thread: the expression, the active flag, whether
        // the store holds the alert, and the header text.
        final String[] seen = new String[4];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                AlertData alert = new AlertData();
                AlertFrame frame = context.getFrameManager().getAlertWindowManager().showWindow(alert);
                AlertDetailPanel panel = (AlertDetailPanel) find(frame.getContentPane(), AlertDetailPanel.class);
                ((MenuEntry) panel.getTabs().getConditionEditor()).getModel().add(PriceCondition.TYPE.create());
                // Selecting row 0 makes the form view show the condition just added, so the price
                // typed next goes to it.
                panel.getConditionModel().setRowSelectionInterval(0, 0);
                ConditionSection form = (ConditionSection) find((Container) panel.getTabs().getFormView(), ConditionSection.class);
                ((JTextField) find(form, JTextField.class)).setText("150.5");
                // The action is run with a null event, in the same way its button would invoke it.
                panel.getButtons().getCreateAction().actionPerformed(null);
                seen[0] = alert.getExpression();
                seen[1] = String.valueOf(alert.isActive());
                seen[2] = String.valueOf(context.getAlertStore().getAlerts().contains(alert));
                seen[3] = ((javax.swing.JLabel) panel.getTabs().getHeaderView()).getText();
                frame.dispose();
            }
        });
        assertEquals("Price >= 150.5", seen[0]);
        assertEquals("true", seen[1]);
        assertEquals("true", seen[2]);
        // The header shows the same text as the stored expression, 150.5 with the ">=" form of a
        // price condition.
        assertEquals("Price >= 150.5", seen[3], "the form's header names the condition as saved");
    }
}
