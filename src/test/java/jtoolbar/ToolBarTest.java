/*
 * Tests a toolbar item built from an action, and then the toolbars of a running session. The first
 * three tests build a ToolBar on its own and check three things: its main button's text, click and
 * enabled state; its layout width; and the popup its arrow fills from tool factories. The later
 * tests make a session through contextIn, log it in, start it and show the main window. They then
 * drive two toolbars: the alerts toolbar in a table row's right-click menu, and the main window's
 * toolbar with its configuration page. Every Swing step runs inside SwingUtilities.invokeAndWait,
 * so components are made and read on the event dispatch thread, and an assertion that fails there
 * comes back out as an exception that fails the test.
 */
package jtoolbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.CustomTable;
import jclient.WelcomeHandler;
import jclient.popup.HotkeyToolBar;
import jfix.OrderType;
import jsecdef.SecDef;
import obtator.jclient.login.UserInfo;
import trader.common.data.table.PlaceholderRow;
import trader.common.tag.TagConstants;

import org.junit.jupiter.api.Test;

/**
 * A toolbar item as the toolbars build it from an action.
 */
class ToolBarTest {
    /**
     * Counts its runs, so a test can tell whether a click reached the action or was stopped by the
     * item.
     */
    static class CountingAction extends AbstractAction {
        final AtomicInteger runs = new AtomicInteger();

        CountingAction(String name) {
            super(name);
        }

        public void actionPerformed(ActionEvent e) {
            runs.incrementAndGet();
        }
    }

    @Test
    void mainButtonRunsTheActionAndFollowsTheItemsState() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            CountingAction action = new CountingAction("Buy");
            // The button shows the given text, Trade, rather than the action's name, Buy; the
            // empty factory array gives the item no tools.
            ToolBar item = new ToolBar(action, "Trade", new ToolbarComponentFactory[0], true);
            assertEquals("Trade", item.getButton().getText());
            item.getButton().doClick();
            assertEquals(1, action.runs.get());

            // Hiding the text leaves the button with a null text, not an empty one.
            item.setShowText(false);
            assertNull(item.getButton().getText());

