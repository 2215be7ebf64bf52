package trader.tab;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.border.Border;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.TreeItem;

import obtator.ji18n.Language2;

import trader.common.FrameBounds;
import trader.common.FrameContext;

/**
 * A trading window of the page tree: its tools are tab items shown in a tab pane. The selected item lends the
 * window its toolbar and menu bar.
 */
public class TradingTab extends TreeItem {
    public final AppContext context;

    private final TabList tabList = new TabList();
    private final JTabbedPane tabPane = new JTabbedPane();
    private JToolBar installedToolBar;
    private Action closeAction;
    private AccountInfo linkedAccount;
    private boolean active;
    private trader.configuration.data.ConfigType windowType;
    private final WindowOptions windowOptions = new WindowOptions(this);
    private final DetailsHolder detailsHolder = new DetailsHolder();
    /** The trading window that took activity last. */
    private static TradingTab current;

    public TradingTab(AppContext app, FrameBounds initialSize, String title) {
        setTitle(title);
        this.context = app;
        // The main window is the session's main frame from its start: MainFrame's constructor already reaches it through the session.
        if (this instanceof jclient.ClientMenuOwner && app != null)
            app.setMainFrame((jclient.ClientMenuOwner) this);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(tabPane, BorderLayout.CENTER);
        tabPane.addChangeListener(new TabChangeListener(this));
        addWindowFocusListener(new TabFocusListener(this));
        tabPane.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent e) {
                showTitlePopup(e);
            }

