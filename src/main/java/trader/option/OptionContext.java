package trader.option;

import jclient.AppContext;

import trader.option.data.OptionTraderConfig;

public class OptionContext extends OptionPanel {
    /** The option trader's settings, as the session holds them now. */
    public OptionTraderConfig getConfig() {
        return AppContext.getInstance().getSettings().getTraderSettings().getOptionTraderConfig();
    }
}
