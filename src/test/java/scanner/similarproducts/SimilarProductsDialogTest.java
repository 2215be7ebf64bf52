package scanner.similarproducts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import feature.configure.ConfigurationManager;
import feature.configure.plugins.custom.SimilarProductsPlugin;

import jclient.AppContext;
import jclient.AppContextTest;

import jfix.FuseEvent;

import jxmlable.XmlParser;

import org.junit.jupiter.api.Test;

/**
 * The Similar_Products page's Edit opens the scan editor on the selected scan; the scan type
 * chosen there is kept in the session's scan list on OK.
 */
class SimilarProductsDialogTest
{
    private static final String PARAMETERS = "<ScanParameterResponse>"
        + "<instruments><Instrument><code>STK</code><name>US Stocks</name><secType>STK</secType>"
        + "<locationCode>STK.US</locationCode></Instrument></instruments>"
        + "<locations><Location><displayName>US Stocks</displayName><locationCode>STK.US</locationCode>"
        + "<instruments>STK</instruments></Location></locations>"
        + "<scanTypeList><ScanType><displayName>Top gainers</displayName><scanCode>TOP_PERC_GAIN</scanCode>"
        + "<instruments>STK</instruments></ScanType></scanTypeList>"
        + "</ScanParameterResponse>";

    @Test
    void editOpensTheScanEditorAndOkKeepsTheChosenScanType() throws Exception
    {
        final AppContext context = AppContextTest.freshContext();
        final SimilarProductsScan scan = new SimilarProductsScan();
        XmlParser.parse(scan, "<SimilarProductsScan><id>7</id><name>Peers</name><instrument><code>STK</code>"
            + "<name>US Stocks</name><locationCode>STK.US</locationCode></instrument><locationCode>STK.US</locationCode>"
            + "</SimilarProductsScan>");
        final SimilarProductsScanList list = new SimilarProductsScanList();
        list.add(scan);
        final JDialog[] page = new JDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            context.getScannerManager().dispatchMessage(new FuseEvent("35=U\u00016040=10002\u0001" + PARAMETERS));
            context.getSimilarProductsService().onScanListReceived(list);
            ConfigurationManager manager = context.getConfigurationManager();
            SimilarProductsPlugin node = (SimilarProductsPlugin) manager.findNodeByPath(manager.resolveKey("Similar_Products"));
            page[0] = new JDialog();
            page[0].getContentPane().add((Component) node.getSettingsPanel());
        });
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeLater(() -> {
            ((JList) find(page[0].getContentPane(), JList.class, null)).setSelectedIndex(0);
            ((AbstractButton) find(page[0].getContentPane(), AbstractButton.class, "Edit")).doClick();
        });
        SimilarProductsDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof SimilarProductsDialog && w.isShowing())
                    dialog = (SimilarProductsDialog) w;
        }
        assertNotNull(dialog, "the scan editor did not open");
        final SimilarProductsDialog shown = dialog;
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(() -> {
            seen[0] = shown.getTitle();
            seen[1] = Boolean.valueOf(shown.getOkButton().isEnabled());
            // the type list offers the instrument's scan types
            ((JList) find(shown.getContentPane(), JList.class, null)).setSelectedIndex(0);
            seen[2] = Boolean.valueOf(shown.getOkButton().isEnabled());
            shown.getOkButton().doClick();
        });
        final SimilarProductsScanList[] saved = new SimilarProductsScanList[1];
        context.getSimilarProductsService().requestScanList(new ScanListCallback() {
            public void scanListReceived(SimilarProductsScanList received) { saved[0] = received; }
            public void scanListFailed(String msg) { }
        });
        SwingUtilities.invokeAndWait(() -> page[0].dispose());
        assertTrue(String.valueOf(seen[0]).endsWith("Similar_products - Peers"), String.valueOf(seen[0]));
        assertEquals(Boolean.FALSE, seen[1]);
        assertEquals(Boolean.TRUE, seen[2]);
        assertEquals(1, saved[0].size());
        assertEquals("TOP_PERC_GAIN", ((SimilarProductsScan) saved[0].get(0)).getScanType().getScanCode());
    }

    private static Component find(Container root, Class type, String text)
    {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
                return c;
            if (c instanceof Container) {
                Component found = find((Container) c, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
