/*
 * Starts a logged-in session and opens the fundamentals window, then collects the FeatureRowPanel
 * rows from its component tree and drives them with synthetic mouse presses. The first test checks
 * that the first click activates a row, the second click opens that row's page and selects the
 * row, and the filter toggle leaves only that row visible. The second test applies a one-scan list
 * first, so an eleventh row appears; it then checks the scanner page the row opens, checks that
 * the filter keeps every row when none is selected, and checks Apply on a row whose feature was
 * turned off. Each helper that reads the tree runs on the event thread, and settle lets queued
 * work finish between steps.
 */
package feature.company.fundamentals.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import feature.company.fundamentals.logic.FundamentalsTab;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.WelcomeHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The Fundamentals window lists the active sections as title rows over its pages: the first click on a
 * row whose feature is not active activates it, the next opens the section's page and shows the row
 * selected; the filter toggle leaves only the selected row.
 */
class FundamentalsSummaryRowsTest {

    /**
     * Disposes every window, including the main frame that openWindow makes visible, so the next
     * test finds no window left from this one.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    /**
     * Pre-order walk that also tests c itself and adds every match, nested ones included, so the
     * list order follows the component tree.
     */
    private static void collect(Component c, Class type, List found) {
        if (type.isInstance(c))
            found.add(c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                collect(child, type, found);
    }

    /**
     * Reads the tree on the event thread; an index into the result is a row's position in tree
     * order, so 1 is the second row.
     */
    private static List rows(FundamentalsTab tab) throws Exception {
        final List found = new ArrayList();
        SwingUtilities.invokeAndWait(() -> collect(tab.getComponent(), FeatureRowPanel.class, found));
        return found;
    }

    /**
     * Eight rounds of a 50 ms sleep followed by an empty invokeAndWait, about 400 ms in all, so
     * background work can post to the event queue and the posted events run before the test reads
     * state.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 8; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
    }

    /**
     * Sends only a button-1 press and release at (3,3) to the row's first JTextPane, with no
     * MOUSE_CLICKED event. It then settles so the row can react before the caller reads it; the
     * row must hold at least one JTextPane, or get(0) throws.
     */
    private static void click(FeatureRowPanel row) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            List panes = new ArrayList();
            collect(row, JTextPane.class, panes);
            JTextPane pane = (JTextPane) panes.get(0);
            pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 3, 3, 1, false, MouseEvent.BUTTON1));
            pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_RELEASED, 0, MouseEvent.BUTTON1_DOWN_MASK, 3, 3, 1, false, MouseEvent.BUTTON1));
        });
        settle();
    }

    @Test
    void aSectionRowOpensItsPageAndTheFilterKeepsIt() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        final FundamentalsTab[] tab = new FundamentalsTab[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            tab[0] = FundamentalsPanel.open(ibm);
        });
        List rows = new ArrayList();
        // Polls until the window has built its rows or twenty seconds pass, re-reading the tree
        // after each settle.
        for (long end = System.currentTimeMillis() + 20000; rows.isEmpty() && System.currentTimeMillis() < end;) {
            settle();
            rows = rows(tab[0]);
        }
        // no scan list: the ten default sections
        assertEquals(10, rows.size());
        // The second row is one whose feature starts inactive, as the assertion below requires.
        FeatureRowPanel second = (FeatureRowPanel) rows.get(1);
        String title = second.getItem().getTitle();
        assertFalse(second.getItem().isActivated());

        click(second);
        // Rows are re-read from the tree after each click instead of going on with the second
        // reference.
        assertTrue(((FeatureRowPanel) rows(tab[0]).get(1)).getItem().isActivated());
        click((FeatureRowPanel) rows(tab[0]).get(1));
        // The state's filter item holds the page that is shown; its type matching the row's type
        // means the second click opened that section.
        assertEquals(second.getItem().getType(), tab[0].getModel().getState().getFilterItem().getFilterType());
        FeatureRowPanel shown = (FeatureRowPanel) rows(tab[0]).get(1);
        assertTrue(shown.isSelected(), title);
        assertEquals(title, shown.getItem().getTitle());

        // The first JToggleButton in the tree is taken as the filter toggle.
        final List toggles = new ArrayList();
        SwingUtilities.invokeAndWait(() -> collect(tab[0].getComponent(), JToggleButton.class, toggles));
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) toggles.get(0)).doClick());
        // A fixed 600 ms pause plus settle gives the filter time to hide rows before their
        // visibility is read.
        Thread.sleep(600);
        settle();
        List visible = new ArrayList();
        for (Object row : rows(tab[0]))
            if (((Component) row).isVisible())
                visible.add(((FeatureRowPanel) row).getItem().getTitle());
        // Only the selected row's title stays visible: for ten rows, nine are hidden.
        assertEquals(List.of(title), visible);
    }

    /** Opens the window on IBM once the session's sections are loaded (with the given scan list, if any). */
    private static FundamentalsTab openWindow(AppContext context) throws Exception {
        // Same setup as the first test, except that it shows the main frame before opening the
        // window.
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        final FundamentalsTab[] tab = new FundamentalsTab[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            AppContext.getMainFrame().setVisible(true);
            tab[0] = FundamentalsPanel.open(ibm);
        });
        // Returns after the rows appear or after twenty seconds; a caller that finds none fails on
        // its row count.
        for (long end = System.currentTimeMillis() + 20000; rows(tab[0]).isEmpty() && System.currentTimeMillis() < end;)
            settle();
        return tab[0];
    }

    /**
     * A similar-products section's row shows its icon and opens the scanner page of its scan; a row whose
     * feature the user turned off offers Apply, which turns it on and opens the page; with no row selected
     * the filter keeps every row.
     */
    @Test
    void theRowsKindsAndTheFilterWithoutASelection() throws Exception {
        // The scan list is applied before the window opens, so the window's first load already
        // includes the scan.
        AppContext context = AppContextTest.freshContext();
        scanner.similarproducts.SimilarProductsScan peers = new scanner.similarproducts.SimilarProductsScan();
        peers.setId(7);
        peers.setName("Peers");
        peers.setHtml("<html>peers</html>");
        scanner.similarproducts.SimilarProductsScanList list = new scanner.similarproducts.SimilarProductsScanList();
        list.add(peers);
        context.getSimilarProductsService().onScanListReceived(list);
        FundamentalsTab tab = openWindow(context);
        List rows = rows(tab);
        // Ten default rows plus one for the scan "Peers" make 11.
        assertEquals(11, rows.size());

        // no row selected: the filter keeps them all
        final List toggles = new ArrayList();
        SwingUtilities.invokeAndWait(() -> collect(tab.getComponent(), JToggleButton.class, toggles));
        // Nothing has been selected yet, so the toggle runs with no selected row.
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) toggles.get(0)).doClick());
        Thread.sleep(600);
        settle();
        for (Object row : rows(tab))
            assertTrue(((Component) row).isVisible());

        // The scan's row comes last, at index 10, after the ten default sections.
        FeatureRowPanel scanRow = (FeatureRowPanel) rows.get(10);
        assertEquals("Peers", scanRow.getItem().getTitle());
        // Compared by reference with ==, so the tag must be the ICON_TAG constant itself.
        assertTrue(scanRow.getItem().getTag() == trader.common.tag.TagConstants.ICON_TAG);
        click(scanRow);
        // Two clicks, as in the first test: the first activates the row, the second opens its
        // page.
        click((FeatureRowPanel) rows(tab).get(10));
        feature.company.fundamentals.logic.FilterItem page = tab.getModel().getState().getFilterItem();
        assertEquals(feature.company.fundamentals.types.FundamentalsType.SCANNER, page.getFilterType());
        // The page's entry carries the scan definition; id 7 is the one set on "Peers" above.
        assertEquals(7, ((feature.company.fundamentals.types.FundamentalsEntry) page.getEntry()).getScanDefinition().getId());

        // the user turns the fundamentals feature off: a row offers Apply
        feature.selector.Feature fundamentals = context.getFeatures().getRegistry().getFeature(feature.selector.FeatureCatalog.FundamentalAnalysis);
        // The feature is switched off on the event thread, so the rows update there.
        SwingUtilities.invokeAndWait(() -> fundamentals.setEnabledByUser(false));
        settle();
        FeatureRowPanel third = (FeatureRowPanel) rows(tab).get(2);
        // With the feature off, the third row reports itself not enabled.
        assertFalse(third.getItem().isEnabled());
        click(third);
        // The Apply item is searched for in every window's menu items, and only a showing item
        // whose text is the APPLY tag's text is clicked.
        SwingUtilities.invokeAndWait(() -> {
            List menuItems = new ArrayList();
            for (Window w : Window.getWindows())
                collect(w, javax.swing.JMenuItem.class, menuItems);
            for (Object item : menuItems)
                if (((javax.swing.JMenuItem) item).isShowing() && trader.common.tag.TagConstants.APPLY.getText().equals(((javax.swing.JMenuItem) item).getText()))
                    ((javax.swing.JMenuItem) item).doClick();
        });
        settle();
        // Apply turns the feature back on and, per the next check, opens the third row's page.
        assertTrue(fundamentals.isEnabled());
        assertEquals(third.getItem().getType(), tab.getModel().getState().getFilterItem().getFilterType());
    }
}
