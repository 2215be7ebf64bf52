package trader.common;

import trader.common.tag.DescriptionTag;

/**
 * Settings that cannot be applied; its text tells the user why.
 */
public class SettingsException extends Exception {
    private final DescriptionTag tag;

    public SettingsException(DescriptionTag tag) {
        super(tag.getKey());
        this.tag = tag;
    }

    public String getText() {
        return tag.getText();
    }
}
