/*
 * Checks that the order defaults configuration tool, opened through the main frame's hotkey for a
 * stock contract while a user preset named STK exists, shows the configuration window on the
 * plugin whose id equals the key resolved for the order presets node. All the work runs in one
 * invokeAndWait on the event thread; the two ids are captured in an array and compared on the test
 * thread.
 */
package feature.namedef;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.configure.ConfigurationManager;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import pelbetec.selection.Selection;
import trader.common.tag.TagConstants;

class NamedDefaultsTest {

    /** The ticker menu's Order_defaults on a stock with a stocks preset opens the configuration window at the order presets. */
    @Test
    void orderDefaultsOpensTheConfigurationAtTheContractsPreset() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            jsecdef.SecDef def = new jsecdef.SecDef();
            def.setConid(8314);
            def.setSymbol("IBM");
            def.setSecType(jfix.OrderType.STOCK);
            Contract2 ibm = context.getContractCache().lookup(def);
            // the user's preset for stocks
            belvalio.OrderDefault stocks = new belvalio.OrderDefault();
            stocks.setName("STK");
            context.getOrderDefaultSet().getRootLink().getChildren().add(new belvalio.OrderDefaultLink(new belvalio.OrderDefaultNode(stocks)));
            try {
                AppContext.getMainFrame().getHotkey().openTool(TagConstants.CONFIGURE_ORDER_DEFAULTS, new Selection[] { new Selection(ibm, null) });
            } catch (pelbetec.InsufficientDataException e) {
                // The Runnable lambda cannot throw the checked InsufficientDataException, so it is
                // rethrown unchecked and surfaces as a failure of invokeAndWait.
                throw new IllegalStateException(e);
            }
            ConfigurationManager manager = context.getConfigurationManager();
            // Null when no configuration frame is visible, which makes the final comparison fail.
            seen[0] = manager.getFrame() != null && manager.getFrame().isVisible() ? manager.getPanelHolder().getCurrentPlugin().getId() : null;
            seen[1] = manager.resolveKey(feature.configure.plugins.generic.GenericConfigNode.ORDER_PRESETS_NODE);
            // Disposed so the configuration window does not outlive the test.
            if (manager.getFrame() != null)
                manager.getFrame().dispose();
        });
        assertEquals(seen[1], seen[0]);
    }
}
