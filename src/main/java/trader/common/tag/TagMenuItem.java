package trader.common.tag;

import javax.swing.JMenuItem;

/**
 * A MenuItem showing the text of a language key.
 */
public class TagMenuItem extends JMenuItem {
    public TagMenuItem(String key) {
        this(new DescriptionTag(key));
    }

    public TagMenuItem(DescriptionTag tag) {
        super(tag.getText());
        setName(tag.getKey());
    }

    /** With ellipsis, the text ends in "..." (the control opens a dialog). */
    public TagMenuItem(String key, boolean ellipsis) {
        this(new DescriptionTag(key));
        if (ellipsis)
            setText(getText() + "...");
    }
}
