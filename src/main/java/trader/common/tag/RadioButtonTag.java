package trader.common.tag;

/**
 * A TagRadioButton under another name.
 */
public class RadioButtonTag extends TagRadioButton {
    public RadioButtonTag(String key) {
        super(key);
    }
}
