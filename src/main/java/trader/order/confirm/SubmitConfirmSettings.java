package trader.order.confirm;

import feature.messages.MessageSettings;

/** The setting of the message that asks to confirm an order before it is submitted. */
public class SubmitConfirmSettings extends MessageSettings {
    public SubmitConfirmSettings(int id) {
        super(id);
    }
}
