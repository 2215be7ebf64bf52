/*
 * Checks that an OwnedOptionPane built for a MessageOwner uses MessageUI and keeps it after
 * updateUI, and that its close listener copies the hide check box into the owner's MessageSettings
 * on each close.
 */
package feature.messages;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

class OwnedOptionPaneTest {

    private static OwnedOptionPane pane(MessageSettings settings) {
        return new OwnedOptionPane(new MessageOwner(settings), "Message", JOptionPane.INFORMATION_MESSAGE,
                JOptionPane.DEFAULT_OPTION, null, null, null);
    }

    @Test
    void paneTakesTheOwnersUiWithTheHideCheckBox() {
        OwnedOptionPane pane = pane(new MessageSettings(1));
        assertTrue(pane.getUI() instanceof MessageUI);
        // Calling updateUI, as a look-and-feel change would, must not swap MessageUI for the
        // default option pane UI.
        pane.updateUI();
        assertTrue(pane.getUI() instanceof MessageUI);
    }

    @Test
    void closingWithTheBoxTickedHidesTheMessageAndUntickedKeepsIt() {
        MessageSettings settings = new MessageSettings(2);
        OwnedOptionPane pane = pane(settings);
        MessageUI ui = (MessageUI) pane.getUI();
        PaneCloseListener listener = new PaneCloseListener(pane.owner, pane);

        ui.getHideFutureCheckBox().setSelected(true);
        // The listener is called directly with a null event, so it has to work from the check box
        // and owner alone.
        listener.windowClosed(null);
        assertTrue(settings.isHideSelected());

        ui.getHideFutureCheckBox().setSelected(false);
        listener.windowClosed(null);
        assertFalse(settings.isHideSelected());
        // Repeated closes leave the owner bound to the same settings object.
        assertSame(settings, MessageOwner.settingsOf(pane.owner));
    }
}
