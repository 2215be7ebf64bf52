package trader.common.tag;

/**
 * A TagLabel under another name.
 */
public class TranslatedLabel extends TagLabel {
    public TranslatedLabel(String key) {
        super(key);
    }
}
