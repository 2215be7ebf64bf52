package trader.common.tag;

/**
 * A TagCheckBox under another name.
 */
public class TaggedCheckBox extends TagCheckBox {
    public TaggedCheckBox(String key) {
        super(key);
    }
}
