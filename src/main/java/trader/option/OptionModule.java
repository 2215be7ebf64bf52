package trader.option;

import jclient.AppContext;

import trader.action.ActionSource;
import trader.option.logic.OptionLogic;

public class OptionModule extends OptionContext implements ActionSource {
    private OptionLogic optionLogic;

    /** The session the option trader works in. */
    public AppContext getAppContext() {
        return AppContext.getInstance();
    }

    /** The order actions of the option trader, made on first use with the session's hotkeys. */
    public synchronized OptionLogic getOptionLogic() {
        if (optionLogic == null) {
            optionLogic = new OptionLogic(getAppContext().getHotkeyMgr());
        }
        return optionLogic;
    }
}
