package lannovio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.Contract2;

import jfix.OrderType;

import jsecdef.SecDef;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;

/** A depth window saved open on its contract is made again when the session registers its depth window manager. */
class DeepBookWindowTest {

    /**
     * A new session of its own, made in one event-thread task with its own temp settings folder and user: no event queued by an
     * earlier session meets it half set, no contract an earlier test kept is found for this one, and nothing saved by earlier tests
     * or runs is read back.
     */
    private static AppContext freshContext() throws Exception {
        final String dir = Files.createTempDirectory("depth").toString() + File.separator;
        final AppContext[] context = new AppContext[1];
        SwingUtilities.invokeAndWait(() -> {
            context[0] = new AppContext();
            context[0].setSettingsDir(dir);
            context[0].setUserInfo(new UserInfo(dir, "trader", false));
        });
        return context[0];
    }

    private static List shownOn(Contract2 contract) {
        List shown = new ArrayList();
        for (Window w : Window.getWindows())
            if (w instanceof DeepBookWindow2 && w.isShowing() && ((DeepBookWindow2) w).getEntry().getConid() == contract.getConid())
                shown.add(w);
        return shown;
    }

    private static List waitForShown(Contract2 contract) throws Exception {
        for (int i = 0; i < 50 && shownOn(contract).isEmpty(); i++) {
            SwingUtilities.invokeAndWait(() -> { });
            Thread.sleep(100);
        }
        return shownOn(contract);
    }

    @Test
    void aDepthWindowSavedOpenComesBackOnItsContract() throws Exception {
        final AppContext context = freshContext();
        SecDef def = new SecDef();
        def.setConid(917101);
        def.setSymbol("XYZ");
        def.setSecType(OrderType.STOCK);
        def.setExchange("SMART");
        def.setCurrency("USD");
        final Contract2 contract = context.getContractLookup().toContract(def);
        final MarketDepthWindow[] window = new MarketDepthWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new MarketDepthWindow(contract, new WindowSettings(), true);
        });
        // the contract is attached and the window shown on the event thread after the window is made
        assertEquals(1, waitForShown(contract).size());
        SwingUtilities.invokeAndWait(() -> {
            // what an undocked copy keeps: the window open on its contract
            ((DeepBookWindow2) window[0].getSubscription()).saveSettings(true);
            window[0].getSubscription().getFrame().dispose();
        });
        assertEquals(0, shownOn(contract).size());

        SwingUtilities.invokeAndWait(() -> new DeepBookWindow(ClientApp.getInstance()).register());
        List shown = waitForShown(contract);
        try {
            assertEquals(1, shown.size());
        } finally {
            for (Object w : shown)
                SwingUtilities.invokeAndWait(() -> ((Window) w).dispose());
        }
    }
}
