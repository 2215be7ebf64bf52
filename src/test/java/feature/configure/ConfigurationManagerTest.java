/*
 * Opens the configuration window through the ConfigurationManager of a fresh context and checks
 * page lookup by key path; edits that are kept across a page change, saved or discarded; the news,
 * exit and store-on-server options; the style font; and the account-window column pages. It also
 * checks the trading layout window and the window's size, centring and toolbar. Each test runs its
 * Swing work inside one invokeAndWait, records results into arrays and asserts only after
 * returning, so failures are thrown on the test thread. Shared state that a test changes (a
 * message flag, the exit option, the settings provider) is put back before the test ends.
 */
package feature.configure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import belvalio.ArLinkPattern;
import belvalio.IniFile;
import belvalio.LinkPattern;

import feature.configure.panels.custom.monitored_panels.FontSettingsPanel;
import feature.messages.Messages;
import feature.ui.MenuEntry;

import jclient.AppContext;
import jclient.AppContextTest;

import obtator.belvalio.SettingsBase;
import obtator.jclient.login.DefaultLoginSettings;
import obtator.jclient.login.LoginSettings;

import org.junit.jupiter.api.Test;

/**
 * The configuration window opened the way a tool's Configure menu opens it: the layout and section
 * names are looked up in the tree by the names the nodes' paths are made of.
 */
class ConfigurationManagerTest {

