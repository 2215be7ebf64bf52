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
                main.handleMenuItem(PageTag.SCREENSHOT.id());
                main.dispose();
            }
        });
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
        main.getContext().setSelectedContract(main.getContext().getContractLookup().toContract(definition));
        String asked = askedAfter(main, PageTag.TRADE);
        main.dispose();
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
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                main.handleMenuItem(page.id());
            }
        });
        String asked = null;
        for (int i = 0; i < 100 && asked == null; i++) {
            Thread.sleep(50);
            Window[] windows = Window.getWindows();
            for (int w = 0; w < windows.length; w++) {
                if (windows[w] instanceof JDialog && windows[w].isShowing()) {
                    JOptionPane pane = (JOptionPane) ((JDialog) windows[w]).getContentPane().getComponent(0);
                    asked = String.valueOf(pane.getMessage());
                    windows[w].dispose();
                }
            }
        }
        return asked;
    }
}
