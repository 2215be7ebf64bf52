package feature.blotter.crossorder;

import feature.messages.MessageSettings;

/**
 * The question asked before a cross order is submitted.
 */
public class CrossOrderConfirmSettings extends MessageSettings {
    public CrossOrderConfirmSettings(int id) {
        super(id, 3);
    }
}
