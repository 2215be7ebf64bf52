/*
 * Drives main menu commands on a live main window and checks what they produce: a screenshot file,
 * an order ticket, account-site messages, and the Help, Preferences and Logout items.
 * openMainWindow and startSession build a session on the event thread and return its frame.
 * askedAfter and showing poll Window.getWindows from the test thread, because the commands open
 * dialogs or windows after the call. A command that raises a modal dialog is queued with
 * invokeLater, so the event thread is never blocked by the test waiting on it.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jclient.page.PageTag;

import jfix.OrderType;

import jsecdef.SecDef;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

/** The main menu's items that the main window carries out by their page tag. */
class MainMenuItemsTest {

    /**
     * Builds a logged-in context, runs WelcomeHandler.onReady, and reads the static main frame
     * only after invokeAndWait returns, so the window exists before use.
     */
    private static ClientMenuOwner openMainWindow(final String dir) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                new WelcomeHandler().onReady();
            }
        });
        return AppContext.getMainFrame();
    }

    @Test
    void screenshotSavesTheScreenInTheSettingsFolder() throws Exception {
        String dir = Files.createTempDirectory("shot").toString() + File.separator;
        final ClientMenuOwner main = openMainWindow(dir);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // handleMenuItem runs synchronously here, so the picture is on disk before the
                // file check below.
                main.handleMenuItem(PageTag.SCREENSHOT.id());
                main.dispose();
            }
        });
        // In a fresh temporary directory the first shot is expected under the name ending in 1.
        File shot = new File(dir, "screenshot1.jpg");
        assertTrue(shot.length() > 0, shot + " holds the picture");
    }

    @Test
    void tradeOpensTheOrderTicketOfTheSelectedContract() throws Exception {
        final ClientMenuOwner main = openMainWindow(Files.createTempDirectory("trade").toString() + File.separator);
        SecDef definition = new SecDef();
        definition.setConid(8314);
        definition.setSymbol("IBM");
        definition.setSecType(OrderType.STOCK);
        definition.setExchange("SMART");
        definition.setCurrency("USD");
        // The Trade command works on the context's selected contract, built here from a SecDef
        // through the context's contract lookup.
        main.getContext().setSelectedContract(main.getContext().getContractLookup().toContract(definition));
        String asked = askedAfter(main, PageTag.TRADE);
        main.dispose();
        // The ticket shows as a message that starts with "Buy " and names the symbol.
        assertTrue(asked != null && asked.startsWith("Buy ") && asked.contains("IBM"), "ticket asked: " + asked);
    }

    @Test
    void clearingInstructionsAndMistradeRequestOpenTheirAccountSitePages() throws Exception {
        final ClientMenuOwner main = openMainWindow(Files.createTempDirectory("sso").toString() + File.separator);
        // no sso.url is set, so the page's name comes back in the not-available message
        String clearing = askedAfter(main, PageTag.CLEARING_INSTRUCTIONS);
        String mistrade = askedAfter(main, PageTag.MISTRADE_REQUEST);
        main.dispose();
        assertTrue(clearing != null && clearing.endsWith(": FM_DVP"), "clearing instructions: " + clearing);
        assertTrue(mistrade != null && mistrade.endsWith(": CS_TRADE_CANCEL"), "mistrade request: " + mistrade);
    }

    /** Carries out the page command on the event thread and answers the message of the dialog it shows (closing it); null for none. */
    private static String askedAfter(final ClientMenuOwner main, final PageTag page) throws Exception {
        // invokeLater rather than invokeAndWait: the command shows a modal dialog, and waiting on
        // it would hold this thread until someone closed it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                main.handleMenuItem(page.id());
            }
        });
        String asked = null;
        // Polls up to 400 times with 50 ms sleeps, stopping as soon as one message has been read.
        for (int i = 0; i < 400 && asked == null; i++) {
            Thread.sleep(50);
            Window[] windows = Window.getWindows();
            for (int w = 0; w < windows.length; w++) {
                // a dialog that is not a message (another test's window) is not the one asked
                if (windows[w] instanceof JDialog && windows[w].isShowing()
                        && ((JDialog) windows[w]).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) windows[w]).getContentPane().getComponent(0);
                    asked = String.valueOf(pane.getMessage());
                    // Disposing the modal dialog lets the queued command return and frees the
                    // event thread.
                    windows[w].dispose();
                }
            }
        }
        return asked;
    }

    /** The main menu's item showing the tag's text, opened as a user opens it; null when it holds none. */
    private static javax.swing.JMenuItem mainMenuItem(ClientMenuOwner main, trader.common.tag.DescriptionTag tag) {
        javax.swing.JMenu menu = null;
        for (int i = 0; i < main.getJMenuBar().getMenuCount(); i++)
            if (main.getJMenuBar().getMenu(i) instanceof jclient.action.ui2menu.MainMenu)
                menu = main.getJMenuBar().getMenu(i);
        // Selecting the menu opens it as a user would, so items shown or hidden on opening are
        // settled before the search.
        menu.setSelected(true);
        java.awt.Component[] items = menu.getMenuComponents();
        for (int i = 0; i < items.length; i++)
            if (items[i] instanceof javax.swing.JMenuItem && items[i].isVisible() && tag.getText().equals(((javax.swing.JMenuItem) items[i]).getText()))
                return (javax.swing.JMenuItem) items[i];
        return null;
    }

    /** Whether a window of the type (a frame whose title holds the text, unless null) shows within five seconds. */
    private static boolean showing(Class type, String title) throws InterruptedException {
        // The sleep sits in the loop's update part, so each unsuccessful scan waits 50 ms, while a
        // match on the first scan returns without sleeping.
        for (int n = 0; n < 400; n++, Thread.sleep(50)) {
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++)
                if (windows[i].isShowing() && type.isInstance(windows[i]) && (title == null || ((java.awt.Frame) windows[i]).getTitle().contains(title)))
                    return true;
        }
        return false;
    }

    /** Clicks the main menu's item for the tag on the event thread, then lets the events it queued run. */
    private static void click(final ClientMenuOwner main, final trader.common.tag.DescriptionTag tag) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                mainMenuItem(main, tag).doClick();
            }
        });
        // The empty second invokeAndWait returns only after the events the click queued have run,
        // because the event queue is first in, first out.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    /** Starts a session as the logon's hand-over does, its Help feature on or off, and gives its main window. */
    private static ClientMenuOwner startSession(final boolean help) throws Exception {
        final String dir = Files.createTempDirectory("flags").toString() + File.separator;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                // The Help feature is set before start, so the main menu is built with it on or
                // off.
                context.getFeatures().setEnabled(feature.selector.FeatureCatalog.HELP, help);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                // Setting the context connected and logged in before start stands for the logon's
                // hand-over, which gives Logout a connection to end.
                context.setConnected(true);
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
            }
        });
        return AppContext.getMainFrame();
    }

    @Test
    void onceTheSessionHasStartedTheMainMenuOpensHelpWhileItsFeatureIsOnAndPreferencesAndLogsOut() throws Exception {
        final ClientMenuOwner main = startSession(true);
        click(main, trader.common.tag.TagConstants.HELP);
        assertTrue(showing(javax.swing.JFrame.class, ji18n.Language.get("Help")), "help window");
        click(main, trader.common.tag.TagConstants.PREFERENCES);
        assertTrue(showing(feature.configure.ConfigWindow.class, null), "configuration window");
        click(main, trader.common.tag.TagConstants.LOGOUT);
        // Logout must both drop the connection and dispose the main window.
        assertTrue(!main.getContext().isConnected() && !main.isDisplayable(), "logged out");
        // All windows from the first session are disposed, so none can be mistaken for the second
        // session's windows.
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++)
            windows[i].dispose();
        final ClientMenuOwner withoutHelp = startSession(false);
        final Object[] help = new Object[1];
        // The lookup runs on the event thread because mainMenuItem opens the menu.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                help[0] = mainMenuItem(withoutHelp, trader.common.tag.TagConstants.HELP);
                withoutHelp.dispose();
            }
        });
        assertTrue(help[0] == null, "no help item while the Help feature is off");
    }
}
