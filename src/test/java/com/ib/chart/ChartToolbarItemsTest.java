/*
 * Drives the chart window's toolbar through Swing, doing the work on the event thread while the
 * test thread polls. openChart builds a fresh application context whose session only records the
 * last message sent. It then adds a page with one row, feeds a rewritten copy of that message back
 * to the logon handler, and calls run to open a chart from the ticker menu. The fields context,
 * page and sent are shared between openChart and run, so run works only after openChart has set
 * them. The tests press toolbar buttons with synthetic mouse events or doClick, then check where
 * the buttons sit on the bar.
 */
package com.ib.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import belvalio.MainContent;
import belvalio.ShowOrderType;

import chart.settings.ChartToolbarItem;

import com.ib.chart.gui.ChartToolBar;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.WelcomeHandler;

import jcolumn.TradingLayoutType;

import obtator.jconnection.FixLogonHandlers;
import obtator.jconnection.Session;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pelbetec.HotkeyAction;

import trader.tab.TabIndexStrategy;

/** The chart window's toolbar: a button's Hide, and the items that do not fit going to the ">>" list. */
class ChartToolbarItemsTest {
    /**
     * Overwritten by each sendMessage call on the replaced session, so openChart sees only the
     * last message sent during its setup.
     */
    private String sent = "";
    private AppContext context;
    private AccountInfo page;

