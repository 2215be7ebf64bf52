package jalrotor;

import jclient.AppContext;

import belvalio.UISettings;

import app.portfolio.PortfolioModel;

import trader.portfolio.PositionMap;

import jutils.StringUtils;

/**
 * Fixed set of summary modes; each picks a portfolio source, a position map and a
 * show-zero-position setting.
 */
public abstract class SummaryFormat {
    public static final SummaryFormat DEFAULT = new DefaultModeType( "");
    public static final SummaryFormat DVP = new DvpModeType( "DVP");
    public static final SummaryFormat AWAY = new AwayModeType( "Away");
    public static final SummaryFormat VIRTUAL = new VirtualModeType( "Virtual");
    /**
     * Virtual and account-specific modes return no source or map, so callers must handle null.
     */
    public static final SummaryFormat ACCOUNT_SPECIFIC = new AccountSpecificModeType( "AccountSpecific");
    /**
     * Markers with no portfolio of their own: positions in transit between accounts, pending and
     * closed summaries, and the detail and summary views of a portfolio table.
     */
    public static final SummaryFormat IN_TRANSIT = new VirtualModeType( "InTransit");
    public static final SummaryFormat PENDING = new VirtualModeType( "Pending");
    public static final SummaryFormat CLOSED = new VirtualModeType( "Closed");
    public static final SummaryFormat DETAIL = new VirtualModeType( "Detail");
    public static final SummaryFormat SUMMARY = new VirtualModeType( "Summary");

    /** The mode the trades keep their position records in. */
    public static final SummaryFormat instance = DEFAULT;

    private final String name;
    private final PositionRecords records = new PositionRecords();

    public String getName() {
        return name;
    }

    public abstract PortfolioModel getDataSource();
    public abstract PositionMap getSourceInfo();

    public abstract boolean isEnabled();
    public abstract void setEnabled( boolean enabled);

    protected AppContext getSession() {
        return AppContext.instance();
    }

    protected UISettings getSettings() {
        return getSession().config().getUiSettings();
    }

    protected SummaryFormat( String name) {
        this.name = name;
    }

    public String toString() {
        // DEFAULT has an empty name, so it displays as "Acme"; the other modes show their name.
        return StringUtils.isEmpty( name) ? "Acme" : name;
    }

    /** The mode's portfolio, whose rows a currency is looked up in (find). */
    public PortfolioModel parameters() {
        return getDataSource();
    }

    /** The position records of the mode, by conid. */
    public PositionRecords getRecords() {
        return records;
    }
}
