package trader.common.tag;

/**
 * A TagLabel under another name.
 */
public class TextTag extends TagLabel {
    public TextTag(String key) {
        super(key);
    }
}
