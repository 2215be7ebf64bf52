package trader.common.tag;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A read-only, wrapping note showing the text of a language key.
 */
public class TagText extends JTextArea {
    public TagText(String key) {
        super(new DescriptionTag(key).getText());
        setName(key);
        setEditable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setOpaque(false);
        setFont(UIManager.getFont("Label.font"));
    }
}
