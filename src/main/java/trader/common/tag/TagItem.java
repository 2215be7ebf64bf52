package trader.common.tag;

import javax.swing.JMenuItem;

/**
 * A menu item whose label is a language key, or with flat the text itself.
 */
public class TagItem extends JMenuItem {
    public TagItem(String label, boolean flat) {
        super(flat ? label : new DescriptionTag(label).getText());
        setName(label);
    }
}
