/*
 * Checks the session's main window through AppContext. start followed by WelcomeHandler.onReady
 * shows a MainWin that ClientApp and AppContext both hand out. The logout item ends the session
 * and closes the main and account windows, and the settings item opens a single configuration
 * window. Further tests cover the menu bar's layout and how the default account follows the
 * current one. freshContext, also used by other tests in the package, gives each session its own
 * temporary settings folder and user, and tests that open the main window dispose it at their end.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import jclient.action.ui2menu.ImportExportMenu;
import jclient.action.ui2menu.MainMenu;
import jclient.action.ui2menu.SettingsMenu;
import jclient.page.PageTag;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.common.tag.TagConstants;

public class AppContextTest {

    @Test
    void theSessionHandOverOpensTheMainWindowThatEveryoneReaches() throws Exception {
        final AppContext context = freshContext();
        // Index 0 holds the window's actual size while it is showing, else null, and index 1 holds
        // its preferred size.
        final java.awt.Dimension[] size = new java.awt.Dimension[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
            }
        });
        // the window system answers the showing window's size on its own thread: wait until it has laid the window out
        for (int i = 0; i < 400; i++) {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    size[0] = AppContext.getMainFrame().isShowing() ? AppContext.getMainFrame().getSize() : null;
                    size[1] = AppContext.getMainFrame().getPreferredSize();
                }
            });
            // Stops once the actual size equals the preferred size; a null actual size never
            // matches, and after 400 tries of 50 ms the loop gives up and the assertion below
            // reports the mismatch.
            if (size[1].equals(size[0]))
                break;
            Thread.sleep(50);
        }
        try {
            ClientMenuOwner main = AppContext.getMainFrame();
            assertTrue(main instanceof MainWin);
            assertTrue(main.isVisible());
            assertEquals(size[1], size[0]);
            // The main window is itself the ClientApp instance, and both it and AppContext return
            // this test's context.
            assertSame(main, ClientApp.getInstance());
            assertSame(main, main.getMainWindow());
            assertSame(context, ClientApp.getInstance().getAppContext());
            assertSame(context, AppContext.getInstance());
        } finally {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    AppContext.getMainFrame().dispose();
                }
            });
        }
    }

    @Test
    void theLogoutMenuItemEndsTheSessionAndClosesTheMainWindow() throws Exception {
        final AppContext context = freshContext();
        final JMenuItem[] item = new JMenuItem[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Connected and logged in before start, so trading is enabled before the logout
                // click.
                context.setConnected(true);
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                assertTrue(context.isTradingEnabled());
                item[0] = ClientMenuOwner.createMenuItem(TagConstants.LOGOUT, PageTag.LOGOUT);
                // The click is handled within this block, so the flags and the disposed main
                // window can be checked right after it returns.
                item[0].doClick();
            }
        });
        assertEquals(TagConstants.LOGOUT.getText(), item[0].getText());
        assertFalse(context.isTradingEnabled());
        assertFalse(context.isLoggedIn());
        assertFalse(context.isConnected());
        assertFalse(AppContext.getMainFrame().isDisplayable());
    }

    @Test
    void theLogoutClosesTheSessionsAccountWindow() throws Exception {
        final AppContext context = freshContext();
        // account windows other tests left open are not this session's
        final List<java.awt.Frame> before = new ArrayList<java.awt.Frame>(java.util.Arrays.asList(java.awt.Frame.getFrames()));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setConnected(true);
                context.setLoggedIn(true);
                // The account window needs a connection; a recording session accepts what it
                // sends.
                context.connection = new jconnection.Connection(new FixSubmitTest.RecordingSession());
                context.start();
                new WelcomeHandler().onReady();
                // The account window appears after later events, so it is polled for below.
                AppContext.getMainFrame().handleMenuItem(PageTag.ACCOUNT.id());
            }
        });
        final java.awt.Frame[] account = new java.awt.Frame[1];
        for (int i = 0; i < 200 && account[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    for (java.awt.Frame frame : java.awt.Frame.getFrames())
                        if (frame instanceof jalrotor.AccountFrame && frame.isVisible() && !before.contains(frame))
                            account[0] = frame;
                }
            });
        }
        assertTrue(account[0] != null, "account window open");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ClientMenuOwner.createMenuItem(TagConstants.LOGOUT, PageTag.LOGOUT).doClick();
            }
        });
        // Logging out disposes the account window found above.
        assertFalse(account[0].isDisplayable());
    }

    @Test
    void theSettingsPageItemOpensTheConfigurationWindow() throws Exception {
        final AppContext context = freshContext();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // configuration windows other tests left showing are not this session's
                for (java.awt.Window w : java.awt.Window.getWindows())
                    if (w.isDisplayable())
                        w.dispose();
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
                ClientMenuOwner.createMenuItem(TagConstants.SETTINGS, PageTag.SETTINGS).doClick();
            }
        });
        final List<java.awt.Window> shown = new ArrayList<java.awt.Window>();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (java.awt.Window w : java.awt.Window.getWindows()) {
                    if (w.isVisible() && w instanceof feature.configure.ConfigWindow)
                        shown.add(w);
                }
                for (java.awt.Window w : shown)
                    w.dispose();
                AppContext.getMainFrame().dispose();
            }
        });
        // Exactly one visible configuration window is open after the click.
        assertEquals(1, shown.size());
    }

    @Test
    void theMainWindowKeepsItsMenuBarAndTheMenusOnItAreFoundByClass() throws Exception {
        final AppContext context = freshContext();
        // A plain JMenu added to the bar is what the registry returns for JMenu.class, even though
        // the bar also holds the program's own menus.
        final JMenu menu = new JMenu("Trade");
        final JMenuBar[] bars = new JMenuBar[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.start();
                ClientMenuOwner main = AppContext.getMainFrame();
                bars[0] = main.getJMenuBar();
                bars[0].add(menu);
                main.setActive(true);
                // setActive(true) keeps the same bar instance, as the assertSame below checks.
                bars[1] = main.getJMenuBar();
                main.dispose();
            }
        });
        assertTrue(bars[0] instanceof ClientMenuBar);
        assertSame(bars[0], bars[1]);
        // The registry is still queried after the main window was disposed inside the block.
        assertSame(menu, AppContext.getMainFrame().getMenuRegistry().lookup(JMenu.class));
        // the program's own menus come first on the bar, and the settings menu holds the import/export menu
        Object settings = AppContext.getMainFrame().getMenuRegistry().lookup(SettingsMenu.class);
        assertSame(bars[0].getMenu(0), AppContext.getMainFrame().getMenuRegistry().lookup(MainMenu.class));
        assertSame(settings, bars[0].getMenu(4));
        assertTrue(((SettingsMenu) settings).getItem(0) instanceof ImportExportMenu);
        // The settings menu is the fifth menu, and the bar holds 7 menus in all, counting the
        // added Trade menu.
        assertEquals(7, bars[0].getMenuCount());
    }

    @Test
    void theDefaultAccountFollowsTheCurrentAccountUntilTheSessionNamesOne() {
        // A plain AppContext starts with AccountSpec.EMPTY as its default account; after
        // setCurrentAccount, both the default account and the default spec give that account.
        AppContext context = new AppContext();
        assertSame(jalrotor.def.AccountSpec.EMPTY, context.getDefaultAccountSpec());
        context.setCurrentAccount("U1234567");
        assertEquals("U1234567", context.getDefaultAccount());
        assertEquals("U1234567", context.getDefaultAccountSpec().getAcctOrGroup());
    }

    /**
     * A new session with its own settings folder and user, set in one event so that no event queued by an
     * earlier session meets it half set, and nothing saved by earlier tests or runs is read back.
     */
    /** A new session with its own temporary settings folder and user, made in one step on the event thread. */
    public static AppContext freshContext() throws Exception {
        // Each call makes a new folder, and the trailing separator lets file names be appended
        // straight onto it.
        final String dir = Files.createTempDirectory("core").toString() + File.separator;
        final AppContext[] context = new AppContext[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context[0] = new AppContext();
                context[0].setSettingsDir(dir);
                context[0].setUserInfo(new UserInfo(dir, "trader", false));
            }
        });
        return context[0];
    }
}