    /**
     * Runs after each test and is also called at the start of openChart. Clearing the selected
     * menu path first drops any popup or menu state left by a right press or a More_Icons click
     * before the windows go.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            MenuSelectionManager.defaultManager().clearSelectedPath();
            for (Window w : Window.getWindows())
                if (w.isDisplayable())
                    w.dispose();
        });
    }

    /**
     * Depth-first search that returns the first AbstractButton whose text equals text, or null. A
     * button whose text does not match is still a Container, so it is searched into too. text must
     * be non-null because equals is called on it.
     */
    private static AbstractButton button(java.awt.Container c, String text) {
        for (Component x : c.getComponents()) {
            AbstractButton b = x instanceof AbstractButton && text.equals(((AbstractButton) x).getText()) ? (AbstractButton) x
                    : x instanceof java.awt.Container ? button((java.awt.Container) x, text) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    /**
     * Same depth-first search, returning the first ChartToolBar met. A tool bar nested inside
     * another one is never returned, because the outer one matches first.
     */
    private static ChartToolBar bar(java.awt.Container c) {
        for (Component x : c.getComponents()) {
            ChartToolBar b = x instanceof ChartToolBar ? (ChartToolBar) x : x instanceof java.awt.Container ? bar((java.awt.Container) x) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    /** The ticker menu's action on the page's IBM row, each dialog it opens answered OK; the chart window then shown. */
    private ChartWindow run(final HotkeyAction action) throws Exception {
        // Posted with invokeLater, not invokeAndWait, because the action can open modal dialogs
        // that would block the event thread until answered; the loop below answers them. An
        // exception is rethrown on the event thread, so the test thread sees it only as a missing
        // chart window.
        SwingUtilities.invokeLater(() -> {
            page.getTable().setRowSelectionInterval(0, 0);
            try {
                action.execute(context, page.getTable());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // One-element arrays let the event-thread lambdas write results that the test thread reads
        // after each invokeAndWait returns.
        final ChartWindow[] shown = new ChartWindow[1];
        final boolean[] answered = new boolean[1];
        // until a second passes with a window shown and no dialog answered (20 s at most)
        for (int i = 0, quiet = 0; i < 200 && quiet < 10; i++, quiet = shown[0] == null || answered[0] ? 0 : quiet + 1) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                // Reset on every pass so it reports only the dialogs clicked in this pass; the
                // loop's update uses it to restart the quiet count.
                answered[0] = false;
                for (Window w : Window.getWindows()) {
                    // Every showing JDialog with an OK button is answered, not only the one this
                    // action opened.
                    if (w instanceof JDialog && w.isShowing() && button(w, "OK") != null) {
                        button(w, "OK").doClick();
                        answered[0] = true;
                    }
                    // Once set, shown is never cleared. When several chart windows are showing,
                    // the one later in getWindows order is kept.
                    if (w instanceof ChartWindow && w.isShowing())
                        shown[0] = (ChartWindow) w;
                }
            });
        }
        assertNotNull(shown[0], "no chart window");
        return shown[0];
    }

    private ChartWindow openChart() throws Exception {
        closeWindows();
        context = AppContextTest.freshContext();
        // The anonymous Session overrides sendMessage without calling the superclass: it stores
        // the fields and reports success.
        context.connection = new jconnection.Connection(new Session(null, "user", null) {
            public boolean sendMessage(String fields) {
                sent = fields;
                return true;
            }
        });
        // On the event thread, in order: log in, start the context, signal ready, then create the
        // page, add it to the page manager, insert row 0 and set its underlying.
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            page = AccountInfo.create("Page1", "", "", 0, TradingLayoutType.loadLayout(null), false,
                    ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
            context.getPageManager().addPage(page, AppContext.getMainFrame(), new MainContent(), TabIndexStrategy.DEFAULT);
            page.insertRows(0, "", true);
            page.getUnderlyingModel().setUnderlying("IBM", page.getRow(0));
        });
        // Runs on the test thread after invokeAndWait has returned, so sent already holds the last
        // message from the setup. That message, rewritten by the replace and append shown, is
        // handed to the logon handler as a reply.
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage(sent.replace("35=U", "35=d") + "207=SMART"
                + FixMessage.SEPARATOR + "6008=8314" + FixMessage.SEPARATOR));
        return run(new pelbetec.NewChartAction());
    }

    /** Hide on the right-press menu of a button of a window of two charts: the button leaves the bar, and both charts stay. */
    @Test
    void hideTakesTheButtonOffTheBarAndTheWindowKeepsItsCharts() throws Exception {
        // The returned window is not kept: the next run picks up the showing chart window again,
        // and the two-frame assertion shows the added contract joined it.
        openChart();
        final ChartWindow window = run(new pelbetec.AddContractToChart());
        assertEquals(2, window.getChartFrames().size());
        SwingUtilities.invokeAndWait(() -> {
            Component b = bar(window).getButton(ChartActions.CROSSHAIR).getButton();
            // The right press is a pressed event followed by a released event, both with BUTTON3;
            // only the release carries the popup-trigger flag.
            b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON3));
            b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, true, MouseEvent.BUTTON3));
        });
        // A separate task, so the events queued by the dispatch above are handled before the test
        // searches for Hide.
        SwingUtilities.invokeAndWait(() -> {
            AbstractButton hide = button(window, "Hide");
            assertNotNull(hide, "no Hide on the button's right-press menu");
            hide.doClick();
        });
        SwingUtilities.invokeAndWait(() -> {
            // getButton still returns the item after Hide, so leaving the bar is checked as its
            // parent no longer being the bar.
            assertFalse(bar(window).getButton(ChartActions.CROSSHAIR).getParent() == bar(window), "the hidden button stays on the bar");
            assertEquals(2, window.getChartFrames().size(), "the window lost a chart");
        });
    }

    /** Every item ticked under Configure toolbar on an open window: those that do not fit are in the ">>" list, none cut off. */
    @Test
    void itemsThatDoNotFitGoToTheMoreList() throws Exception {
        final ChartWindow window = openChart();
        SwingUtilities.invokeAndWait(() -> {
            // Ticks every configured toolbar item, then applies the config to the open window.
            for (Object item : window.getWindowConfig().getToolbarItems())
                ((ChartToolbarItem) item).setSelected(true);
            window.applyWindowConfig();
        });
        // Done in a later event-thread task, so work queued while the config was applied runs
        // before the checks.
        SwingUtilities.invokeAndWait(() -> {
            ChartToolBar bar = bar(window);
            assertTrue(bar.getOverflowPanel().getMoreButton().isShowing(), "no >> list for the items that do not fit");
            // Each visible component must end within the bar: for example, a 30-pixel item at
            // x=480 on a 500-pixel bar ends at 510 and fails. Invisible components are skipped.
            for (Component c : bar.getComponents())
                assertFalse(c.isVisible() && c.getX() + c.getWidth() > bar.getWidth(), "an item is cut off at the bar's edge");
        });
    }

    /** A hidden button is under Hidden_Icons in the menu of the bar's last button (More_Icons); choosing it puts it back on the bar. */
    @Test
    void aHiddenButtonComesBackFromTheMoreIconsMenu() throws Exception {
        final ChartWindow window = openChart();
        final int[] at = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            // Records the crosshair item's index before it is hidden, so the restore can be
            // checked against the same position.
            at[0] = bar(window).getComponentIndex(bar(window).getButton(ChartActions.CROSSHAIR));
            Component b = bar(window).getButton(ChartActions.CROSSHAIR).getButton();
            b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON3));
            b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, true, MouseEvent.BUTTON3));
        });
        // Hide is clicked in its own task, after the press and release have been handled.
        SwingUtilities.invokeAndWait(() -> button(window, "Hide").doClick());
        SwingUtilities.invokeAndWait(() -> {
            ChartToolBar bar = bar(window);
            // More_Icons must be showing and a direct child of the bar, and its inner button
            // carries the tooltip checked next.
            jtoolbar.ToolBar more = bar.getOverflowPanel().getMoreButton();
            assertTrue(more.isShowing() && more.getParent() == bar, "no More_Icons button for the hidden button");
            assertEquals("More_Icons", more.getButton().getToolTipText());
            // The popup menu is read in the same task straight after doClick, so its items must
            // already exist when the click returns.
            more.getButton().doClick();
            javax.swing.JMenu hidden = null;
            for (Component c : more.getPopupMenu().getComponents())
                if (c instanceof javax.swing.JMenu && "Hidden_Icons".equals(((javax.swing.JMenu) c).getText()))
                    hidden = (javax.swing.JMenu) c;
            assertNotNull(hidden, "no Hidden_Icons submenu");
            // The hidden item is found in the Hidden_Icons submenu by the action's toString as the
            // menu item text.
            AbstractButton crosshair = button(hidden.getPopupMenu(), ChartActions.CROSSHAIR.toString());
            assertNotNull(crosshair, "the hidden button is not listed");
            crosshair.doClick();
            assertTrue(bar.getButton(ChartActions.CROSSHAIR).getParent() == bar, "the button did not come back");
            // Restoring must bring the item back to its old index, not just back onto the bar.
            assertEquals(at[0], bar.getComponentIndex(bar.getButton(ChartActions.CROSSHAIR)), "the button came back elsewhere");
        });
    }
}
