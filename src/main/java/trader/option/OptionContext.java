package trader.option;

import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import pelbetec.selection.Context;

import trader.option.data.OptionTraderConfig;

public class OptionContext extends OptionPanel {
    /** The option trader's settings, as the session holds them now. */
    public OptionTraderConfig getConfig() {
        return AppContext.getInstance().getSettings().getTraderSettings().getOptionTraderConfig();
    }

    /** The selection context the option trader's tables and popups work in. */
    public Context getContext() {
        return Context.OPTION_TRADER;
    }

    /** The columns of the option chain table: the session's option trader layout. */
    public Layout getLayout() {
        return TradingLayoutType.OPT_TRADER_LAYOUT.getLayout();
    }
}
