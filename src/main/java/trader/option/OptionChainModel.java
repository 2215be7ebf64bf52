package trader.option;

import trader.action.ActionOwner;

public class OptionChainModel extends ActionOwner {
}
