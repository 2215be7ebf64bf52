package trader.common.tag;

import javax.swing.JMenu;

/**
 * A Menu showing the text of a language key.
 */
public class TagMenu extends JMenu {
    public TagMenu(String key) {
        this(new DescriptionTag(key));
    }

    public TagMenu(DescriptionTag tag) {
        super(tag.getText());
        setName(tag.getKey());
    }
}
