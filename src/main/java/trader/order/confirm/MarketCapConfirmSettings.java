package trader.order.confirm;

import feature.messages.MessageSettings;

/** The setting of the message that asks to confirm an order whose value is large against the company's market value. */
public class MarketCapConfirmSettings extends MessageSettings {
    public MarketCapConfirmSettings(int id) {
        super(id);
    }
}
