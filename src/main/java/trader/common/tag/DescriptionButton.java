package trader.common.tag;

import javax.swing.Icon;

public class DescriptionButton {
    public DescriptionButton(DescriptionTag text) {
    }
    public DescriptionButton(Object arg0, Icon icon) {
    }
}
