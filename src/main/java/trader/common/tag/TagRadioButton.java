package trader.common.tag;

import javax.swing.JRadioButton;

/**
 * A RadioButton showing the text of a language key.
 */
public class TagRadioButton extends JRadioButton {
    public TagRadioButton(String key) {
        this(new DescriptionTag(key));
    }

    public TagRadioButton(DescriptionTag tag) {
        super(tag.getText());
        setName(tag.getKey());
    }
}
