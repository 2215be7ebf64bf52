package portfolio;

import app.portfolio.ContractParameter;
import app.portfolio.Portfolio;

import jalrotor.SummaryFormat;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.popup.TablePopupMenu2;

import jtable.basic.ColumnConfig;
import jtable.basic.ColumnList;

public class PortfolioHost extends AccountInfo {
    /** Menu modes of the host's account tabs: the primary popup, or the secondary one. */
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 3;

    // The portfolio page host the program made last: the one the account tabs ask for the mode.
    private static PortfolioHost s_default;

    private final Menus m_menus = new Menus();
    private int m_mode = MODE_PRIMARY;
    private PortfolioPanelHandler m_panelHandler = new NullPortfolioPanelHandler(this);
    private String m_selectedModel;
    private int m_state;
    private MenuController m_menuController;

    public PortfolioHost(Object layout, Object settings, boolean autoResize) {
        super(layout, settings, autoResize);
        synchronized (PortfolioHost.class) {
            s_default = this;
        }
    }

    public static synchronized PortfolioHost getDefault() {
        return s_default;
    }

    public int getMode() {
        return m_mode;
    }

    public void setMode(int mode) {
        m_mode = mode;
    }

    public Menus getMenus() {
        return m_menus;
    }

    /** The portfolio the page shows: the default summary's. */
    public Portfolio getPortfolio() {
        return SummaryFormat.DEFAULT.getDataSource();
    }

    public PortfolioPanelHandler getPanelHandler() {
        return m_panelHandler;
    }

    /** The model code the page shows; null for the account itself. */
    public String getSelectedModel() {
        return m_selectedModel;
    }

    /** Shows the rows of a model (null: the account's own) and redraws the page. */
    public void showModel(String model) {
        m_selectedModel = model;
        fireTableDataChanged();
    }

    /**
     * The page's columns as a configuration of a primary and a secondary section; columns set
     * otherwise become the primary section of a new configuration the page then shows.
     */
    public ColumnConfig getColumns() {
        ColumnList columns = super.getColumns();
        if (columns instanceof ColumnConfig) {
            return (ColumnConfig) columns;
        }
        ColumnConfig config = new ColumnConfig();
        if (columns != null) {
            config.getPrimary().addAll(columns);
            config.addAll(columns);
        }
        setColumns(config);
        return config;
    }

    /**
     * The configuration changed: the panel handler shows it again and the rows are redrawn.
     */
    public void onConfigChanged() {
        m_panelHandler.refresh();
        fireTableDataChanged();
    }

    public void setMenuController(MenuController controller) {
        m_menuController = controller;
    }

    /** Reads the page's rows again: the panel handler refreshes and the rows are redrawn. */
    public void reload() {
        m_panelHandler.refresh();
        fireTableDataChanged();
    }

    /**
     * A position whose contract the page looks up and follows: a known contract with a quantity
     * that is not zero.
     */
    static boolean isEligible(ContractParameter position) {
        return position != null && position.getConid() > 0 && position.hasPosition() && !position.isClosed();
    }

    /** The session the page requests its contracts through. */
    static AppContext getServices(PortfolioHost host) {
        return host.context;
    }

    /** The session whose request ids the page's requests take. */
    static AppContext getContext(PortfolioHost host) {
        return host.context;
    }

    /** The page's selection state; a selection event at state 3 sorts the rows again. */
    static int stateOf(PortfolioHost host) {
        return host.m_state;
    }

    static void setState(PortfolioHost host, int state) {
        host.m_state = state;
    }

    /** The popup menus the host's account tabs offer; null where none is set. */
    public static class Menus {
        private TablePopupMenu2 m_primary;
        private TablePopupMenu2 m_secondary;

        public TablePopupMenu2 getPrimaryMenu() {
            return m_primary;
        }

        public TablePopupMenu2 getSecondaryMenu() {
            return m_secondary;
        }
    }
}
