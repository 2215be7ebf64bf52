package feature.company.fundamentals.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import javax.swing.SwingUtilities;

import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.FundamentalsSectionDialog;
import feature.company.fundamentals.FundamentalsSectionMgr;
import feature.company.fundamentals.Section;
import feature.company.fundamentals.SectionsCallback;
import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import scanner.similarproducts.SimilarProductsScanList;

/** Preferences > Information_Tools > Fundamentals: the page lists the fundamentals sections in the order the manager holds them. */
class FundamentalsSectionsPageTest {

    private static Component find(Component c, Class type, String text) {
        if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
            return c;
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                Component found = find(child, type, text);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static String[] names(FundamentalsSectionPanel page) {
        FundamentalsTableModel model = (FundamentalsTableModel) FundamentalsSectionPanel.getTable(page).getModel();
        String[] names = new String[model.getRowCount()];
        for (int r = 0; r < names.length; r++)
            names[r] = FundamentalsTableModel.rowAt(model, r).getName();
        return names;
    }

    /** The configuration and main windows the test opened go, so later tests see none of them. */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    private static void settle() throws Exception {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
    }

    /** Opens the configuration window at the Fundamentals page; no scanner sends a list of similar-products scans. */
    private static FundamentalsSectionPanel openPage(final AppContext context) throws Exception {
        final FundamentalsSectionPanel[] page = new FundamentalsSectionPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            ConfigurationManager manager = context.getConfigurationManager();
            manager.openFrame(manager.findNodeByName("Fundamentals").getId(), AppContext.getMainFrame());
            page[0] = (FundamentalsSectionPanel) find(manager.getPanelHolder().getCurrentPanel(), FundamentalsSectionPanel.class, null);
        });
        assertNotNull(page[0], "the Fundamentals page holds no sections table");
        // the sections load on a background thread: wait for them, up to a slow machine's deadline
        for (long end = System.currentTimeMillis() + 20000; names(page[0]).length == 0 && System.currentTimeMillis() < end;)
            settle();
        settle();
        return page[0];
    }

    @Test
    void theFundamentalsPageListsTheSectionsAndFollowsAMove() throws Exception {
        AppContext context = AppContextTest.freshContext();
        FundamentalsSectionPanel page = openPage(context);
        String[] before = names(page);
        // no scan list: the failure path lists the ten default sections
        assertEquals(10, before.length, Arrays.toString(before));

        context.getFundamentalsSectionMgr().moveSection(before[1], true);
        settle();
        String[] after = names(page);
        assertEquals(before[1], after[0]);
        assertEquals(before[0], after[1]);
    }

    /** The page's sections dialog (its button is labelled Remove): a section unticked there leaves the page on OK. */
    @Test
    void aSectionUntickedInTheSectionsDialogLeavesThePage() throws Exception {
        AppContext context = AppContextTest.freshContext();
        final FundamentalsSectionPanel page = openPage(context);
        // the dialog is built from the scan list: the Similar_Products page applies one (no scans)
        context.getSimilarProductsService().onScanListReceived(new SimilarProductsScanList());
        final String[] before = names(page);
        SwingUtilities.invokeLater(() -> ((AbstractButton) find(FundamentalsSectionPanel.getHeaderPanelOf(page), AbstractButton.class, "Remove")).doClick());
        FundamentalsSectionDialog dialog = null;
        for (int i = 0; i < 400 && dialog == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof FundamentalsSectionDialog && w.isShowing())
                    dialog = (FundamentalsSectionDialog) w;
        }
        assertNotNull(dialog, "the sections dialog did not open");
        final FundamentalsSectionDialog shown = dialog;
        SwingUtilities.invokeAndWait(() -> {
            // row 0 is the group's header, row 1 the first section: a press toggles the selected row
            JTable table = (JTable) find(shown.getContentPane(), JTable.class, null);
            table.setRowSelectionInterval(1, 1);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
            ((AbstractButton) find(shown.getContentPane(), AbstractButton.class, "OK")).doClick();
        });
        settle();
        String[] after = names(page);
        assertEquals(before.length - 1, after.length);
        assertFalse(Arrays.asList(after).contains(before[0]), Arrays.toString(after));
    }

    /** The defaults the sections dialog is built from are sections of their own: the listed ones keep their values. */
    @Test
    void theDialogsDefaultsLeaveTheListedSectionsAlone() throws Exception {
        AppContext context = AppContextTest.freshContext();
        openPage(context);
        context.getSimilarProductsService().onScanListReceived(new SimilarProductsScanList());
        FundamentalsSectionMgr mgr = context.getFundamentalsSectionMgr();
        Section first = (Section) mgr.getSections().get(0);
        mgr.setSectionValue(first, "Mine");
        final ActiveSections[] built = new ActiveSections[1];
        mgr.loadScanList(new SectionsCallback() {
            public void sectionsLoaded(ActiveSections sections) { built[0] = sections; }
            public void sectionsFailed(String message) { }
        });
        assertEquals(10, built[0].size());
        assertEquals("Mine", first.getValue());
    }
}
