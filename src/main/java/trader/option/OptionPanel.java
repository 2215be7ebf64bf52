package trader.option;

import trader.action.ActionOwner;

public class OptionPanel extends ActionOwner {
}
