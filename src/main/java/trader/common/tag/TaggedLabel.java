package trader.common.tag;

/**
 * A label showing the text of a language key followed by a suffix.
 */
public class TaggedLabel extends TagLabel {
    public TaggedLabel(String key, String suffix) {
        super(key);
        setText(getText() + suffix);
    }
}
