/*
 * Runs the program from launch against a LoginServer on a free port and logs in through the login
 * window. The Similar_Products settings panel is then placed in a plain dialog, and the test waits
 * until the scanner parameters have arrived before pressing Add. The editor that opens lists Top %
 * Gainers first; choosing it and pressing OK adds a scan for US Stocks, which the panel's list
 * renders as HTML under the name New and which ends the fundamentals section manager's scan list.
 * The after-each step closes the server, logs off and disposes every window.
 */
package scanner.similarproducts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.HoverHandler;
import feature.company.fundamentals.SectionsCallback;
import feature.configure.ConfigurationManager;
import feature.configure.plugins.custom.SimilarProductsPlugin;

import jclient.AppContext;
import jclient.LaunchContext;
import jclient.Launcher;
import loginserver.LoginServer;
import obtator.feature.welcome.Splash;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;
import obtator.jutils.AppLog;
import obtator.teltelio.ScanOwner;

import scanner.ScanParameterResponse;

/**
 * From the program's start, against the stand-in started here: Add on the Similar_Products page
 * makes a scan of the parameters' US Stocks, which OK keeps in the session's list, the page shows
 * by its text and the fundamentals sections offer.
 */
class SimilarProductsAddTest
{
    private LoginServer server;
    private ScanOwner login;
    /**
     * A plain dialog hosting the plugin's settings panel, so its buttons and list can be found in
     * the component tree.
     */
    private JDialog page;

    @Test
    void addMakesAStocksScanThatThePageAndTheFundamentalsSectionsShow(@TempDir Path dir) throws Exception
    {
        // Port 0 lets the server take any free port, which the launch below is given through
        // getPort.
        server = new LoginServer(0, new File("stubs/loginserver/users.txt"));
        server.start();
        LaunchContext launch = Launcher.start(new String[] {dir.toString(), "peer=localhost:" + server.getPort()});
        final LoginModel model = LoginUtils.createLoginModel(launch.getLoginSettings(), launch.getSettings());
        SwingUtilities.invokeAndWait(() -> {
            login = new ScanOwner(model, false);
            login.setVisible(true);
            ((JTextField) find(login, JTextField.class).get(0)).setText("trader");
            ((JPasswordField) find(login, JPasswordField.class).get(0)).setText("trader1");
            ((JButton) find(login, JButton.class).get(0)).doClick();
        });
        // Login finishes asynchronously, so the page is built only once the session is started and
        // its main frame is visible.
        waitFor(() -> AppContext.hasInstance() && AppContext.isStarted() && AppContext.getMainFrame() != null && AppContext.getMainFrame().isVisible());
        SwingUtilities.invokeAndWait(() -> {
            ConfigurationManager manager = AppContext.getInstance().getConfigurationManager();
            // resolveKey turns the key into the configuration path whose node is the
            // Similar_Products plugin.
            SimilarProductsPlugin node = (SimilarProductsPlugin) manager.findNodeByPath(manager.resolveKey("Similar_Products"));
            page = new JDialog();
            page.getContentPane().add((Component) node.getSettingsPanel());
        });
        // the page asks for the scanner's parameters: no scanner page was opened
        waitFor(() -> !ScanParameterResponse.isEmptyResponse(AppContext.getInstance().getScanner().getParameters().getResponse(null)));
        // Run with invokeLater, since Add opens a modal editor that would block an invokeAndWait;
        // the editor is then found by polling the showing windows.
        SwingUtilities.invokeLater(() -> ((AbstractButton) find(page.getContentPane(), JButton.class).stream()
            .filter(b -> "Add".equals(((JButton) b).getText())).findFirst().get()).doClick());
        final Window[] editor = new Window[1];
        // The assignment inside the condition keeps the window found by the poll that succeeds.
        waitFor(() -> (editor[0] = showing(SimilarProductsDialog.class)) != null);
        final Object[] seen = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            // The editor's first JList is its scan type list; entry 0 is selected before OK so the
            // scan gets that type.
            final JList types = (JList) find(editor[0], JList.class).get(0);
            seen[0] = types.getModel().getElementAt(0).toString();
            types.setSelectedIndex(0);
            ((SimilarProductsDialog) editor[0]).getOkButton().doClick();
        });
        assertEquals("Top % Gainers", seen[0]);
        final JList shown = (JList) find(page.getContentPane(), JList.class).get(0);
        SwingUtilities.invokeAndWait(() -> {
            // The new scan is the page list's first element; the renderer is asked for its label
            // as unselected and unfocused at index 0.
            final SimilarProductsScan scan = (SimilarProductsScan) shown.getModel().getElementAt(0);
            seen[0] = scan.getInstrument().toString();
            seen[1] = ((JLabel) shown.getCellRenderer().getListCellRendererComponent(shown, scan, 0, false, false)).getText();
        });
        assertEquals("US Stocks", seen[0]);
        // The label's HTML opens with the name New in bold, then a list whose first item is the
        // instrument header with US Stocks.
        assertTrue(String.valueOf(seen[1]).startsWith("<html><b>New</b> <ul><li>Instrument_header:US Stocks"), String.valueOf(seen[1]));
        assertTrue(String.valueOf(seen[1]).contains("Top % Gainers"), String.valueOf(seen[1]));
        final List names = new ArrayList();
        // The callback adds each offered section's name in order, and the assertion below reads
        // them right after this call.
        AppContext.getInstance().getFundamentalsSectionMgr().loadScanList(new SectionsCallback() {
            public void sectionsLoaded(ActiveSections sections) {
                for (Object section : sections)
                    names.add(((HoverHandler) section).getName());
            }

            public void sectionsFailed(String msg) {
            }
        });
        // The added scan, named New, is the last section offered.
        assertEquals("New", names.get(names.size() - 1));
    }

    @AfterEach
    void stop() throws Exception
    {
        server.close();
        SwingUtilities.invokeAndWait(() -> {
            AppContext.getInstance().logOff();
            Splash.closeSplash();
            // Listeners come off the login window before it is disposed, so none of them react to
            // the dispose.
            for (java.awt.event.WindowListener l : login.getWindowListeners())
                login.removeWindowListener(l);
            // Every window still open, the editor, the page dialog and the main frame among them,
            // is disposed.
            for (Window w : Window.getWindows())
                w.dispose();
        });
        AppLog.close();
    }

    /**
     * The first showing window of the given class, or null while none is showing.
     */
    private static Window showing(Class type)
    {
        for (Window w : Window.getWindows())
            if (w.isShowing() && type.isInstance(w))
                return w;
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws Exception
    {
        // Up to 200 polls 100 ms apart, about 20 seconds; it returns whether or not the condition
        // held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
            Thread.sleep(100);
    }

    private static List find(Container root, Class type)
    {
        List found = new ArrayList();
        for (Component c : root.getComponents()) {
            // Depth first, in component order; a JTextField search skips JPasswordField, which
            // extends it, so password fields are never returned as text fields.
            if (type.isInstance(c) && !(type == JTextField.class && c instanceof JPasswordField))
                found.add(c);
            if (c instanceof Container)
                found.addAll(find((Container) c, type));
        }
        return found;
    }
}
