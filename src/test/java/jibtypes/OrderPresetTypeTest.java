package jibtypes;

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

import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

import veldaren.ComboField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The order type chosen on the Order_presets page is the preset's type. */
class OrderPresetTypeTest {

    private static Component find(Container c, Class type, Object selected) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (selected == null || selected == ((ComboField) child).getSelectedValue()))
                return child;
            if (child instanceof Container) {
                Component found = find((Container) child, type, selected);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    private static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
            if (child instanceof Container) {
                AbstractButton found = button((Container) child, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows())
                w.dispose();
        });
    }

    private static ComboField orderTypeCombo(ConfigurationManager manager, OrderTypeValue shown) {
        manager.openFrame(manager.findNodeByName("Order_presets").getId(), AppContext.getMainFrame());
        Container page = (Container) find(manager.getPanelHolder().getCurrentPanel(), OrderSettingsPanel.class, null);
        assertNotNull(page, "the page shows no order settings");
        return (ComboField) find(page, ComboField.class, shown);
    }

    /** Stop chosen and applied is the preset's type, read back from the settings XML too, and the page shows it again when opened anew. */
    @Test
    void aStopPresetReadsBackAsStop() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            ConfigurationManager manager = context.getConfigurationManager();
            ComboField type = orderTypeCombo(manager, OrderTypeValue.LIMIT);
            assertNotNull(type, "the page shows no Limit order type");
            type.setSelectedValue(OrderTypeValue.STOP);
            button(manager.getFrame().getContentPane(), "Apply").doClick();
            assertSame(OrderType.STOP, context.getOrderDefaultSet().getRootLink().getOrderDefault().getOrderType());
            manager.getFrame().dispose();
            assertNotNull(orderTypeCombo(manager, OrderTypeValue.STOP), "the page shows the preset's type as other than Stop");
        });
        OrderDefault saved = new OrderDefault();
        XmlParser.parse(saved, XmlGenerator.getXml(context.getOrderDefaultSet().getRootLink().getOrderDefault()));
        assertSame(OrderType.STOP, saved.getOrderType());
    }
}
