package trader.common.tag;

/**
 * A TagCheckBox under another name.
 */
public class CheckBoxTag extends TagCheckBox {
    public CheckBoxTag(String key) {
        super(key);
    }
}
