package trader.common;

import javax.swing.AbstractButton;

public class DefaultButton extends AbstractButton {
}