            // On a plain item setEnabledState has no effect on the button; only after
            // setStateful(true) does it disable the button, so the second click leaves the run
            // count at 1.
            item.setEnabledState(false);
            assertTrue(item.getButton().isEnabled(), "only a stateful item follows its check");
            item.setStateful(true);
            item.setEnabledState(false);
            item.getButton().doClick();
            assertEquals(1, action.runs.get(), "a disabled item does not run");
        });
    }

    @Test
    void layoutGivesTheMainButtonTheWidth() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Built from the action alone, the item has no tools, so layout gives the main button
            // all the width inside the insets: the 200 pixel item minus its left and right insets.
            ToolBar item = new ToolBar(new CountingAction("Quote"));
            item.setSize(200, 30);
            item.doLayout();
            assertEquals(200 - item.getInsets().left - item.getInsets().right, item.getButton().getWidth());
        });
    }

    @Test
    void itemWithToolsGetsAnArrowThatOpensThem() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            final AtomicInteger made = new AtomicInteger();
            // The factory counts its calls and names each item by that count, so the first item
            // made reads Tool 1 and the second Tool 2.
            ToolbarComponentFactory tool = new ToolbarComponentFactory() {
                public javax.swing.JComponent createComponent(pelbetec.HotkeyMgr mgr, boolean multipleItems) {
                    made.incrementAndGet();
                    return new javax.swing.JMenuItem("Tool " + made.get());
                }

                public String getTooltip() {
                    return "tool";
                }

                public Class getComponentClass() {
                    return javax.swing.JMenuItem.class;
                }
            };
            // The same factory is passed twice; clicking the arrow fills the popup with one
            // component per factory, so it holds 2, and the first one comes from the first call.
            ToolBar item = new ToolBar(new CountingAction("Orders"), "Orders", new ToolbarComponentFactory[] { tool, tool }, true);
            item.getArrowButton().doClick();
            assertEquals(2, item.getPopupMenu().getComponentCount());
            assertEquals("Tool 1", ((javax.swing.JMenuItem) item.getPopupMenu().getComponent(0)).getText());
        });
    }

    /**
     * Walks the tree depth first and returns the first HotkeyToolBar it meets, or null when there
     * is none under c.
     */
    private static HotkeyToolBar findAlertsToolBar(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof HotkeyToolBar)
                return (HotkeyToolBar) k;
            HotkeyToolBar found = k instanceof Container ? findAlertsToolBar((Container) k) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    void theTickerMenusAlertsToolbarShowsItsArrowAndAPressOnItOpensTheRowsList() throws Exception {
        // A new temporary folder gives this session settings of its own; the finally block marks
        // it for deletion on exit.
        final String dir = Files.createTempDirectory("alerts-toolbar").toString();
        final AppContext context = contextIn(dir);
        // A one-element holder, because the lambda can assign an array slot but not a local
        // variable.
        final HotkeyToolBar[] toolbar = new HotkeyToolBar[1];
        SwingUtilities.invokeAndWait(() -> {
            // The session is logged in and given its user and settings folder before start(), and
            // WelcomeHandler.onReady runs after start and before any page is added.
            context.setLoggedIn(true);
            context.setUserInfo(new UserInfo(dir, "trader", false));
            context.setSettingsDir(dir);
            context.start();
            new WelcomeHandler().onReady();
            // A stock definition with contract id, symbol and exchange is turned into a Contract2
            // by the session's contract lookup, to serve as the row's snapshot.
            SecDef def = new SecDef();
            def.setConid(8314);
            def.setSymbol("IBM");
            def.setSecType(OrderType.STOCK);
            def.setExchange("SMART");
            final Contract2 ibm = context.getContractLookup().toContract(def);
            AccountInfo page = AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                    belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            // Adding the page to the main frame puts its table into the window, where the later
            // click can reach it.
            context.getPageManager().addPage(page, AppContext.getMainFrame(), new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
            // The placeholder row answers the contract as its snapshot and gives the table the row
            // 0 that is clicked.
            page.addRow(new PlaceholderRow() {
                public Contract2 getSnapshot() {
                    return ibm;
                }
            });
            // The frame is shown and validated before the click, so the table has real cell bounds
            // and the menu can appear on screen.
            AppContext.getMainFrame().setBounds(0, 0, 800, 500);
            AppContext.getMainFrame().setVisible(true);
            AppContext.getMainFrame().validate();
            CustomTable table = page.getTable();
            Rectangle cell = table.getCellRect(0, 0, true);
            // A right-button press flagged as popup trigger, 5 pixels into the first cell and
            // halfway down it, opens the row's ticker menu.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + cell.height / 2, 1, true, MouseEvent.BUTTON3));
        });
        // finally clears the menu selection and disposes the frame even when an assertion fails,
        // so no menu or window from this test stays open.
        try {
            SwingUtilities.invokeAndWait(() -> {
                // the ticker menu of this session's main window (another test's menu may still show)
                for (Window w : Window.getWindows())
                    if (w.isShowing() && w.getOwner() == AppContext.getMainFrame() && toolbar[0] == null)
                        toolbar[0] = findAlertsToolBar(w);
                // the toolbar hides its title, also once the button window hands the button its action
                String text = toolbar[0].getMainButton().getText();
                assertTrue(text == null || text.isEmpty(), text);
                Icon arrow = toolbar[0].getArrowButton().getIcon();
                // The arrow icon is painted into a fully transparent ARGB image; any pixel whose
                // alpha, the top 8 bits taken with >>> 24, is non-zero proves the icon drew
                // something.
                BufferedImage image = new BufferedImage(arrow.getIconWidth(), arrow.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
                Graphics g = image.getGraphics();
                arrow.paintIcon(toolbar[0].getArrowButton(), g, 0, 0);
                g.dispose();
                boolean painted = false;
                for (int x = 0; x < image.getWidth(); x++)
                    for (int y = 0; y < image.getHeight(); y++)
                        painted |= (image.getRGB(x, y) >>> 24) != 0;
                assertTrue(painted, "the arrow can be seen");
                JButton b = toolbar[0].getArrowButton();
                // The press is posted to the system event queue rather than dispatched here, so it
                // is handled after this event ends, and the next invokeAndWait, queued behind it,
                // sees its result.
                Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new MouseEvent(b,
                        MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                        3, 3, 1, false, MouseEvent.BUTTON1));
            });
            SwingUtilities.invokeAndWait(() -> {
                // The test expects the selected path to hold the ticker menu at index 0 and the
                // rows list popup at index 2.
                MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
                JPopupMenu list = (JPopupMenu) path[2];
                // the list shows on screen, beside the ticker menu that stays open
                assertTrue(list.isShowing());
                assertTrue(((JPopupMenu) path[0]).isShowing());
                // The list's first entry carries the show-alert menu text.
                assertEquals(TagConstants.SHOW_ALERT.menuText(), ((AbstractButton) list.getComponent(0)).getText());
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                MenuSelectionManager.defaultManager().clearSelectedPath();
                AppContext.getMainFrame().dispose();
            });
            new File(dir).deleteOnExit();
        }
    }

    @Test
    void aPageAddedToTheMainWindowLeavesItsToolbarInPlace() throws Exception {
        // Same session set-up as the previous test but without a row, and here the page is added
        // after the frame is already visible.
        final String dir = Files.createTempDirectory("main-toolbar-page").toString();
        final AppContext context = contextIn(dir);
        // The results are stored here and asserted only after invokeAndWait returns, when the
        // frame has already been disposed.
        final boolean[] shown = new boolean[2];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.setUserInfo(new UserInfo(dir, "trader", false));
            context.setSettingsDir(dir);
            context.start();
            new WelcomeHandler().onReady();
            AppContext.getMainFrame().setBounds(0, 0, 800, 500);
            AppContext.getMainFrame().setVisible(true);
            AccountInfo page = AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                    belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page, AppContext.getMainFrame(), new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
            AppContext.getMainFrame().validate();
            // A null result from the search counts as not shown.
            JtsToolbar bar = findMainToolbar(AppContext.getMainFrame());
            shown[0] = bar != null && bar.isShowing();
            // the page is the one the window shows, the one the Edit menu acts on
            shown[1] = AppContext.getMainFrame().getAccountInfo() == page;
            AppContext.getMainFrame().dispose();
        });
        assertTrue(shown[0], "the main toolbar shows beside the page");
        assertTrue(shown[1], "the added page is the window's page");
        new File(dir).deleteOnExit();
    }

    @Test
    void showToolbarUntickedOnTheToolbarPageHidesTheMainToolbarOnApply() throws Exception {
        final String dir = Files.createTempDirectory("main-toolbar-hide").toString();
        final AppContext context = contextIn(dir);
        final boolean[] shown = new boolean[2];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.setUserInfo(new UserInfo(dir, "trader", false));
            context.setSettingsDir(dir);
            context.start();
            new WelcomeHandler().onReady();
            AppContext.getMainFrame().setBounds(0, 0, 800, 500);
            AppContext.getMainFrame().setVisible(true);
            AppContext.getMainFrame().validate();
            JtsToolbar bar = findMainToolbar(AppContext.getMainFrame());
            shown[0] = bar != null && bar.isShowing();
            // A right-button popup-trigger press at (5, 2) on the toolbar opens its context menu,
            // which the test takes as the first element of the selected path.
            bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_DOWN_MASK, 5, 2, 1, true, MouseEvent.BUTTON3));
            JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
            // The selection is cleared before the item is clicked; the saved menu reference still
            // reaches the menu's items.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            // Clicking the configure item opens the configuration window, which the session's
            // configuration manager then returns as its frame.
            find(menu, "configure_toolbar_Txt").doClick();
            Window frame = context.getConfigurationManager().getFrame();
            // As the test name says, this click unticks Show_Toolbar; the main toolbar is checked
            // only after Apply is clicked and the frame is validated.
            find(frame, "Show_Toolbar").doClick();
            find(frame, "Apply").doClick();
            AppContext.getMainFrame().validate();
            shown[1] = bar.isShowing();
            frame.dispose();
            AppContext.getMainFrame().dispose();
        });
        // the closed configuration window's late tasks run while this session is still the current one
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(shown[0], "the main toolbar shows at the start");
        assertFalse(shown[1], "Show_Toolbar unticked and applied hides the main toolbar");
        new File(dir).deleteOnExit();
    }

    /**
     * Depth-first search for the first AbstractButton whose text equals text exactly, or null when
     * none matches.
     */
    private static AbstractButton find(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()))
                return (AbstractButton) k;
            AbstractButton found = k instanceof Container ? find((Container) k, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Depth-first search for the first JtsToolbar under c, or null.
     */
    private static JtsToolbar findMainToolbar(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JtsToolbar)
                return (JtsToolbar) child;
            if (child instanceof Container && findMainToolbar((Container) child) != null)
                return findMainToolbar((Container) child);
        }
        return null;
    }

    /** A session made on the event thread with its user and settings folder set in the same event: a window left by an earlier test, repainting meanwhile, would otherwise read the new session's settings before it has its folder. */
    private static AppContext contextIn(final String dir) throws Exception {
        // The holder that carries the context made on the event thread back to the caller.
        final AppContext[] made = new AppContext[1];
        SwingUtilities.invokeAndWait(() -> {
            made[0] = new AppContext();
            made[0].setUserInfo(new UserInfo(dir, "trader", false));
            made[0].setSettingsDir(dir);
        });
        return made[0];
    }
}
