package trader.common.tag;

/**
 * A TagRadioButton under another name.
 */
public class LocalizedRadioButton extends TagRadioButton {
    public LocalizedRadioButton(String key) {
        super(key);
    }
}
