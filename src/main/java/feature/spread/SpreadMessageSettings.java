package feature.spread;

import feature.messages.MessageSettings;

/**
 * The message shown about spreads; the user may tell it not to show again.
 */
public class SpreadMessageSettings extends MessageSettings {

    public SpreadMessageSettings(int id) {
        super(id);
    }
}
