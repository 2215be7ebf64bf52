/*
 * Builds a contract from a security definition, opens a depth window on it, saves its settings as
 * open and disposes it. It then registers a new DeepBookWindow on the client app and waits until a
 * showing DeepBookWindow2 on that contract's conid appears again. Windows are found by scanning
 * Window.getWindows.
 */
package lannovio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.ClientApp;
import jclient.Contract2;

import jfix.OrderType;

import jsecdef.SecDef;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;

/** A depth window saved open on its contract is made again when the session registers its depth window manager. */
class DeepBookWindowTest {

    private static List shownOn(Contract2 contract) {
        List shown = new ArrayList();
        for (Window w : Window.getWindows())
            if (w instanceof DeepBookWindow2 && w.isShowing() && ((DeepBookWindow2) w).getEntry().getConid() == contract.getConid())
                shown.add(w);
        return shown;
    }

    private static List waitForShown(Contract2 contract) throws Exception {
        // Polls at most 200 times with a 100 ms sleep, about 20 seconds, draining the event thread
        // each round; it can return an empty list, and the caller asserts the count.
        for (int i = 0; i < 200 && shownOn(contract).isEmpty(); i++) {
            SwingUtilities.invokeAndWait(() -> { });
            Thread.sleep(100);
        }
        return shownOn(contract);
    }

    @Test
    void aDepthWindowSavedOpenComesBackOnItsContract() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        SecDef def = new SecDef();
        def.setConid(917101);
        def.setSymbol("XYZ");
        def.setSecType(OrderType.STOCK);
        def.setExchange("SMART");
        def.setCurrency("USD");
        // The contract built here carries the conid 917101 that the windows are matched on.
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
            // Disposed after saving, so the window must vanish now and come back only through
            // registration.
            window[0].getSubscription().getFrame().dispose();
        });
        assertEquals(0, shownOn(contract).size());

        SwingUtilities.invokeAndWait(() -> new DeepBookWindow(ClientApp.getInstance()).register());
        List shown = waitForShown(contract);
        try {
            assertEquals(1, shown.size());
        } finally {
            // Every window found is disposed, so none outlives the test even when the count is not
            // 1.
            for (Object w : shown)
                SwingUtilities.invokeAndWait(() -> ((Window) w).dispose());
        }
    }
}
