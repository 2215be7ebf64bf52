package trader.common.tag;

/**
 * A TagButton under another name.
 */
public class LocalizedButton extends TagButton {
    public LocalizedButton(String key, boolean ellipsis) {
        super(key, ellipsis);
    }
}
