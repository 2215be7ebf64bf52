package trader.common;

import javax.swing.AbstractButton;

public class HelpButton extends AbstractButton {
}
