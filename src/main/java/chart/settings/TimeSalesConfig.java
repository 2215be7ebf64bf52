package chart.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;

import ji18n.Language;
import jclient.AppContext;

import jxmlable.DontObfuscate;
import jxmlable.ListOfStrings;
import jxmlable.Xmlable;

import trader.action.CommandAction;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigPage;
import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;

import pelbetec.HotkeyMgr;

import veldaren.PopupOwner;

/**
 * The settings of the time and sales windows: the kinds of data and the columns they show,
 * their colors and options, and the settings of the chart they can show beside the table.
 * Observers of the change notifier are told when the settings change.
 */
public class TimeSalesConfig extends TraderConfig implements Xmlable, DontObfuscate {

    /** The path of the time and sales settings in the configuration */
    public static final String CONFIG_PATH = "Time-Sales/Settings";

    private boolean m_timeZoneMode;
    private boolean m_chartShown = true;
    private boolean m_quotePanelShown = true;
    private boolean m_showBidAsk = true;
    private boolean m_option1;
    private boolean m_option2;
    private boolean m_option3;
    private TimeSalesColors m_colors = new TimeSalesColors();
    private ArColumnFilter m_columnConfig = TimeSalesColumns.allColumns();
    private ListOfStrings m_displayConfig = defaultDisplayConfig();
    private ChartWindowConfig m_chartConfig = new TimeSalesConfig$ChartConfig();

    private transient Map actions;
    private transient boolean reloadNeeded;
    private transient List pages;

    public TimeSalesConfig() {
        super(ConfigType.TIME_AND_SALES);
    }

    public String getConfigPath() {
        return CONFIG_PATH;
    }

    /**
     * Tells the observers that the settings changed; the columns shown must then be built again.
     */
    public void fireChanged() {
        reloadNeeded = true;
        getChangeNotifier().notifyChanged();
    }

    /**
     * @return true once after a change that the windows must rebuild their columns for
     */
    public boolean needsReload() {
        boolean result = reloadNeeded;
        reloadNeeded = false;
        return result;
    }

    public ChartWindowConfig getChartConfig() {
        if (m_chartConfig == null) {
            m_chartConfig = new TimeSalesConfig$ChartConfig();
        }
        return m_chartConfig;
    }

    public boolean isTimeZoneMode() {
        return m_timeZoneMode;
    }

    public void setTimeZoneMode(boolean timeZoneMode) {
        m_timeZoneMode = timeZoneMode;
    }

    public boolean isChartShown() {
        return m_chartShown;
    }

    public void setChartShown(boolean chartShown) {
        m_chartShown = chartShown;
    }

    public boolean isQuotePanelShown() {
        return m_quotePanelShown;
    }

    public void setQuotePanelShown(boolean quotePanelShown) {
        m_quotePanelShown = quotePanelShown;
    }

    public boolean isShowBidAsk() {
        return m_showBidAsk;
    }

    /**
     * Shows the bid and ask columns (the column group).
     */
    public void showBidAskColumns() {
        m_showBidAsk = true;
        getColumnConfig().setShown(TimeSalesColumns.GROUP_COLUMNS, true);
        fireChanged();
    }

    public void hideBidAskColumns() {
        m_showBidAsk = false;
        getColumnConfig().setShown(TimeSalesColumns.GROUP_COLUMNS, false);
        fireChanged();
    }

    public boolean isOption1() {
        return m_option1;
    }

    public void setOption1(boolean option) {
        m_option1 = option;
    }

    public boolean isOption2() {
        return m_option2;
    }

    public void setOption2(boolean option) {
        m_option2 = option;
    }

    public boolean isOption3() {
        return m_option3;
    }

    public void setOption3(boolean option) {
        m_option3 = option;
    }

    public TimeSalesColors getColors() {
        if (m_colors == null) {
            m_colors = new TimeSalesColors();
        }
        return m_colors;
    }

    /**
     * @return the colors, which the settings page edits and the config's observers watch
     */
    @Override
    public TimeSalesColors getSettings() {
        return getColors();
    }

