package trader.common.tag;

import javax.swing.JLabel;

/**
 * A Label showing the text of a language key.
 */
public class TagLabel extends JLabel {
    public TagLabel(String key) {
        this(new DescriptionTag(key));
    }

    public TagLabel(DescriptionTag tag) {
        super(tag.getText());
        setName(tag.getKey());
    }

    public static TagLabel of(DescriptionTag tag) {
        return new TagLabel(tag);
    }
}
