package trader.common.buttons;

import java.awt.Component;

public class ButtonPanel extends Component
{
}
