package trader.common.tag;

import javax.swing.AbstractButton;

public class TagRadioButton extends AbstractButton {
}
