package feature.messages;

import javax.swing.plaf.OptionPaneUI;

/**
 * Shows a message in an option pane with the hide future message check box, and keeps the
 * settings that the check box writes to when the pane closes.
 */
public class MessageOwner {
    private final MessageSettings settings;

    public MessageOwner(MessageSettings settings) {
        this.settings = settings;
    }

    OptionPaneUI createUI() {
        return new MessageUI();
    }

    static MessageSettings settingsOf(MessageOwner owner) {
        return owner.settings;
    }
}
