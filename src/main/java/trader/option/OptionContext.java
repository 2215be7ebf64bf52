package trader.option;

import javax.swing.JComponent;

import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import pelbetec.selection.Context;

import trader.tab.TabItem;

import trader.common.tag.Tags;
import trader.option.data.OptionTraderConfig;

import obtator.trader.common.ClosablePanel;
import obtator.trader.common.traverse.ComponentFilter;

public abstract class OptionContext extends OptionPanel {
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

    /** Whether the option trader is laid out compactly: the session's layout settings say. */
    public boolean isCompact() {
        belvalio.Settings settings = AppContext.getInstance().getSettings();
        return settings != null && settings.isCompactMode();
    }

    /** Over the component down to the level, a right click offers the option trader's configuration; release takes it off. */
    public ClosablePanel createHandle(JComponent component, ComponentFilter level) {
        return getConfig().createHandle(component, Tags.OPTION_TRADER.getKey(), level);
    }

    private final OptionButtonModel buttonModel = new OptionButtonModel();

    /** What the chain toolbar's buttons have picked. */
    public OptionButtonModel getButtonModel() {
        return buttonModel;
    }

    /** The chain toolbar of the option trader's tab; null before the tab has built its chain panel. */
    public trader.option.gui.OptionButtonPanel getButtonPanel() {
        TabItem tab = getTabInfo();
        return tab instanceof trader.option.gui.OptionTraderTab && ((trader.option.gui.OptionTraderTab) tab).getChainPanel() != null
            ? ((trader.option.gui.OptionTraderTab) tab).getChainPanel().getToolbar() : null;
    }
}
