package feature.messages;

/**
 * A text shown to the user, found under its key.
 */
public interface Message extends ji18n.messages.Message {
    String getKey();
}
