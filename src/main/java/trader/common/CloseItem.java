package trader.common;

import javax.swing.AbstractButton;

public class CloseItem extends AbstractButton {
}
