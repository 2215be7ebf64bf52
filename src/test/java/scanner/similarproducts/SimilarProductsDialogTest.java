package scanner.similarproducts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import feature.configure.ConfigurationManager;
import feature.configure.plugins.custom.SimilarProductsPlugin;

import jclient.AppContext;
import jclient.AppContextTest;

import jfix.FuseEvent;

import jxmlable.XmlParser;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The Similar_Products page's actions: Edit opens the scan editor on the selected scan, and what
 * the editor saves, Add and Copy (new scans through the editor), Rename and Delete end up in the
 * session's scan list; Reset shows the session's scans again, each by its text.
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

    private AppContext context;
    private JDialog page;

    @Test
    void editOpensTheScanEditorAndOkKeepsTheChosenScanType() throws Exception
    {
        openPage();
        press("Edit", 0);
        final SimilarProductsDialog shown = (SimilarProductsDialog) waitFor(w -> w instanceof SimilarProductsDialog);
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(() -> {
            seen[0] = shown.getTitle();
            seen[1] = Boolean.valueOf(shown.getOkButton().isEnabled());
            // the type list offers the instrument's scan types
            ((JList) find(shown.getContentPane(), JList.class, null)).setSelectedIndex(0);
            seen[2] = Boolean.valueOf(shown.getOkButton().isEnabled());
            shown.getOkButton().doClick();
        });
        assertTrue(String.valueOf(seen[0]).endsWith("Similar_products - Peers"), String.valueOf(seen[0]));
        assertEquals(Boolean.FALSE, seen[1]);
        assertEquals(Boolean.TRUE, seen[2]);
        assertEquals(1, saved().size());
        assertEquals("TOP_PERC_GAIN", ((SimilarProductsScan) saved().get(0)).getScanType().getScanCode());
    }

    @Test
    void addCopyRenameAndDeleteKeepTheirResultInTheSessionsList() throws Exception
    {
        openPage();
        press("Copy", 0);
        assertTrue(saveInEditor().endsWith("Similar_products - Peers"));
        assertEquals("8 Peers", describe((SimilarProductsScan) saved().get(1)));
        assertEquals("STK", ((SimilarProductsScan) saved().get(1)).getInstrument().getCode());
        press("Add", -1);
        assertTrue(saveInEditor().endsWith("Similar_products - New"));
        press("Rename", 0);
        final Window prompt = waitFor(w -> find(w, JOptionPane.class, null) != null && find(w, JTextField.class, null) != null);
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(prompt, JTextField.class, null)).setText("Rivals");
            ((AbstractButton) find((Container) find(prompt, JOptionPane.class, null), JButton.class, null)).doClick();
        });
        assertEquals("7 Rivals", describe((SimilarProductsScan) saved().get(0)));
        press("Delete", 1);
        assertEquals(2, saved().size());
        assertEquals("9 New", describe((SimilarProductsScan) saved().get(1)));
    }

    @Test
    void resetReloadsTheSessionsScansShownByTheirText() throws Exception
    {
        openPage();
        final JList shown = (JList) find(page.getContentPane(), JList.class, null);
        SwingUtilities.invokeAndWait(() -> ((javax.swing.DefaultListModel) shown.getModel()).clear());
        press("Reset", -1);
        for (int i = 0; i < 100 && shown.getModel().getSize() == 0; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
        final String[] text = new String[1];
        SwingUtilities.invokeAndWait(() -> text[0] = ((javax.swing.JLabel) shown.getCellRenderer()
            .getListCellRendererComponent(shown, shown.getModel().getElementAt(0), 0, false, false)).getText());
        assertEquals(1, shown.getModel().getSize());
        assertTrue(text[0].startsWith("<html><b>Peers</b> <ul><li>"), text[0]);
    }

    @AfterEach
    void close() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> page.dispose());
    }

    /** The session with the scanner's parameters and one saved scan, and its Similar_Products page. */
    private void openPage() throws Exception
    {
        context = AppContextTest.freshContext();
        final SimilarProductsScan scan = new SimilarProductsScan();
        XmlParser.parse(scan, "<SimilarProductsScan><id>7</id><name>Peers</name><instrument><code>STK</code>"
            + "<name>US Stocks</name><locationCode>STK.US</locationCode></instrument><locationCode>STK.US</locationCode>"
            + "</SimilarProductsScan>");
        final SimilarProductsScanList list = new SimilarProductsScanList();
        list.add(scan);
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            context.getScannerManager().dispatchMessage(new FuseEvent("35=U\u00016040=10002\u0001" + PARAMETERS));
            context.getSimilarProductsService().onScanListReceived(list);
            ConfigurationManager manager = context.getConfigurationManager();
            SimilarProductsPlugin node = (SimilarProductsPlugin) manager.findNodeByPath(manager.resolveKey("Similar_Products"));
            page = new JDialog();
            page.getContentPane().add((Component) node.getSettingsPanel());
        });
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Selects the row (none when negative) and presses the page's button; a modal window it opens keeps it pending. */
    private void press(String button, int row) throws Exception
    {
        SwingUtilities.invokeLater(() -> {
            if (row >= 0)
                ((JList) find(page.getContentPane(), JList.class, null)).setSelectedIndex(row);
            ((AbstractButton) find(page.getContentPane(), AbstractButton.class, button)).doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Picks the first scan type in the open editor and presses OK; the editor's title. */
    private String saveInEditor() throws Exception
    {
        final SimilarProductsDialog shown = (SimilarProductsDialog) waitFor(w -> w instanceof SimilarProductsDialog);
        final String[] title = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            title[0] = shown.getTitle();
            ((JList) find(shown.getContentPane(), JList.class, null)).setSelectedIndex(0);
            shown.getOkButton().doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });
        return title[0];
    }

    private SimilarProductsScanList saved() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> { });
        final SimilarProductsScanList[] saved = new SimilarProductsScanList[1];
        context.getSimilarProductsService().requestScanList(new ScanListCallback() {
            public void scanListReceived(SimilarProductsScanList received) { saved[0] = received; }
            public void scanListFailed(String msg) { }
        });
        return saved[0];
    }

    private static String describe(SimilarProductsScan scan)
    {
        return scan.getId() + " " + scan.getName();
    }

    private static Window waitFor(Predicate<Window> wanted) throws Exception
    {
        for (int i = 0; i < 400; i++) {
            for (Window w : Window.getWindows())
                if (w.isShowing() && wanted.test(w))
                    return w;
            Thread.sleep(50);
        }
        assertNotNull(null, "the window did not open");
        return null;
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
