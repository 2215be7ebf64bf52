/*
 * Points HelpManager's URL property at a temporary folder holding one empty page file, opens the
 * option trader tab for IBM in a logged-in context, and clicks the first item of the tab's last
 * menu. It then polls every showing window for a JEditorPane with a loaded page, for up to twenty
 * seconds, and expects that page's URL to end with the file's name. In finally the earlier
 * property value is restored or cleared, and the help window and main frame are closed, so later
 * tests start from the old settings.
 */
package jhelp;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JEditorPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.WelcomeHandler;

import org.junit.jupiter.api.Test;

import pelbetec.selection.Selection;

import trader.common.tag.TagConstants;
import trader.option.gui.OptionTraderTab;

/** A help item naming a HelpLink topic (the option trader tab's Help menu) opens the topic's page under help.url. */
class HelpLinkPageTest {

    /**
     * Depth-first search that returns the first component, the root included, of the given type,
     * or null if none is.
     */
    private static Component find(Component c, Class type) {
        if (type.isInstance(c))
            return c;
        if (c instanceof Container) {
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++) {
                Component found = find(children[i], type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Test
    void theOptionTraderHelpItemShowsItsTopicsPage() throws Exception {
        File pages = Files.createTempDirectory("helppages").toFile();
        // An empty file is enough, because only the pane's page URL is checked, not its content.
        Files.write(new File(pages, "usersguidebook_specializedorderentry_optiontrader_htm").toPath(), new byte[0]);
        // The old value is kept so that finally can put it back, or clear the property if it was
        // unset.
        final String before = System.getProperty(HelpManager.URL_PROPERTY);
        System.setProperty(HelpManager.URL_PROPERTY, pages.toURI().toString());
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[2];
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                Contract2 ibm = new Contract2();
                ibm.setSymbol("IBM");
                try {
                    // openTool's checked InsufficientDataException cannot leave the Runnable, so
                    // it is rethrown unchecked and fails the test.
                    AppContext.getMainFrame().getHotkey().openTool(TagConstants.OPTION_TRADER, new Selection[] { new Selection(ibm, null) });
                } catch (pelbetec.InsufficientDataException e) {
                    throw new IllegalStateException(e);
                }
                OptionTraderTab tab = (OptionTraderTab) AppContext.getMainFrame().getSelectedItem();
                javax.swing.JMenuBar bar = tab.getMenuBar();
                // The help menu is taken to be the bar's last menu, and its help item that menu's
                // first entry.
                JMenu help = bar.getMenu(bar.getMenuCount() - 1);
                seen[0] = help.getItem(0);
            });
            assertNotNull(seen[0], "the option trader tab's Help menu has its help item");
            // doClick(0) presses the item with no visible hold. The page may load after this
            // returns, hence the polling loop below.
            SwingUtilities.invokeAndWait(() -> ((JMenuItem) seen[0]).doClick(0));
            long deadline = System.currentTimeMillis() + 20000;
            while (seen[1] == null && System.currentTimeMillis() < deadline) {
                SwingUtilities.invokeAndWait(() -> {
                    for (Window w : Window.getWindows()) {
                        // Hidden windows are skipped, and a window without an editor pane gives
                        // null and is passed over.
                        JEditorPane page = w.isShowing() ? (JEditorPane) find(w, JEditorPane.class) : null;
                        if (page != null && page.getPage() != null)
                            seen[1] = page.getPage().toString();
                    }
                });
                Thread.sleep(100);
            }
            // The failure message shows the URL found, or "null" if no page appeared before the
            // deadline.
            assertTrue(String.valueOf(seen[1]).endsWith("/usersguidebook_specializedorderentry_optiontrader_htm"), String.valueOf(seen[1]));
        } finally {
            if (before == null)
                System.clearProperty(HelpManager.URL_PROPERTY);
            else
                System.setProperty(HelpManager.URL_PROPERTY, before);
            // The cleanup runs on the event thread, and the main frame is checked for null in case
            // the context never created it.
            SwingUtilities.invokeAndWait(() -> {
                HelpManager.getInstance().hide();
                if (AppContext.getMainFrame() != null)
                    AppContext.getMainFrame().dispose();
            });
        }
    }
}
