package trader.common.tag;

import javax.swing.Icon;
import javax.swing.JButton;

/** A button showing the text of a DescriptionTag. */
public class DescriptionButton extends JButton {
    public DescriptionButton(DescriptionTag text) {
        super(text == null ? null : text.getText());
    }
    public DescriptionButton(Object text, Icon icon) {
        super(text == null ? null : text.toString(), icon);
    }
}
