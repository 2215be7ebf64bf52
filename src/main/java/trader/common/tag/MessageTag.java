package trader.common.tag;

/**
 * A label showing a message text; its constants are message tags.
 */
public class MessageTag extends TagLabel {
    public static final Tag INVALID_NUMBER = new Tag("Invalid_number");

    public MessageTag(String key) {
        super(key);
    }
}
