package feature.messages;

import ji18n.messages.LocalizedEntry;

/** The messages of the language bundles, found by their key. */
public class MessageCatalog {
    public static LocalizedEntry create(String key) {
        return LocalizedMessage.create(key);
    }
}
