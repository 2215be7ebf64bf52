package scanner;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvalio.ScannerContent;

import jclient.ClientApp;

import jutils.KeyValue;
import jutils.UiUtils;

import pelbetec.selection.SelectionSource;

import trader.common.HelpLink;
import trader.common.tag.Tag;
import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * Base of the scanner pages: a trading tab page whose content is the scanner's settings. The page
 * is a vertical split: the criteria panel on top, the results below.
 */
public abstract class AbstractScannerTabable extends TabItem implements ScannerListener
{
    /** Label of the mode toggle: selected, the scan runs continuously; else it is a snapshot. */
    private static final Tag CONTINUOUS = new Tag("Continuous");
    private static final Tag SNAPSHOT = new Tag("Snapshot");

    private final HelpLink helpLink;
    private final boolean autoStart;
    private final JSplitPane mainSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    private final JPanel tablePanel = new JPanel(new BorderLayout());
    private final JToggleButton modeToggle = new JToggleButton(CONTINUOUS.text());
    private String tabTitle;
    private boolean disposed;
    private boolean autoCollapse = true;
    /** The basic query last run (or the page's starting one); the Reset button goes back to it. */
    private ScannerContent savedState;

    /** The scan the page runs: its content and the parameters it is checked against. */
    private final ScanSession scanSession;

    private final ParametersListener parametersListener = new ParametersListener(this);

    /** Set by the page when it starts without a restored state. */
    protected boolean futuresOnly;

    private static int pageCount;
    /** The page's key among the session's pages. */
    private final String tabKey = "Scanner_" + (++pageCount);

    /** The page's scanner, kept by the session's scanner manager under this name, and its scans' count. */
    private final String scannerName = "SCANNER:" + jclient.AppContext.getInstance().getScannerManager().getNewName();
    private int scanCount;
    private Scanner pageScanner;

    public AbstractScannerTabable(ScannerContent contents, HelpLink helpLink, boolean autoStart)
    {
        super(contents);
        this.helpLink = helpLink;
        this.autoStart = autoStart;
        modeToggle.setSelected(contents.isContinuous());
        // a scanner page runs market scans
        if (contents.getScannerType() == null)
        {
            contents.setScannerType(ScannerType.MARKET_SCANNER);
        }
        scanSession = new ScanSession(contents);
        // the page loads once the session's scanner parameters are there (now, or when they arrive)
        final ScanParameters parameters = jclient.AppContext.getInstance().getScanner().getParameters();
        parameters.addListener(parametersListener);
        // the session's scanner manager sends the parameter query when it has none yet
        jclient.AppContext.getInstance().getScannerManager().queryParameters(null);
        if (!ScanParameterResponse.isEmptyResponse(parameters.getResponse(null)))
        {
            SwingUtilities.invokeLater(parametersListener);
        }
    }

    public ScanSession getScanSession()
    {
        return scanSession;
    }

    /**
     * The scanner parameters the page's scan is checked against; null until they are there.
     */
    public ScanParameterResponse getScanParameters()
    {
        return scanSession.getResponse();
    }

    public ScannerContent getContent()
    {
        return (ScannerContent) super.getContent();
    }

    public HelpLink getHelpLink()
    {
        return helpLink;
    }

    /** The application's main window, as for the menus (ClientMenuOwner.getMainWindow). */
    public ClientApp getMainWindow()
    {
        return ClientApp.getInstance();
    }

    /** The page's split: criteria panel on top, results and activity at the bottom. */
    public JSplitPane getSplitPane()
    {
        return mainSplitPane;
    }

    /** The panel the result table is shown in. */
    public JPanel getTablePanel()
    {
        return tablePanel;
    }

    public Component getComponent()
    {
        return mainSplitPane;
    }

    public JComponent getRootComponent()
    {
        return mainSplitPane;
    }

    public void setTabTitle(String title)
    {
        this.tabTitle = title;
    }

    public String getTabTitle()
    {
        return tabTitle;
    }

    /** The title the trading window's tab shows: the page's tab title. */
    public String getTitle()
    {
        return getTabTitle();
    }

    /** Selected: continuous scan; not selected: snapshot. */
    public JToggleButton getModeToggle()
    {
        return modeToggle;
    }

    public boolean isAutoCollapse()
    {
        return autoCollapse;
    }

    public boolean isDisposed()
    {
        return disposed;
    }

    /** Once closed the page ignores late scanner answers. */
    public void onClose(TradingTab tradingFrame)
    {
        disposed = true;
        jclient.AppContext.getInstance().getScanner().getParameters().removeListener(parametersListener);
        if (pageScanner != null)
        {
            jclient.AppContext.getInstance().getScannerManager().unregister(pageScanner);
        }
        super.onClose(tradingFrame);
    }

    /** Leaving the page keeps its layout for the next activation. */
    public void onSelected(boolean selected)
    {
        if (!selected)
        {
            onDeactivate();
        }
    }

    /** The scanner parameters are there: the page fills its choices from them. */
    public abstract void onParametersLoaded();

