/*
 * Starts a connected, logged-in session on the event thread and inspects its main window's menu
 * bar. It checks which items the Help and Trading menus carry, that About opens a modal box its OK
 * closes, and that the Audit page item opens an audit dialog whose Summary button sends a request
 * naming the page. Helpers find menus by class, items by text, components by name and buttons by
 * label, recursing through containers. showing() polls the window list until a dialog appears.
 * Every window is disposed after each test so dialogs do not carry into the next one.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import jclient.page.PageTag;

import ji18n.Language;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import trader.common.tag.TagConstants;

/** The menu bar of a started session: the menus that hear the logon, and the audit dialog of the Audit page item. */
class MenuBarLogonTest {

    private static void onEdt(Runnable r) throws Exception {
        // invokeAndWait blocks until the task ends on the event thread and rethrows anything it
        // throws wrapped in an InvocationTargetException, so a failed assertion inside still fails
        // the test.
        SwingUtilities.invokeAndWait(r);
    }

    @AfterEach
    void closeWindows() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows())
                    w.dispose();
            }
        });
    }

    private static ClientMenuOwner start(final AppContext context) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                // Both flags are set before start so the session builds the menus of a connected,
                // logged-in user. onReady then delivers the logon those menus hear.
                context.setConnected(true);
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
            }
        });
        // Read after invokeAndWait has returned, when start has made the main frame.
        return AppContext.getMainFrame();
    }

    private static JMenu menu(ClientMenuOwner main, Class type) {
        // Menus are matched by class, not by title; the first menu that is an instance of type
        // wins, else null.
        for (int i = 0; i < main.getJMenuBar().getMenuCount(); i++)
            if (type.isInstance(main.getJMenuBar().getMenu(i)))
                return main.getJMenuBar().getMenu(i);
        return null;
    }

    private static JMenuItem item(JMenu menu, String text) {
        // Separators appear as null items in a JMenu, hence the null check before comparing texts.
        for (int i = 0; i < menu.getItemCount(); i++)
            if (menu.getItem(i) != null && text.equals(menu.getItem(i).getText()))
                return menu.getItem(i);
        return null;
    }

    /** The showing dialog of the type, waited for up to five seconds; null for none. */
    private static JDialog showing(final Class type) throws Exception {
        final JDialog[] found = new JDialog[1];
        // Up to 400 rounds of a 50 ms sleep, about 20 s in all, ending at the first round that
        // finds a dialog. Each round reads the window list on the event thread, and if several
        // windows match, the last one listed is kept.
        for (int i = 0; i < 400 && found[0] == null; i++) {
            Thread.sleep(50);
            onEdt(new Runnable() {
                public void run() {
                    for (Window w : Window.getWindows())
                        if (type.isInstance(w) && w.isShowing())
                            found[0] = (JDialog) w;
                }
            });
        }
        return found[0];
    }

    @Test
    void theHelpMenuBuildsHotkeysAndAboutAndTheTradingMenuKeepsOnlyTheItemsTheLoginAllows() throws Exception {
        final ClientMenuOwner main = start(AppContextTest.freshContext());
        final JMenu help = menu(main, jclient.action.ui2menu.FeatureMenu.class);
        final JMenu trading = menu(main, jclient.action.ui2menu.TradingMenu.class);
        assertNotNull(item(help, TagConstants.HOTKEYS.getText()), "Hotkeys");
        // the stand-in login grants no account access and no logging
        assertNull(item(trading, TagConstants.ACCOUNT.getText()), "Account");
        // item() must find Log here or isEnabled throws a NullPointerException: the item is
        // present but disabled.
        assertFalse(item(trading, TagConstants.LOG.getText()).isEnabled(), "Log");
        // About opens the about box, modal, which its OK closes
        final JMenuItem about = (JMenuItem) find(help.getPopupMenu(), "Help_About");
        assertTrue(about.getText().startsWith(Language.get("About")), about.getText());
        // The click is posted with invokeLater, not invokeAndWait, because the about box is modal.
        // Showing it blocks inside the event task, so invokeAndWait would not return until the box
        // closed.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                about.doClick();
            }
        });
        final JDialog box = showing(jclient.action.AboutDialog.class);
        assertNotNull(box, "no about box");
        onEdt(new Runnable() {
            public void run() {
                button(box, Language.get("OK")).doClick();
            }
        });
        // Not displayable means OK disposed the box rather than only hiding it.
        assertFalse(box.isDisplayable());
    }

    @Test
    void auditOpensTheAuditDialogOnTheShownPageWhoseSummaryAsksTheServer() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        // The recording session keeps what the connection sends, so the Summary request can be
        // checked as text below.
        context.connection = new jconnection.Connection(session);
        final ClientMenuOwner main = start(context);
        onEdt(new Runnable() {
            public void run() {
                // A page named Page1 is added in the same task before the Audit item runs, so the
                // dialog has a shown page to work on.
                AccountInfo page = AccountInfo.create("Page1", "", "", 0, jcolumn.TradingLayoutType.loadLayout(null), false,
                        belvalio.ShowOrderType.SHOW_ALL_ORDERS, null, null, null, null, false);
                context.getPageManager().addPage(page, main, new belvalio.MainContent(), trader.tab.TabIndexStrategy.DEFAULT);
                // The menu action runs by its id, without opening the menu.
                main.handleMenuItem(PageTag.AUDIT.id());
            }
        });
        final JDialog audit = showing(AuditDialog.class);
        assertNotNull(audit, "no audit dialog");
        final String[] status = new String[1];
        onEdt(new Runnable() {
            public void run() {
                button(audit, Language.get("Summary")).doClick();
                // The status is read in the same task right after the click, from the content
                // pane's second component, so the dialog's layout must keep the label there.
                status[0] = ((JLabel) audit.getContentPane().getComponent(1)).getText();
            }
        });
        // The request the session recorded must name the page the dialog was opened on.
        assertTrue(session.sent != null && session.sent.contains("Page1"), "sent: " + session.sent);
        assertTrue(Language.get("Audit_Requested").equals(status[0]), "status: " + status[0]);
    }

    private static Component find(Container c, String name) {
        // Depth-first: each component's own name is checked before its children, and the first
        // match in component order is returned.
        for (Component k : c.getComponents()) {
            if (name.equals(k.getName()))
                return k;
            Component inner = k instanceof Container ? find((Container) k, name) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }

    private static AbstractButton button(Container c, String text) {
        for (Component k : c.getComponents()) {
            // Same depth-first search as find, matching a button's label instead of a name.
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()))
                return (AbstractButton) k;
            AbstractButton inner = k instanceof Container ? button((Container) k, text) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }
}
