package feature.mdbuttons;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

import jclient.AppContextTest;
import jclient.Contract2;

import org.junit.jupiter.api.Test;

/**
 * The market-data buttons of a book window: shown while the data of its contract changed and
 * cannot be displayed, hidden again once it can, as the contract's access level events tell.
 */
class AccessLevelTrackerTest {

    private static void accessChanged(Contract2 contract) throws Exception {
        contract.getMarketData().fireAccessLevelChanged(null);
        // the tracker is refreshed on the event thread
        for (int i = 0; i < 3; i++) SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
    }

    @Test
    void theButtonsFollowTheAccessLevelEventsOfTheTrackedContract() throws Exception {
        AppContextTest.freshContext();
        final Contract2 contract = new Contract2();
        contract.setConid(8314);
        final Contract2 other = new Contract2();
        other.setConid(8315);
        final AccessLevelTracker tracker = new AccessLevelTracker();
        final MdButtonsController buttons = new MdButtonsController(true, false);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                tracker.setCallback(buttons);
                Set primary = new HashSet();
                primary.add(contract);
                tracker.setItems(primary, new HashSet());
                // an untracked contract hears nothing from the tracker
                MdButtonsUtilities.subscribe(other, new RqAccessListener(tracker));
            }
        });
        assertFalse(buttons.isPanelVisible(), "nothing changed yet");

        other.getMarketData().setWasChanged(true);
        accessChanged(other);
        assertFalse(buttons.isPanelVisible(), "another contract's change does not show them");

        contract.getMarketData().setRejected(true);
        contract.getMarketData().setWasChanged(true);
        accessChanged(contract);
        assertTrue(buttons.isPanelVisible(), "rejected data that cannot be shown shows the buttons");

        contract.setBlocked(true);
        accessChanged(contract);
        assertFalse(buttons.isPanelVisible(), "data that can be shown hides them again");
    }
}
