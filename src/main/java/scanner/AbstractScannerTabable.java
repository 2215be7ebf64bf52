package scanner;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;

import belvalio.ScannerContent;

import jclient.ClientApp;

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
}