    /** Checks and runs the page's query. */
    public abstract void runQuery();

    /** Whether the page's instrument, scan type and locations can be queried; a failure is shown to the user. */
    public abstract boolean validateSelection();

    /** The criteria panel shows the content again. */
    public abstract void resetPanel();

    /**
     * The parameters arrived: the page's scan takes them, the page loads them and, when it starts
     * by itself, runs its query.
     */
    void parametersArrived()
    {
        if (disposed)
        {
            return;
        }
        scanSession.initialize();
        onParametersLoaded();
        resetPanel();
        if (autoStart && scanSession.canQuery())
        {
            runQuery();
        }
    }

    /** Hands the arrival of the scanner parameters to the event thread. */
    static class ParametersListener implements ChangeListener, Runnable
    {
        final AbstractScannerTabable owner;

        ParametersListener(AbstractScannerTabable owner)
        {
            this.owner = owner;
        }

        public void stateChanged(ChangeEvent e)
        {
            SwingUtilities.invokeLater(this);
        }

        public void run()
        {
            owner.parametersArrived();
        }
    }

    /** Updates the results of the page on the event thread. */
    protected abstract void scheduleRefresh();

    /** Whether the criteria panel is shown. */
    protected abstract boolean isPanelVisible();

    /** Shows the scan types of the current content again. */
    protected abstract void refreshTypeModel();

    /** Clears the scan and shows the content's criteria again; forceClear re-chooses the scan type. */
    protected abstract void clearScan(boolean forceClear);

    /** The page is no longer shown. */
    protected abstract void onDeactivate();

    /** Drops selected locations the current scan does not allow. */
    protected abstract void checkLocations();

    /**
     * The basic query last run: instrument, scan type, locations, row count, filter and mode. Until
     * a query runs it is the query the page started with.
     */
    protected ScannerContent getSavedState()
    {
        if (savedState == null)
        {
            savedState = copyQuery(getContent());
        }
        return savedState;
    }

    /**
     * True when the basic query on the page differs from the saved state: another instrument,
     * scan type, location or row count.
     */
    protected boolean canReset()
    {
        ScannerContent content = getContent();
        ScannerContent saved = getSavedState();
        return !same(codeOf(content.getInstrument()), codeOf(saved.getInstrument()))
            || !same(content.getScanType(), saved.getScanType())
            || !same(content.getLocation(), saved.getLocation())
            || !same(content.getLocations(), saved.getLocations())
            || content.getMaxItems() != saved.getMaxItems();
    }

    /**
     * A query starts (isEnabled: it runs continuously) and becomes the saved state; clear drops the
     * saved state, so the page's current query is the one Reset goes back to.
     */
    protected void updateQueryState(boolean isEnabled, boolean clear)
    {
        savedState = copyQuery(getContent());
        savedState.setSnapshot(!isEnabled);
        if (clear)
        {
            savedState = null;
        }
    }

    /**
     * Puts the page's own controls back to its content: the mode toggle shows whether the scan
     * runs continuously.
     */
    public void resetControls()
    {
        modeToggle.setSelected(getContent().isContinuous());
    }

    /**
     * The mode toggle is offered only when the content does not fix the mode.
     */
    public void updateControls(boolean controlsChanged)
    {
        modeToggle.setVisible(!getContent().hasFixedMode());
    }

    // a copy of the content's query; its filter is a copy too (never null), so later edits of the
    // page's filter do not change it
    private static ScannerContent copyQuery(ScannerContent content)
    {
        ScannerContent copy = new ScannerContent();
        copy.setInstrument(content.getInstrument());
        copy.setScanType(content.getScanType());
        copy.setLocation(content.getLocation());
        copy.setLocations(content.getLocations());
        copy.setLocationLabel(content.getLocationLabel());
        copy.setMaxItems(content.getMaxItems());
        copy.setSnapshot(content.isSnapshot());
        AdvancedFilter filter = new AdvancedFilter();
        if (content.getFilter() != null)
        {
            for (Iterator it = content.getFilter().getData().iterator(); it.hasNext();)
            {
                KeyValue pair = (KeyValue) it.next();
                filter.setValue(pair.getKey(), pair.getValue());
            }
        }
        copy.setFilter(filter);
        return copy;
    }

    private static String codeOf(Instrument instrument)
    {
        return instrument == null ? null : instrument.getCode();
    }

    private static boolean same(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }

    /** What the page hands its parts: actions, activity, selection provider and hotkey handler. */
    public abstract ManagerContext getContext();

    /** The advanced filter the page's query sends in advanced mode; else the content's filter. */
    public abstract AdvancedFilter getAdvancedFilter();

    protected String getTabKey()
    {
        return tabKey;
    }

    /** The activity pane of the page. */
    protected ScannerActivity getActivityPanel()
    {
        return getContext().getActivityFactory();
    }

    /** The page's own selection: the selected rows of its result table. */
    public SelectionSource getSelectionSource()
    {
        return getContext().getTab().getHeaderPanel().tableModel().getTable();
    }