    public ArColumnFilter getColumnConfig() {
        if (m_columnConfig == null) {
            m_columnConfig = TimeSalesColumns.allColumns();
        }
        return m_columnConfig;
    }

    /**
     * @return the names of the kinds of data shown
     */
    public ListOfStrings getDisplayConfig() {
        if (m_displayConfig == null) {
            m_displayConfig = defaultDisplayConfig();
        }
        return m_displayConfig;
    }

    public boolean isEnabled(TimeSalesField field) {
        return getDisplayConfig().contains(field.getName());
    }

    /**
     * @return the window action with the key, created on first use
     */
    public CommandAction getAction(String key) {
        if (actions == null) {
            actions = new HashMap();
        }
        CommandAction action = (CommandAction) actions.get(key);
        if (action == null) {
            // the Configure action (the trades table's border button) opens these windows' settings page, as a window's Configure does
            action = !TagConstants.CONFIGURE_ACTION.getKey().equals(key) ? new CommandAction(key) : new CommandAction(key) {
                public void execute(ActionEvent e) {
                    AppContext.getInstance().getConfigurationManager().openInWindow(
                            AppContext.getInstance().getConfigurationManager().buildKey("Time-Sales", "Settings"), AppContext.getMainFrame());
                }
            };
            actions.put(key, action);
        }
        return action;
    }

    private static ListOfStrings defaultDisplayConfig() {
        ListOfStrings result = new ListOfStrings();
        result.add(TimeSalesField.TRADES.getName());
        result.add(TimeSalesField.DATE_TIME.getName());
        return result;
    }

    /** The time and sales window's quote line shows the contract as the trader tools' header does. */
    public jcolumn.Layout quoteLayout() {
        return jcolumn.TradingLayoutType.TRADER_HEADER_LAYOUT.getLayout();
    }

    /** The layout that the configuration tree shows for time and sales before one is saved. */
    public static jcolumn.Layout defaultLayout() {
        return new jcolumn.Layout(CONFIG_PATH);
    }

    /** The application's hotkey manager, which the time and sales windows use. */
    public HotkeyMgr getHotkeyMgr() {
        return AppContext.hasInstance() ? AppContext.getInstance().getHotkeyMgr() : null;
    }

    /**
     * Adds check items to a window's menu: the kinds of data shown, the chart and the quote panel.
     * A change is stored here and told to the windows.
     */
    public void addMenuItems(PopupOwner menu) {
        TimeSalesField[] fields = {TimeSalesField.TRADES, TimeSalesField.BIDS, TimeSalesField.ASKS};
        for (int i = 0; i < fields.length; i++) {
            final TimeSalesField field = fields[i];
            final JCheckBoxMenuItem item = new JCheckBoxMenuItem(Language.getText(field.getLabelKey()), isEnabled(field));
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setEnabled(field, item.isSelected());
                    fireChanged();
                }
            });
            menu.add(item);
        }
        menu.addSeparator();
        final JCheckBoxMenuItem chartItem = new JCheckBoxMenuItem(Language.getText("Show_chart"), isChartShown());
        chartItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setChartShown(chartItem.isSelected());
                fireChanged();
            }
        });
        menu.add(chartItem);
        final JCheckBoxMenuItem quoteItem = new JCheckBoxMenuItem(Language.getText("Show_quote_panel"), isQuotePanelShown());
        quoteItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setQuotePanelShown(quoteItem.isSelected());
                fireChanged();
            }
        });
        menu.add(quoteItem);
    }

    /** Shows or hides a kind of data. */
    public void setEnabled(TimeSalesField field, boolean enabled) {
        ListOfStrings names = getDisplayConfig();
        names.remove(field.getName());
        if (enabled) {
            names.add(field.getName());
        }
    }

    /**
     * Adds a page that edits this config in the configuration.
     */
    public void addPage(ConfigPage page) {
        getPages().add(page);
    }

    public List getPages() {
        if (pages == null) {
            pages = new ArrayList();
        }
        return pages;
    }
}
