package trader.tab;

import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;
import belvalio.AbstractContent;
import java.awt.Font;
import java.util.List;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import jclient.AccountInfo;
import trader.action.ActionException;
import trader.action.ActionHandle;
import trader.action.TabAction;
import trader.common.HelpLink;
import trader.common.TitleButtonIcon;
import trader.common.hotkey.HotkeyHandler;

import java.util.Vector;

import jclient.Contract2;


/**
 * A tool shown as a tab of a trading window. It holds its content; the methods below are the
 * hooks its kinds answer, each with the answer of a tab that has no such part.
 */
public class TabItem implements SelectionProvider2 {
    /** A global switch that the tab helpers read; 0 is the normal mode. */
    public static int flag;

    private final Object content;
    private TabGroup group;
    private TradingTab frame;
    private TabPage page;
    private final NewsPanel newsPanel = new NewsPanel();

    public TabItem(Object content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    public TabGroup getGroup() {
        return group;
    }

    public void setGroup(TabGroup group) {
        this.group = group;
    }

    /** A tab without a toolbar of its own shows the window's shared one. */
    public boolean usesSharedToolBar() {
        return getToolBar() == null;
    }

    /** Adds the contracts this tab shows. */
    public void collectContracts(Vector<Contract2> contracts) {
    }

    public boolean isNewsEnabled() {
        return false;
    }

    public String getTitle() {
        return null;
    }

    public boolean isDetachable() {
        return false;
    }

    public AccountInfo getActivePage() {
        return null;
    }

    public List getPages() {
        return null;
    }

    public boolean acceptsContract(Contract2 con) {
        return false;
    }

    public boolean hasOwnWindow() {
        return false;
    }

    public JMenuBar getMenuBar() {
        return null;
    }

    public void onClose(TradingTab tradingFrame) {
    }

    public TitleButtonIcon getIcon() {
        return getTitleIcon();
    }

    public JToolBar getToolBar() {
        return null;
    }

    public TabPanel getContentPanel() {
        return null;
    }

    public String getTabTitle() {
        return null;
    }

    public String getTooltip() {
        return null;
    }

    public void setSelected(boolean selected) {
    }

    public void onActivated() {
    }

    public JPopupMenu getPopupMenu() {
        return null;
    }

    public boolean isFloatable() {
        return false;
    }

    public boolean isResizable() {
        return false;
    }

    public boolean supportsLinking() {
        return false;
    }

    public boolean supportsPrinting() {
        return false;
    }

    public boolean supportsExport() {
        return false;
    }

    public HelpLink getHelpLink() {
        return null;
    }

    public Object createAction(Runnable r) {
        return null;
    }

    public void setEditMode(boolean editMode) {
    }

    public void applyFont(Font font) {
    }

    protected void activate(TradingTab tab) {
    }

    /** The tab becomes the shown one; tabs with a layout to restore on showing override it. */
    protected void activate(ActivationContext context) {
    }

    public void onSelected(boolean selected) {
    }

    /** The page the window's tab shows for this item (the item itself as its content). */
    public TabPage getPage() {
        if (page == null)
            page = new TabPage(getTitle(), this);
        return page;
    }

    public boolean canUndock() {
        return false;
    }

    public Contract2 getQuoteContract(int row) {
        return null;
    }

    public boolean isReady() {
        return false;
    }

    public String getDescription() {
        return null;
    }

    public void addRows(Vector rows) {
    }

    public boolean allowsDuplicates() {
        return false;
    }

    public boolean isDefaultTab() {
        return false;
    }

    public JPopupMenu getTitlePopupMenu() {
        return null;
    }

    public void beforeShow() {
    }

    public void saveSettings() {
    }

    public void release(TradingTab page) {
    }

    public boolean acceptContract(Contract2 contract) {
        return false;
    }

    public void setTradingMode(boolean on) {
    }

    public boolean isSummaryLinked() {
        return false;
    }

    protected Contract2 getDefaultContract() {
        return null;
    }

    public AccountInfo getAccountInfo() {
        return null;
    }

    public TabController getTabController() {
        return null;
    }

    public TitleButtonIcon getTitleIcon() {
        return getTabType();
    }

    public boolean hasOrders() {
        return false;
    }

    public boolean canPrint() {
        return false;
    }

    public boolean canExport() {
        return false;
    }

    public boolean canCopy() {
        return false;
    }

    public void setGridLinesVisible(boolean visible) {
    }

    public void setDetailsVisible(boolean visible) {
    }

    public void storeSettings() {
    }

    public void removeFrom(TradingTab portfolioTab) {
    }

    public AbstractContent getTabContent() {
        return null;
    }

    public HotkeyHandler getHotkeyHandler() {
        return null;
    }

    public TabPanel getPanel() {
        return null;
    }

    public TitleButtonIcon getTabType() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }

    public boolean containsContract(Contract2 contract) {
        return false;
    }

    public boolean isLinkable() {
        return false;
    }

    public boolean isPrintable() {
        return false;
    }

    public boolean isExportable() {
        return false;
    }

    public void apply() throws ActionException {
    }

    public void showGridLines(boolean show) {
    }

    public void setTabFont(Font font) {
    }

    public void setExpanded(boolean allExpanded) {
    }

    /** The trading window now showing this item; null while it is in none. */
    public void setContainer(TradingTab tab) {
        this.frame = tab;
    }

    public TradingTab getFrame() {
        return frame;
    }

    /** The content as a Swing component, when it is one. */
    public javax.swing.JComponent getRootComponent() {
        return content instanceof javax.swing.JComponent ? (javax.swing.JComponent) content : null;
    }

    /** The content when it is a component, else what the item's page shows (a tool's main panel). */
    public java.awt.Component getComponent() {
        Object shown = content instanceof java.awt.Component ? content : getPage().getContent();
        return shown instanceof java.awt.Component ? (java.awt.Component) shown : null;
    }

    /** The selection of the content when it provides one, else none. */
    public SelectionProvider getSelectionProvider() {
        return content instanceof SelectionProvider2 ? ((SelectionProvider2) content).getSelectionProvider() : SelectionProvider.EMPTY;
    }

    private ContractSelector selector;

    /** Selects contracts' rows in this item. */
    public ContractSelector getSelector() {
        if (selector == null)
            selector = new ContractSelector(this);
        return selector;
    }

    /** The tab's news area. */
    public NewsPanel getNewsPanel() {
        return newsPanel;
    }
}
