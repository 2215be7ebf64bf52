/*
 * Checks through the configuration window that the Order_presets page edits the session's root
 * order default. On the event dispatch thread, the test seeds a limit price, opens the page and
 * checks that the first price field shows it. It then types a new price, switches the order type
 * combo from Limit to Stop and presses Apply. Afterwards it reads the preset back from the context
 * and passes it through XML generation and parsing, so the chosen type is shown to survive saving.
 * Lookups walk the component tree depth first, and an after-each hook disposes every window so no
 * frame reaches the next test.
 */
package feature.configure.plugins.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import feature.configure.ConfigurationManager;
import feature.configure.order.OrderSettingsPanel;

import belvalio.OrderDefault;

import jclient.AppContext;
import jclient.AppContextTest;

import jibtypes.OrderType;
import jibtypes.OrderTypeValue;

import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

import veldaren.ComboField;
import veldaren.PriceField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Order_presets page edits the session's order default preset. */
class OrderPresetsPageTest {

    private static Component find(Container c, Class type, String text) {
        for (Component child : c.getComponents()) {
            // A null text matches the first component of the type without the cast; a given text
            // is read through an AbstractButton cast, so only buttons may be searched by text.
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

    @AfterEach
    void closeWindows() throws Exception {
        // Windows are disposed on the event dispatch thread, where Swing expects window changes.
        SwingUtilities.invokeAndWait(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows())
                w.dispose();
        });
    }

    /** The page's combo that shows the value. */
    private static ComboField combo(Container c, Object shown) {
        for (Component child : c.getComponents()) {
            // The selected value is compared with ==, so the caller must pass the very instance
            // the combo holds, such as the OrderTypeValue.LIMIT constant.
            if (child instanceof ComboField && ((ComboField) child).getSelectedValue() == shown)
                return (ComboField) child;
            if (child instanceof Container) {
                ComboField found = combo((Container) child, shown);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * Opened from the configuration window, the page shows the preset's limit price; Apply writes the one
     * typed and the order type chosen (Stop), which the settings XML reads back.
     */
    @Test
    void theOrderPresetsPageAppliesTheLimitPriceToThePreset() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            // The price is set before the page opens, so a field showing 3.25 proves the page
            // reads the session's own preset and not a fresh one.
            context.getOrderDefaultSet().getRootLink().getOrderDefault().setLimitPrice(3.25);
            ConfigurationManager manager = context.getConfigurationManager();
            manager.openFrame(manager.findNodeByName("Order_presets").getId(), AppContext.getMainFrame());
            Container page = (Container) find(manager.getPanelHolder().getCurrentPanel(), OrderSettingsPanel.class, null);
            assertNotNull(page, "the page shows no order settings");
            // The limit price is the first price field of the page's rows.
            PriceField limit = (PriceField) find(page, PriceField.class, null);
            assertEquals(3.25, limit.getValue());
            // Only the text changes here; Apply has to take it from the field, and 12.5 must come
            // back as the preset's limit price.
            limit.setText("12.5");
            ComboField type = combo(page, OrderTypeValue.LIMIT);
            assertNotNull(type, "the page shows no Limit order type");
            // The combo holds OrderTypeValue values while the preset holds jibtypes.OrderType, so
            // the check below also covers the mapping from STOP to STOP.
            type.setSelectedValue(OrderTypeValue.STOP);
            ((AbstractButton) find(manager.getFrame().getContentPane(), AbstractButton.class, "Apply")).doClick();
        });
        // invokeAndWait has returned, so Apply has finished before the preset is read on the test
        // thread.
        OrderDefault preset = context.getOrderDefaultSet().getRootLink().getOrderDefault();
        assertEquals(12.5, preset.getLimitPrice());
        assertSame(OrderType.STOP, preset.getOrderType());
        // A new OrderDefault is filled from the preset's XML, so only what the XML carries can
        // make the last assertion pass.
        OrderDefault saved = new OrderDefault();
        XmlParser.parse(saved, XmlGenerator.getXml(preset));
        assertSame(OrderType.STOP, saved.getOrderType());
    }
}
