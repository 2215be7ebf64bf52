package trader.common.tag;

import javax.swing.JButton;

/**
 * A Button showing the text of a language key.
 */
public class TagButton extends JButton {
    public TagButton(String key) {
        this(new DescriptionTag(key));
    }

    public TagButton(DescriptionTag tag) {
        super(tag.getText());
        setName(tag.getKey());
    }

    /** With ellipsis, the text ends in "..." (the control opens a dialog). */
    public TagButton(String key, boolean ellipsis) {
        this(new DescriptionTag(key));
        if (ellipsis)
            setText(getText() + "...");
    }
}
