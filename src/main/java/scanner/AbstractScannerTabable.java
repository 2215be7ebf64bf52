package scanner;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;

import belvalio.ScannerContent;

import jclient.ClientApp;

import jutils.KeyValue;

import trader.common.HelpLink;
import trader.common.tag.Tag;
import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * Base of the scanner pages: a trading tab page whose content is the scanner's settings. The page
 * is a vertical split: the criteria panel on top, the results below.
 */
public abstract class AbstractScannerTabable extends TabItem
{
    /** Label of the mode toggle: selected, the scan runs continuously; else it is a snapshot. */
    private static final Tag CONTINUOUS = new Tag("Continuous");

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

    /** Set by the page when it starts without a restored state. */
    protected boolean futuresOnly;

    public AbstractScannerTabable(ScannerContent contents, HelpLink helpLink, boolean autoStart)
    {
        super(contents);
        this.helpLink = helpLink;
        this.autoStart = autoStart;
        modeToggle.setSelected(contents.isContinuous());
    }

    public ScannerContent getContent()
    {
        return (ScannerContent) super.getContent();
    }

    public HelpLink getHelpLink()
    {
        return helpLink;
    }

    /** True when the page runs its scan as soon as the scanner parameters are loaded. */
    public boolean isAutoStart()
    {
        return autoStart;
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

    /** Selected: continuous scan; not selected: snapshot. */
    public JToggleButton getModeToggle()
    {
        return modeToggle;
    }

    public boolean isAutoCollapse()
    {
        return autoCollapse;
    }

    public void setAutoCollapse(boolean autoCollapse)
    {
        this.autoCollapse = autoCollapse;
    }

    public boolean isDisposed()
    {
        return disposed;
    }

    /** Once closed the page ignores late scanner answers. */
    public void onClose(TradingTab tradingFrame)
    {
        disposed = true;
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
}
