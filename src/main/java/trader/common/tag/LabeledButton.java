package trader.common.tag;

/**
 * A TagButton under another name.
 */
public class LabeledButton extends TagButton {
    public LabeledButton(String key) {
        super(key);
    }
}
