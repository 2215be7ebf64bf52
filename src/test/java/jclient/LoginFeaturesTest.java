/*
 * Checks that features granted in the logon answer change what the client offers: ticker menu
 * items, the company calendar's gate, and the Help menu's report item and product name. Each test
 * starts an AppContext on the event thread against a temporary settings directory. It then feeds
 * onLogon a map of tag to value that always has "35" set to "A", and compares the outcome with and
 * without the granting fields. The offers helper walks a menu tree to find an item bound to a
 * given hotkey action class.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import jclient.popup.TickerPopupMenu2;

import org.junit.jupiter.api.Test;

import pelbetec.EnterDMMGuidelineAction;
import pelbetec.GreekPortfolioAction;
import trader.action.TradeAction;

class LoginFeaturesTest {

    /**
     * Searches depth first and returns true at the first button whose action is a TradeAction
     * wrapping an instance of the given class; an empty menu gives false. A JMenu's items come
     * from getMenuComponents because they sit in its popup, not among its plain components.
     */
    private static boolean offers(Container menu, Class action) {
        Component[] items = menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] instanceof AbstractButton && ((AbstractButton) items[i]).getAction() instanceof TradeAction
                    && action.isInstance(((TradeAction) ((AbstractButton) items[i]).getAction()).getHotkeyAction()))
                return true;
            // Every container is searched, so items in submenus are found; a JMenu child is itself
            // a Container and recurses through the branch above.
            if (items[i] instanceof Container && offers((Container) items[i], action))
                return true;
        }
        return false;
    }

    @Test
    void theLogonAnswersFeaturesChooseTheTickerMenusItems() throws Exception {
        final String dir = Files.createTempDirectory("login-features").toString();
        final TickerPopupMenu2[] menus = new TickerPopupMenu2[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext app = new AppContext();
                app.setUserInfo(new obtator.jclient.login.UserInfo(dir, "trader", false));
                app.setSettingsDir(dir);
                app.start();
                // Built before onLogon, so this menu reflects a session without the granted
                // features.
                menus[0] = TickerPopupMenu2.createDefault();
                // the logon answer: greek portfolio allowed (6517), the API order type may trade DMM (6652)
                Map fields = new LinkedHashMap();
                fields.put("35", "A");
                fields.put("6517", "Y");
                fields.put("6652", "API:STK,DMM");
                app.onLogon(fields);
                // Built again from the same factory after onLogon, so any difference from menus[0]
                // comes from the logon fields alone.
                menus[1] = TickerPopupMenu2.createDefault();
            }
        });
        assertFalse(offers(menus[0], EnterDMMGuidelineAction.class));
        assertFalse(offers(menus[0], GreekPortfolioAction.class));
        assertTrue(offers(menus[1], EnterDMMGuidelineAction.class));
        assertTrue(offers(menus[1], GreekPortfolioAction.class));
        new File(dir).deleteOnExit();
    }

    @Test
    void theCompanyCalendarRunsOnlyForALogonThatGrantsItsPermission() throws Exception {
        final String dir = Files.createTempDirectory("login-calendar").toString();
        final boolean[] allowed = new boolean[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Two fresh contexts: at i = 0 the logon has no field 6542, at i = 1 it carries
                // "WSH". allowed[i] records the calendar gate's answer for each.
                for (int i = 0; i < 2; i++) {
                    AppContext app = new AppContext();
                    app.setUserInfo(new obtator.jclient.login.UserInfo(dir, "trader", false));
                    app.setSettingsDir(dir);
                    app.start();
                    Map fields = new LinkedHashMap();
                    fields.put("35", "A");
                    if (i == 1)
                        fields.put("6542", "WSH");
                    app.onLogon(fields);
                    // The gate is asked about a new action instance with a null second argument,
                    // so the answer depends only on the logon just processed.
                    allowed[i] = app.getFeatureManager().getGate().isEnabled(new pelbetec.ShowCompanyCalendarAction(), null);
                }
            }
        });
        assertFalse(allowed[0]);
        assertTrue(allowed[1]);
        new File(dir).deleteOnExit();
    }

    @Test
    void theLogonAnswersPrivateLabelGivesTheHelpMenuItsReportItemAndProductName() throws Exception {
        final String dir = Files.createTempDirectory("login-label").toString();
        final String[] seen = new String[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // At i = 0 the logon is plain and at i = 1 it adds the label fields; seen[i]
                // collects that run's Help menu item texts, each followed by ";".
                for (int i = 0; i < 2; i++) {
                    AppContext app = new AppContext();
                    app.setUserInfo(new obtator.jclient.login.UserInfo(dir, "trader", false));
                    app.setSettingsDir(dir);
                    // the logon answer: the private label's product name (6054) and help desk (6057)
                    Map fields = new LinkedHashMap();
                    fields.put("35", "A");
                    if (i == 1) {
                        fields.put("6054", "Desk Trader");
                        fields.put("6057", "https://help.example/desk");
                    }
                    // Unlike the other tests, onLogon runs before start, so the main window and
                    // its menus are built with the label already known.
                    app.onLogon(fields);
                    app.setConnected(true);
                    app.setLoggedIn(true);
                    app.start();
                    new WelcomeHandler().onReady();
                    JMenu help = null;
                    // The last FeatureMenu in the bar is taken as the Help menu; if the bar has
                    // none, help stays null and the item loop below throws.
                    for (int m = 0; m < AppContext.getMainFrame().getJMenuBar().getMenuCount(); m++)
                        if (AppContext.getMainFrame().getJMenuBar().getMenu(m) instanceof jclient.action.ui2menu.FeatureMenu)
                            help = AppContext.getMainFrame().getJMenuBar().getMenu(m);
                    seen[i] = "";
                    for (int k = 0; k < help.getItemCount(); k++)
                        if (help.getItem(k) != null)
                            seen[i] += help.getItem(k).getText() + ";";
                    // Each run disposes its main window so the next run's context builds and
                    // inspects its own.
                    AppContext.getMainFrame().dispose();
                }
            }
        });
        // The trailing ";" makes the check match a whole item text, as the items were joined.
        String report = trader.common.tag.TagConstants.REPORT.getText() + ";";
        assertFalse(seen[0].contains(report), seen[0]);
        // Without label fields, the menu shows the default product name.
        assertTrue(seen[0].contains("Trader Workstation"), seen[0]);
        assertTrue(seen[1].contains(report), seen[1]);
        assertTrue(seen[1].contains("Desk Trader"), seen[1]);
        new File(dir).deleteOnExit();
    }
}
