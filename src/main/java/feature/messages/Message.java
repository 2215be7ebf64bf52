package feature.messages;

/**
 * A text shown to the user, found under its key.
 */
public interface Message {
    String getKey();
}
