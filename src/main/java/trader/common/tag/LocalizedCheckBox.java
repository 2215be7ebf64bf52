package trader.common.tag;

/**
 * A TagCheckBox under another name.
 */
public class LocalizedCheckBox extends TagCheckBox {
    public LocalizedCheckBox(String key) {
        super(key);
    }
}
