package trader.common.tag;

/**
 * A TagButton under another name.
 */
public class CloseButton extends TagButton {
    public CloseButton(String key) {
        super(key);
    }
}