            public void mouseReleased(java.awt.event.MouseEvent e) {
                showTitlePopup(e);
            }
        });
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                if (closeAction != null)
                    closeAction.actionPerformed(new ActionEvent(TradingTab.this, 0, "event_bridge"));
            }
        });
    }

    /** A window restored from its saved frame. */
    public TradingTab(AppContext app, FrameContext frame) {
        this(app, (FrameBounds) null, null);
    }

    public AppContext getContext() {
        return context;
    }

    /** A closed window is no longer the current one, and its items leave it and close with it, once. */
    public void dispose() {
        while (tabList.size() > 0) {
            TabItem item = tabList.get(0);
            tabList.remove(item);
            item.setContainer(null);
            item.onClose(this);
        }
        if (current == this)
            current = null;
        super.dispose();
    }

    /** The trading window the user worked in last, or null before any took activity. */
    public static TradingTab getCurrent() {
        return current;
    }

    /** Sizes the window to its content. */
    protected void initialize() {
        pack();
    }

    public void setCloseAction(Action action) {
        this.closeAction = action;
    }

    protected boolean isMain() {
        return false;
    }

    /** Called when this window becomes the active one. */
    protected void onActivated() {
    }

    /** Brings the window to the front and makes it the active one. */
    public void makeCurrent() {
        toFront();
        setActive(true);
    }

    /** Activity (a tab change, makeCurrent); the two-argument form stays for its overrides (MainFrame's releases its toolbar). */
    public void setActive(boolean take) {
        activate(take, false);
    }

    protected void setActive(boolean take, boolean useOther) {
        activate(take, useOther);
    }

    /** Taking activity shows the selected item's toolbar and menu bar; useOther keeps the old ones. */
    private void activate(boolean take, boolean useOther) {
        boolean was = active;
        active = take;
        if (take) {
            current = this;
            if (!useOther)
                installItemBars(getSelectedItem());
            if (!was)
                onActivated();
        }
    }

    protected JToolBar getToolBarFor(TabItem item) {
        return item.getToolBar();
    }

    private void installItemBars(TabItem item) {
        JToolBar toolBar = item == null || !windowOptions.isShowToolBar() ? null : getToolBarFor(item);
        if (toolBar != installedToolBar) {
            if (installedToolBar != null)
                getContentPane().remove(installedToolBar);
            if (toolBar != null)
                getContentPane().add(toolBar, BorderLayout.NORTH);
            installedToolBar = toolBar;
        }
        JMenuBar menuBar = item == null || !windowOptions.isShowMenuBar() ? null : item.getMenuBar();
        if (menuBar != getJMenuBar())
            setJMenuBar(menuBar);
        getContentPane().validate();
    }

    public TabList getTabList() {
        return tabList;
    }

    public List<TabItem> getPages() {
        return tabList.toList();
    }

    public TabList getTabables() {
        return tabList;
    }

    public TabItem getTabable(int index) {
        return tabList.get(index);
    }

    public TabItem getTabable() {
        return getSelectedItem();
    }

    public TabItem getItemAt(int index) {
        return index >= 0 && index < tabList.size() ? tabList.get(index) : null;
    }

    public TabItem getSelectedItem() {
        return getItemAt(tabPane.getSelectedIndex());
    }

    public TabItem getActiveItem() {
        return getSelectedItem();
    }

    /** Adds the item at the index the strategy picks; -1 and indexes past the end add it last. */
    public void addPage(TabItem item, TabIndexStrategy requestedTabIndex) {
        int index = requestedTabIndex == null ? -1 : requestedTabIndex.findIndex(this, item, -1);
        if (index < 0 || index > tabList.size())
            index = tabList.size();
        tabList.add(index, item);
        item.setContainer(this);
        tabPane.insertTab(item.getTitle(), item.getIcon(), componentOf(item), null, index);
    }

    /** Takes the item's tab out of the window without closing the item, so another window may show it. */
    public void removePage(TabItem item) {
        int index = tabList.indexOf(item);
        if (index < 0)
            return;
        tabList.remove(item);
        tabPane.removeTabAt(index);
        item.setContainer(null);
    }

    /** Makes the item the only content of the window; the items it replaces close. */
    public void setContent(TabItem item) {
        for (int i = tabList.size() - 1; i >= 0; i--) {
            TabItem old = tabList.get(i);
            removePage(old);
            old.onClose(this);
        }
        addPage(item, null);
        openItem(item);
    }

    /** Selects the item's tab. */
    public void openItem(TabItem item) {
        int index = tabList.indexOf(item);
        if (index >= 0)
            tabPane.setSelectedIndex(index);
    }

    /** Selects the item that shows the page. */
    public void selectPage(AccountInfo page) {
        for (int i = 0; i < tabList.size(); i++) {
            List pages = tabList.get(i).getPages();
            if (tabList.get(i).getAccountInfo() == page || pages != null && pages.contains(page)) {
                tabPane.setSelectedIndex(i);
                return;
            }
        }
    }

    /** Shows the item's present title and icon. */
    public void refreshTab(TabItem item) {
        int index = tabList.indexOf(item);
        if (index >= 0) {
            tabPane.setTitleAt(index, item.getTitle());
            tabPane.setIconAt(index, item.getIcon());
        }
    }

    public void refresh() {
        for (int i = 0; i < tabList.size(); i++)
            refreshTab(tabList.get(i));
        refreshLayout();
    }

    public void refreshLayout() {
        getContentPane().validate();
        repaint();
    }

    /** Gives the window and its items their preferred sizes again. */
    public void resetLayout() {
        pack();
        refreshLayout();
    }

    public void relayout() {
        refreshLayout();
    }

    public void revalidateLayout() {
        refreshLayout();
    }

    /** Gives the focus to the selected item's content. */
    public void onFocusGained() {
        setActive(true);
        TabItem item = getSelectedItem();
        if (item != null && item.getContent() instanceof Component)
            ((Component) item.getContent()).requestFocusInWindow();
    }

    /** Shows the text of a language key. */
    public void showMessage(String key) {
        JOptionPane.showMessageDialog(this, Language2.get(key), getTitle(), JOptionPane.INFORMATION_MESSAGE);
    }

    private static Component componentOf(TabItem item) {
        Component component = item.getComponent();
        return component != null ? component : new javax.swing.JPanel();
    }

    static boolean hasLinkedAccount(TradingTab tab) {
        return tab.linkedAccount != null;
    }

    static AccountInfo getLinkedAccount(TradingTab tab) {
        return tab.linkedAccount;
    }

    static JTabbedPane getTabPane(TradingTab tab) {
        return tab.tabPane;
    }

    /** The configuration changed: items and layout show it again. */
    static void refreshConfig(TradingTab tab) {
        tab.refresh();
    }

    /** The kind of tool window this is, whose settings it uses. */
    public void setWindowType(trader.configuration.data.ConfigType windowType) {
        this.windowType = windowType;
    }

    public trader.configuration.data.ConfigType getWindowType() {
        return windowType;
    }

    /** The page the selected item shows, whose state a page apply hands on; null without an item. */
    public AccountInfo getPageState() {
        TabItem item = getSelectedItem();
        AccountInfo page = item == null ? null : item.getActivePage();
        // a tab with no page of its own (the option trader's) trades on the main window's order page
        return page != null || !(this instanceof jclient.ClientMenuOwner) ? page : ((jclient.ClientMenuOwner) this).getAccountInfo();
    }

    /** Moves the item's tab to the index (kept within the tabs), leaving it open and selected as it was. */
    public void movePage(TabItem item, int index) {
        int from = tabList.indexOf(item);
        if (from < 0)
            return;
        index = Math.max(0, Math.min(index, tabList.size() - 1));
        if (index == from)
            return;
        boolean selected = tabPane.getSelectedIndex() == from;
        Component component = tabPane.getComponentAt(from);
        String title = tabPane.getTitleAt(from);
        javax.swing.Icon icon = tabPane.getIconAt(from);
        tabList.remove(item);
        tabPane.removeTabAt(from);
        tabList.add(index, item);
        tabPane.insertTab(title, icon, component, null, index);
        if (selected)
            tabPane.setSelectedIndex(index);
    }

    /** Which of the selected item's bars the window shows. */
    public WindowOptions getWindowOptions() {
        return windowOptions;
    }

    void reinstallItemBars() {
        installItemBars(getSelectedItem());
    }

    /** Opens the basket as a new tab at the place the strategy picks, and selects it. */
    public void open(jbasket.BasketEntry basket, TabIndexStrategy strategy) {
        TabItem item = new TabItem(basket);
        addPage(item, strategy);
        openItem(item);
    }

    /** The details this window shows for its selections. */
    public DetailsHolder getDetailsHolder() {
        return detailsHolder;
    }

    /** A popup press on a tab's title shows that item's title menu (TabItem.getTitlePopupMenu), where it has one. */
    private void showTitlePopup(java.awt.event.MouseEvent e) {
        TabItem item = e.isPopupTrigger() ? getItemAt(tabPane.indexAtLocation(e.getX(), e.getY())) : null;
        javax.swing.JPopupMenu menu = item == null ? null : item.getTitlePopupMenu();
        if (menu != null)
            menu.show(tabPane, e.getX(), e.getY());
    }

    /** The window's layout is out of date: it is laid out again at the next validation. */
    public void invalidateLayout() {
        getContentPane().invalidate();
    }

    private final ActivePanels activePanels = new ActivePanels();

    /** The panels of the window that are active (shown and updating). */
    public ActivePanels getActivePanels() {
        return activePanels;
    }

    /** The active panels of a window. */
    public static class ActivePanels {
        private final List<Component> panels = new java.util.ArrayList<Component>();

        public synchronized void register(Component panel) {
            if (!panels.contains(panel))
                panels.add(panel);
        }

        public synchronized void unregister(Component panel) {
            panels.remove(panel);
        }

        public synchronized boolean contains(Component panel) {
            return panels.contains(panel);
        }
    }
}
