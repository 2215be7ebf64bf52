package trader.common.tag;

import javax.swing.JCheckBox;

/**
 * A CheckBox showing the text of a language key.
 */
public class TagCheckBox extends JCheckBox {
    public TagCheckBox(String key) {
        this(new DescriptionTag(key));
    }

    public TagCheckBox(DescriptionTag tag) {
        super(tag.getText());
        setName(tag.getKey());
    }
}
