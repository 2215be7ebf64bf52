package trader.option.data;

import java.util.Observable;
import java.util.Observer;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;

public class OptionTraderConfig extends TraderConfig {
    /** The version of the option trader's default layout; a saved layout of another version gets the default divider places. */
    public static final int LAYOUT_VERSION = 1;

    /** Tells its observers that the option trader's settings changed. */
    public static class Notifier extends Observable {
        public void removeObserver(Observer observer) {
            deleteObserver(observer);
        }

        public void fireChanged() {
            setChanged();
            notifyObservers();
        }
    }

    private transient Notifier notifier;
    private boolean menuBarVisible = true;
    private boolean toolBarVisible = true;
    private int appliedLayoutVersion;
    private boolean statsEnabled = true;
    private boolean expanded = true;
    private boolean modified;
    private String defaultSymbol;

    public OptionTraderConfig() {
        super(ConfigType.OPTION_TRADER);
    }

    public synchronized Notifier getNotifier() {
        if (notifier == null) {
            notifier = new Notifier();
        }
        return notifier;
    }

    public boolean isMenuBarVisible() {
        return menuBarVisible;
    }

    public void setMenuBarVisible(boolean visible) {
        menuBarVisible = visible;
        getNotifier().fireChanged();
    }

    public boolean isToolBarVisible() {
        return toolBarVisible;
    }

    public void setToolBarVisible(boolean visible) {
        toolBarVisible = visible;
        getNotifier().fireChanged();
    }

    public int getLayoutVersion() {
        return LAYOUT_VERSION;
    }

    /** The layout version the saved dividers were placed for. */
    public int getAppliedLayoutVersion() {
        return appliedLayoutVersion;
    }

    public void setAppliedLayoutVersion(int version) {
        appliedLayoutVersion = version;
    }

    /** Whether the option statistics table is shown. */
    public boolean isEnabled() {
        return statsEnabled;
    }

    public void setEnabled(boolean enabled) {
        statsEnabled = enabled;
        getNotifier().fireChanged();
    }

    /** Whether the option statistics panel is expanded. */
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /** The symbol the option chain opens with; null for none. */
    public String getDefaultSymbol() {
        return defaultSymbol;
    }

    public void setDefaultSymbol(String symbol) {
        defaultSymbol = symbol;
    }

    /** The columns of the option statistics table. */
    public Layout getStatsLayout() {
        return TradingLayoutType.OPTION_STATISTICS_LAYOUT.getLayout();
    }

    /** The columns of the option trader's activity view: its orders. */
    public Layout getActivitySettings() {
        return TradingLayoutType.OPTION_TRADER_ORDER_LAYOUT.getLayout();
    }

    /** The title of the option trader's settings and panels. */
    public String getTitle() {
        return TagConstants.OPTION_TRADER.getText();
    }
}