    @Test
    void aToolsLayoutPageOpensSelectedByItsNames() throws Exception {
        // Results go into a plain array because the anonymous Runnable can only read final locals.
        final AppContext context = AppContextTest.freshContext();
        final String[] seen = new String[4];
        final boolean[] shown = new boolean[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                // resolveKey turns a page name into a node id; the asserts below need it to end
                // with "#Market_Depth".
                String depth = manager.resolveKey("Market_Depth");
                seen[0] = depth;
                // Looking a node up by two keys yields the first key's id plus "#Level2Window", so
                // ids are key paths joined by '#'.
                seen[1] = manager.findNodeByKeys("Market_Depth", "Level2Window").getId();
                // An unknown layout name yields no node rather than an exception.
                ConfigNode missing = manager.findNodeByKeys("Market_Depth", "No_Such_Layout");
                seen[2] = missing == null ? null : missing.getId();

                // Opening the layout must show the frame and make the Level2Window node the
                // current plugin, so seen[3] equals seen[1].
                manager.openLayout("Market_Depth", "Level2Window", AppContext.getMainFrame());
                shown[0] = manager.getFrame() != null && manager.getFrame().isVisible();
                seen[3] = manager.getPanelHolder().getCurrentPlugin().getId();
                manager.getFrame().dispose();
            }
        });
        assertNotNull(seen[0]);
        assertTrue(seen[0].endsWith("#Market_Depth"), seen[0]);
        assertEquals(seen[0] + "#Level2Window", seen[1]);
        assertNull(seen[2]);
        assertTrue(shown[0]);
        assertEquals(seen[1], seen[3]);
    }

    /**
     * Depth-first search for the first button of the given type whose text equals text; text must
     * not be null, and type must be a button class because of the cast.
     */
    private static AbstractButton find(Container c, Class type, String text) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i]) && text.equals(((AbstractButton) children[i]).getText()))
                return (AbstractButton) children[i];
            if (children[i] instanceof Container) {
                AbstractButton found = find((Container) children[i], type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    void anEditIsKeptWhenTheUserComesBackToThePageAndDroppedOnDiscard() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final boolean[] seen = new boolean[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                ConfigNode messages = manager.findNodeByName("Messages");
                manager.openFrame(messages.getId(), AppContext.getMainFrame());
                Container window = manager.getFrame();
                // The tree is used below to move the selection to another page and back.
                JTree tree = (JTree) findType(window, JTree.class);
                // The check box is found by the message's UI name, the label the Messages page
                // gives it.
                AbstractButton box = find(window, JCheckBox.class, Messages.CANCEL_PAGE_ORDERS_NAME.getUiName());
                seen[0] = box.isSelected();
                // Unticks the box; the page change below must keep this edit.
                box.doClick();
                tree.setSelectionPath(MenuEntry.pathTo(manager.findNodeByName("Market_Depth")));
                // Leaving the page for Market_Depth and coming back must not lose the untick
                // before Save.
                tree.setSelectionPath(MenuEntry.pathTo(messages));
                find(window, AbstractButton.class, "Save").doClick();
                // After Save the message is no longer enabled.
                seen[1] = Messages.CANCEL_PAGE_ORDERS_NAME.isEnabled();

                manager.openFrame(messages.getId(), AppContext.getMainFrame());
                find(manager.getFrame(), JCheckBox.class, Messages.CANCEL_PAGE_ORDERS_NAME.getUiName()).doClick();
                // Ticks again, then discards: the stored state (unticked) must return.
                find(manager.getFrame(), AbstractButton.class, "Discard").doClick();
                manager.openFrame(messages.getId(), AppContext.getMainFrame());
                // The frame is opened once more to read the box as the page now builds it.
                seen[2] = find(manager.getFrame(), JCheckBox.class, Messages.CANCEL_PAGE_ORDERS_NAME.getUiName()).isSelected();
                manager.getFrame().dispose();
                // Sets the message enabled again, so later tests start with it shown.
                Messages.CANCEL_PAGE_ORDERS_NAME.setEnabled(true);
            }
        });
        assertTrue(seen[0], "a message that shows is ticked");
        assertFalse(seen[1], "unticked, left and saved on coming back: the message no longer shows");
        assertFalse(seen[2], "ticked and discarded: the page shows the stored state again");
    }

    @Test
    void aNewsLinkPatternEditedOnTheNewsPageIsSaved() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final String[] seen = new String[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                // A single pattern, so the edited cell at row 0, column 0 is that pattern's text.
                ArLinkPattern patterns = new ArLinkPattern();
                patterns.add(new LinkPattern("old", "http://localhost/"));
                context.getSettings().getNewsSettings().setArLinkPattern(patterns);
                ConfigurationManager manager = context.getConfigurationManager();
                manager.openFrame(manager.findNodeByName("News_Configuration").getId(), AppContext.getMainFrame());
                ((JTable) findType(manager.getFrame(), JTable.class)).setValueAt("edited", 0, 0);
                find(manager.getFrame(), AbstractButton.class, "Save").doClick();
                // Read back from the session's news settings after Save.
                seen[0] = context.getSettings().getNewsSettings().getArLinkPattern().getLinkPattern(0).getPattern();
            }
        });
        assertEquals("edited", seen[0]);
    }

    @Test
    void anExitOptionTickedOnTheLockAndExitPageIsSaved() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final boolean[] seen = new boolean[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                // The stored value is kept both to compare with the page and to restore at the
                // end.
                seen[0] = context.isSaveOnExit();
                manager.openFrame(manager.findNodeByName("Lock_and_Exit").getId(), AppContext.getMainFrame());
                // The box may be missing; seen[1] is then false and the first assertion reports
                // it.
                AbstractButton box = find(manager.getFrame(), JCheckBox.class, "Configuration_Property31");
                seen[1] = box != null && box.isSelected() == seen[0];
                if (box != null) box.doClick();
                find(manager.getFrame(), AbstractButton.class, "Save").doClick();
                seen[2] = context.isSaveOnExit();
                // Puts the stored exit option back for later tests.
                context.setSaveOnExit(seen[0]);
                if (manager.getFrame() != null) manager.getFrame().dispose();
            }
        });
        assertTrue(seen[1], "the page shows the stored exit option");
        assertEquals(!seen[0], seen[2], "ticked and saved: the session holds the new value");
    }

    @Test
    void theStoreOnServerOptionIsOfferedWhereSettingsUploadWorks() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final boolean[] enabled = new boolean[1];
        // The settings provider is shared across the session, so the previous one is put back in
        // the finally block.
        final LoginSettings previous = SettingsBase.getProvider();
        DefaultLoginSettings login = new DefaultLoginSettings();
        // The provider's value is set to the context's settings dir before the ini file is
        // written.
        login.setValue(context.getSettingsDir());
        SettingsBase.setProvider(login);
        try {
            // Writes configUpload=true at the default ini path before the window opens, so the
            // page can read it when it builds the option.
            Files.writeString(Path.of(IniFile.getDefaultPath()), "[Logon]\nconfigUpload=true\n");
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    context.start();
                    ConfigurationManager manager = context.getConfigurationManager();
                    manager.openFrame(manager.findNodeByName("Lock_and_Exit").getId(), AppContext.getMainFrame());
                    enabled[0] = find(manager.getFrame(), JCheckBox.class, "Store_settings_on_server").isEnabled();
                    manager.getFrame().dispose();
                }
            });
        } finally {
            SettingsBase.setProvider(previous);
        }
        assertTrue(enabled[0], "uploads work: the option can be ticked");
    }

    @Test
    void anUnknownPageNameOpensTheWindowWithoutASelection() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final boolean[] shown = new boolean[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                // A name no node carries still opens and shows the frame.
                manager.openPath("No_Such_Page", AppContext.getMainFrame());
                shown[0] = manager.getFrame() != null && manager.getFrame().isVisible();
                if (manager.getFrame() != null) manager.getFrame().dispose();
            }
        });
        assertTrue(shown[0]);
    }

    @Test
    void aFontChosenOnTheStylePageBecomesTheTablesFontOnceSaved() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                // an open page's table, made before the font is chosen
                jclient.AccountInfo page = jclient.AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                        belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                // The page and its table are added before the font is chosen, so the test checks
                // that an existing table receives the saved font.
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
                ConfigurationManager manager = context.getConfigurationManager();
                // Stored font size as text, to compare with what the size field shows.
                seen[2] = String.valueOf(context.getSettings().getFontSize());
                manager.openFrame(manager.findNodeByKeys("Display", "Style").getId(), AppContext.getMainFrame());
                // The FontSettingsPanel's first JTextField and first JComboBox are taken as its
                // size field and family box.
                Container fonts = (Container) findType(manager.getFrame(), FontSettingsPanel.class);
                seen[0] = ((JTextField) findType(fonts, JTextField.class)).getText();
                ((JComboBox) findType(fonts, JComboBox.class)).setSelectedItem("Serif");
                ((JTextField) findType(fonts, JTextField.class)).setText("17");
                find(manager.getFrame(), AbstractButton.class, "Save").doClick();
                // The table font is read right after Save, inside the same event-thread task.
                seen[1] = page.getTable().getFont();
                if (manager.getFrame() != null) manager.getFrame().dispose();
            }
        });
        // The size field opened showing the stored size.
        assertEquals(seen[2], seen[0], "the page shows the stored size");
        assertEquals(new java.awt.Font("Serif", java.awt.Font.PLAIN, 17), context.getSettings().getTableFont());
        assertEquals(new java.awt.Font("Serif", java.awt.Font.PLAIN, 17), seen[1], "the tables are told the saved font");
    }

    @Test
    void aPortfolioSectionsConfigureOpensItsPageAndAnUnknownTableOpensNone() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                // An unknown table name yields no node.
                seen[0] = manager.getConfiguration("No_Such_Table");
                // The name the account window's Configure_FX_portfolio and the section's tables use.
                ConfigNode fx = manager.getConfiguration(String.valueOf(jalrotor.portfolio.SectionType.FX_PORTFOLIO.id()));
                seen[1] = fx == null ? null : fx.getId();
                // The FX portfolio node is opened through showConfigureDialog with null as the
                // second argument.
                manager.showConfigureDialog(fx, null);
                // The frame is null-checked so a missing window records null instead of throwing.
                seen[2] = manager.getFrame() == null ? null : manager.getPanelHolder().getCurrentPlugin().getId();
                if (manager.getFrame() != null) manager.getFrame().dispose();
            }
        });
        assertNull(seen[0]);
        assertNotNull(seen[1], "the FX portfolio section's page");
        // The section's page id ends with the account window key and the section's key.
        assertTrue(((String) seen[1]).endsWith("#AccountWindow#FX_PORTFOLIO_PORTFOLIO_SECTION"), (String) seen[1]);
        assertEquals(seen[1], seen[2]);
    }

    @Test
    void aColumnUntickedOnAnAccountWindowPageIsHiddenOnApplyAndThePageKeepsItsBoxes() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                // Opens the Market_Value_Columns page directly by its resolved id.
                manager.openFrame(manager.resolveKey("Market_Value_Columns"), AppContext.getMainFrame());
                find(manager.getFrame(), JCheckBox.class, "Stock_Value").doClick();
                find(manager.getFrame(), AbstractButton.class, "Apply").doClick();
                jtable.row.JtsTableLayout layout = context.getSettings().getLayouts().getMarketValueLayout();
                // Finds the Stock_Value column by header text; if no column matches, seen[0] stays
                // null and the assertEquals fails.
                for (int i = 0; i < layout.size(); i++) {
                    if ("Stock_Value".equals(layout.getColumn(i).getHeaderText())) seen[0] = Boolean.valueOf(layout.getColumn(i).shown());
                }
                manager.openFrame(manager.resolveKey("Market_Value_Summary_Columns"), AppContext.getMainFrame());
                // Apply with no change on the summary page; the next line checks that the page
                // still holds its Stock_Value box afterwards.
                find(manager.getFrame(), AbstractButton.class, "Apply").doClick();
                seen[1] = find(manager.getFrame(), JCheckBox.class, "Stock_Value");
                seen[2] = manager.getPanelHolder().getCurrentPlugin().getId();
                manager.getFrame().dispose();
            }
        });
        assertEquals(Boolean.FALSE, seen[0], "the account window's layout hides the unticked column");
        assertTrue(((String) seen[2]).endsWith("#Market_Value_Summary_Columns"), (String) seen[2]);
        assertNotNull(seen[1], "the summary page still shows its boxes after Apply");
    }

    @Test
    void theConfigurationWindowShownAgainOnTheSamePageShowsThePagesHeader() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                manager.openFrame(manager.findNodeByName("Messages").getId(), AppContext.getMainFrame());
                seen[0] = manager.getPanelHolder().getHeaderLabel().getText();
                // Hides the frame without disposing it, so showConfiguration shows the same window
                // again.
                manager.getFrame().setVisible(false);
                manager.showConfiguration();
                seen[1] = manager.getPanelHolder().getHeaderLabel().getText();
                manager.getFrame().dispose();
            }
        });
        assertTrue(seen[0].contains("Messages"), seen[0]);
        // The header text is unchanged after the window is shown again.
        assertEquals(seen[0], seen[1]);
    }

    @Test
    void theConfigurationWindowOpensCentredAtTheSizeItIsShownWith() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final java.awt.Rectangle[] seen = new java.awt.Rectangle[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Disposes any ConfigWindow an earlier test left, so the size and place are those
                // of a new opening.
                for (java.awt.Window left : java.awt.Window.getWindows())
                    if (left instanceof ConfigWindow) left.dispose();
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                // the owner hidden (an earlier test's queued focus event may have shown it), the window centres on the screen
                AppContext.getMainFrame().setVisible(false);
                manager.openFrame(manager.resolveKey("Messages"), AppContext.getMainFrame());
                // read as it opens: the X server's late answers to the pack, resize and move may still set other bounds in turn
                seen[0] = manager.getFrame().getBounds();
                // Bounds of the screen the window is on, used below to work out the expected
                // centre.
                seen[1] = manager.getFrame().getGraphicsConfiguration().getBounds();
                manager.getFrame().close();
            }
        });
        final java.awt.Rectangle screen = seen[1];
        // on a screen smaller than the window, Swing keeps the window's top left corner on the screen
        double centreX = Math.max(screen.getCenterX(), screen.x + PanelHolder.getDefaultSize().width / 2.0);
        double centreY = Math.max(screen.getCenterY(), screen.y + PanelHolder.getDefaultSize().height / 2.0);
        // The page packs far wider than the window opens; it is centred at its opening size.
        assertEquals(PanelHolder.getDefaultSize(), seen[0].getSize());
        // A tolerance of one pixel allows for rounding when halving odd sizes.
        assertEquals(centreX, seen[0].getCenterX(), 1, "centred on the screen while its owner is hidden");
        assertEquals(centreY, seen[0].getCenterY(), 1);
    }

    @Test
    void everyTopLevelPageHasAToolbarButtonInsideTheBarThatOpensItAndThePageKeepsItsWidth() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[5];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                manager.openFrame(manager.resolveKey("Messages"), AppContext.getMainFrame());
                // Validated so the toolbar buttons have bounds before they are measured.
                manager.getFrame().validate();
                PanelHolder holder = manager.getPanelHolder();
                Container bar = PanelHolder.getToolbarOf(holder);
                javax.swing.tree.TreeModel model = PanelHolder.getTree(holder).getModel();
                // The root's children are the top-level pages; the test expects one toolbar button
                // for each.
                int pages = model.getChildCount(model.getRoot());
                int outside = 0;
                for (int i = 0; i < bar.getComponentCount(); i++) {
                    java.awt.Rectangle button = bar.getComponent(i).getBounds();
                    // A button counts as outside when its bottom edge passes the bar's height or
                    // its left edge is at or past the bar's width.
                    if (button.y + button.height > bar.getHeight() || button.x >= bar.getWidth()) outside++;
                }
                seen[0] = Integer.valueOf(pages);
                seen[1] = Integer.valueOf(bar.getComponentCount());
                seen[2] = Integer.valueOf(outside);
                ((AbstractButton) bar.getComponent(pages - 1)).doClick();
                // The last page is opened when the current plugin is the root's last child itself.
                seen[3] = holder.getCurrentPlugin() == model.getChild(model.getRoot(), pages - 1) ? "last page" : "other";
                seen[4] = Integer.valueOf(PanelHolder.getSplitPaneOf(holder).getRightComponent().getWidth());
                manager.getFrame().close();
            }
        });
        // More than three pages, so the check covers a bar that needs more than one row of
        // buttons.
        assertTrue(((Integer) seen[0]).intValue() > 3, "more pages than one row of buttons holds");
        assertEquals(seen[0], seen[1], "one button a top-level page");
        assertEquals(Integer.valueOf(0), seen[2], "every button lies inside the bar");
        assertEquals("last page", seen[3]);
        // The split pane's right side stays wider than half the default width after the click.
        assertTrue(((Integer) seen[4]).intValue() > PanelHolder.getDefaultSize().width / 2, "the page area keeps its width");
    }

    @Test
    void aColumnUntickedAndMovedOnTheTradingLayoutPageFollowsIntoTheOpenPageOnApply() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                // A trading page whose table is live when the layout window applies.
                jclient.AccountInfo page = jclient.AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                        belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, AppContext.getMainFrame(), new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
                // Headers are read before any change, to compare with the order after Apply.
                seen[0] = headers(page.getTable());
                // the header menu's Customize_layout... path
                ConfigurationManager manager = context.getConfigurationManager();
                manager.openLayoutWindow(AppContext.getMainFrame(), page.getTable().columnLayout(), null);
                JTable columns = (JTable) findType(manager.getFrame(), JTable.class);
                // Row 4 is Change in the starting order Underlying, Exchange, Description,
                // Last_Price, Change; unticking it removes Change from the table.
                columns.setValueAt(Boolean.FALSE, 4, 0);
                columns.getSelectionModel().setSelectionInterval(1, 1);
                // Moving row 1 (Exchange) down swaps it with Description, which gives the order
                // Underlying, Description, Exchange.
                find(manager.getFrame(), AbstractButton.class, "Move_Down").doClick();
                find(manager.getFrame(), AbstractButton.class, "Apply").doClick();
                seen[1] = headers(page.getTable());
                manager.getFrame().close();
                // Disposes the main frame as well, because this test's page lives in it.
                AppContext.getMainFrame().dispose();
            }
        });
        assertTrue(seen[0].startsWith("Underlying,Exchange,Description,Last_Price,Change,Change_(%),"), seen[0]);
        // After Apply, Exchange follows Description and Change is gone, so Change_(%) follows
        // Last_Price.
        assertTrue(seen[1].startsWith("Underlying,Description,Exchange,Last_Price,Change_(%),"), seen[1]);
    }

    /**
     * Joins the column names, each followed by a comma, so a prefix check also pins the last
     * compared name.
     */
    private static String headers(JTable table) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < table.getColumnCount(); i++) sb.append(table.getColumnName(i)).append(',');
        return sb.toString();
    }

    /**
     * Depth-first search for the first component of the given type below c, excluding c itself;
     * returns null when there is none.
     */
    private static Component findType(Container c, Class type) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) return children[i];
            if (children[i] instanceof Container) {
                Component found = findType((Container) children[i], type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