    /**
     * Once the scanner parameters are loaded, the content restored from the settings takes the
     * loaded instrument and scan type of the same codes; true when both were found.
     */
    protected boolean applyPendingState()
    {
        final ScanParameterResponse parameters = getScanParameters();
        final ScannerContent content = getContent();
        if (parameters == null || content.getInstrument() == null || content.getScanType() == null)
        {
            return false;
        }
        Instrument instrument = null;
        for (Iterator it = parameters.getItems().iterator(); it.hasNext() && instrument == null;)
        {
            final Instrument candidate = (Instrument) it.next();
            if (candidate.getCode().equals(content.getInstrument().getCode()))
            {
                instrument = candidate;
            }
        }
        ScanType type = null;
        for (Iterator it = parameters.getScanTypes().iterator(); it.hasNext() && type == null;)
        {
            final ScanType candidate = (ScanType) it.next();
            if (candidate.matchesScanCode(content.getScanType()))
            {
                type = candidate;
            }
        }
        if (instrument == null || type == null)
        {
            return false;
        }
        content.setInstrument(instrument);
        content.setScanType(type);
        return true;
    }

    /**
     * Checks the query before it runs: a scan type the user's permissions do not enable is
     * refused; one no longer offered for the instrument resets the panel; else the query runs.
     */
    protected QueryState checkQuery(ScannerContent content)
    {
        final ScanType type = content.getScanType();
        if (type == null || !type.getPermission().getPolicy().isScanTypeEnabled(scanner.permission.UserPermissions.of(scanSession)))
        {
            return QueryState.PROHIBITED;
        }
        if (content.getInstrument() == null || !type.getInstruments().contains(content.getInstrument().getCode()))
        {
            return QueryState.CLEAR_AND_PROCEED;
        }
        return QueryState.PROCEED;
    }

    /** Before a run the content takes the query's filter and its mode from the page's controls. */
    protected void prepareQuery()
    {
        final ScannerContent content = getContent();
        if (content.isAdvancedMode())
        {
            content.setFilter(getAdvancedFilter());
        }
        content.setSnapshot(!modeToggle.isSelected());
    }

    /**
     * The query runs: it becomes the saved state the Reset button goes back to, the results are
     * shown anew, and the page's scanner sends it to the scanner service as its next scan.
     */
    protected void startQuery()
    {
        if (!validateSelection())
        {
            return;
        }
        updateQueryState(modeToggle.isSelected(), false);
        onContracts(null);
        if (pageScanner == null)
        {
            pageScanner = new Scanner(getContent(), this);
        }
        pageScanner.start();
        // the query line shows the locations the request took
        getContext().getTab().refreshQuery();
        if (pageScanner.getRequest() == null)
        {
            UiUtils.logError("Scanner query not sent: " + getInformationText());
        }
    }

    public String getScannerName()
    {
        return scannerName;
    }

    public String nextScanName()
    {
        return scannerName + ":" + (++scanCount);
    }

    /** A failed scan shows no rows. */
    public Contracts handleResponse(ScanResponse response)
    {
        getContext().getTab().getHeaderPanel().tableModel().setResponse(response);
        return response.isError() ? null : response.getContracts();
    }

    /** The page's result table shows the contracts. */
    public void onContracts(Contracts contracts)
    {
        getContext().getTab().getHeaderPanel().tableModel().setResults(contracts);
        scheduleRefresh();
    }

    /** A query that failed its checks is not saved: Reset still goes back to the last one run. */
    protected void onValidationFailed()
    {
        getContext().getTab().getResetButton().setEnabled(canReset());
    }

    /**
     * The query on the page in words: instrument, scan type, locations, result count, filter and
     * mode; empty without a scan type.
     */
    public String getInformationText()
    {
        final ScannerContent content = getContent();
        if (content.getScanType() == null)
        {
            return "";
        }
        final StringBuilder text = new StringBuilder();
        text.append(content.getScanType().getDisplayName(true));
        if (content.getInstrument() != null)
        {
            text.append('\n').append(content.getInstrument().getName());
        }
        if (content.getLocationLabel() != null)
        {
            text.append('\n').append(content.getLocationLabel());
        }
        if (content.getMaxItems() != ScannerContent.UNSET)
        {
            text.append('\n').append(content.getMaxItems());
        }
        if (content.getFilter() != null)
        {
            for (Iterator it = content.getFilter().getData().iterator(); it.hasNext();)
            {
                final KeyValue pair = (KeyValue) it.next();
                text.append('\n').append(pair.getKey()).append(" = ").append(pair.getValue());
            }
        }
        text.append('\n').append(content.isContinuous() ? CONTINUOUS.text() : SNAPSHOT.text());
        return text.toString();
    }

    /** The page's title shows the content's scan type; the mode toggle keeps the user's choice until a query takes it. */
    protected void applyContent(ScannerContent content)
    {
        setTabTitle(content.getScanType() != null ? content.getScanType().getDisplayName(true)
            : trader.common.tag.TagConstants.SCANNER.text());
    }
}
