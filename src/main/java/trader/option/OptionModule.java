package trader.option;

import trader.action.ActionSource;

public class OptionModule extends OptionContext implements ActionSource {
}
