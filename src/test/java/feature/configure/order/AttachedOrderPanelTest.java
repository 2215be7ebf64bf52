/*
 * Two checks of the attached order panel. The first opens the Order_presets page in a fresh
 * context, picks STOP in the condition combo and applies. It then reads the root preset from the
 * context's order default set, checking its automatic stop and the price type of its limit
 * quantity. The second builds an AttachedOrderPanel on its own and steps the condition combo
 * through three conditions, checking which stop fields are enabled, and checks that without
 * reverse fields the selection combo stays disabled.
 */
package feature.configure.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import belvalio.OrderDefault;

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.PriceType;

import pelbetec.AutoStop;
import pelbetec.CreateOrderAction;
import pelbetec.order.OrderCondition;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Order_presets page's attached orders: the condition picked is the preset's automatic stop, and it decides which fields take input. */
class AttachedOrderPanelTest {

    /**
     * Searches depth-first for the first component of the given type. When text is non-null, it is
     * matched against the component's AbstractButton text.
     */
    private static Component find(Container c, Class type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
                return child;
            if (child instanceof Container) {
                Component found = find((Container) child, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * Disposes every window left open, so the next test starts without stale frames.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows())
                w.dispose();
        });
    }

    @Test
    void aStopPickedOnTheOrderPresetsPageIsThePresetsAttachedStop() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            ConfigurationManager manager = context.getConfigurationManager();
            manager.openFrame(manager.findNodeByName("Order_presets").getId(), AppContext.getMainFrame());
            ConditionComboBox condition = (ConditionComboBox) find(manager.getPanelHolder().getCurrentPanel(), ConditionComboBox.class, null);
            seen[0] = condition;
            // Leaving the lambda when no combo exists lets the assertion outside report it.
            if (condition == null)
                return;
            condition.setSelectedItem(OrderCondition.STOP);
            ((AbstractButton) find(manager.getFrame().getContentPane(), AbstractButton.class, "Apply")).doClick();
        });
        assertNotNull(seen[0], "the Order_presets page shows no attached order condition");
        // Reads the root link's order default after Apply; it must now hold AutoStop.STOP.
        OrderDefault preset = context.getOrderDefaultSet().getRootLink().getOrderDefault();
        assertSame(AutoStop.STOP, preset.getAttachedOrderData().getAutoStop());
        // a stop makes the reverse order follow the parent order's price
        assertSame(PriceType.PARENT_ORDER_PRICE, preset.getAttachedOrderData().getLimitQuantity().getPriceType());
    }

    @Test
    void aNewOrdersConditionDecidesWhichFieldsTakeInput() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            AttachedOrderPanel panel = new AttachedOrderPanel();
            // Passing REVERSE_FIELDS gives the panel its reverse fields, so the conditions below
            // decide their state.
            panel.initNew(new CreateOrderAction(), ReverseOrderBox.REVERSE_FIELDS);
            ConditionComboBox combo = (ConditionComboBox) find(panel, ConditionComboBox.class, null);
            // Each row lists a condition, whether the trailing amount field is enabled, and
            // whether the stop limit field is enabled. For example, STOP enables the trailing
            // amount but not the stop limit.
            Object[][] cases = {
                { OrderCondition.NONE, false, false },
                { OrderCondition.STOP, true, false },
                { OrderCondition.STOP_LIMIT, true, true } };
            for (Object[] c : cases) {
                combo.setSelectedItem(c[0]);
                assertEquals(c[1], AttachedOrderPanel.trailingAmountComponentOf(panel).isEnabled(), "stop fields under " + c[0]);
                assertEquals(c[2], AttachedOrderPanel.stopLimitComponentOf(panel).isEnabled(), "stop limit under " + c[0]);
            }
            // without the session's reverse fields the reverse order takes no input, whatever the condition
            panel.initNew(new CreateOrderAction(), 0);
            combo.setSelectedItem(OrderCondition.STOP_LIMIT);
            // The first SelectionCombo in the panel must stay disabled, even under STOP_LIMIT.
            assertEquals(false, find(panel, pelbetec.order.SelectionCombo.class, null).isEnabled());
        });
    }
}
