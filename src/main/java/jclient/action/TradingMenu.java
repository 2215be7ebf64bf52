/*
 * Abstract base for the client's trading menus. It holds the ClientApp and reaches the app
 * context, hotkeys, feature selector and tabs through it on each call. It declares the session and
 * selector callbacks that subclasses fill in. Its static helpers build items with window and tab
 * options, find a tab action's listener and take a selection snapshot for hotkeys. Two of the
 * three constructors also register the menu with the help manager.
 */
package jclient.action;

import feature.selector.FeatureRule;
import feature.selector.MenuBuilder;
import feature.selector.SelectorContext;

import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.ClientApp;
import jclient.RowContext;
import jclient.SessionListener;
import jclient.ViewContext;
import jclient.ViewHolder;
import jclient.action.ui2menu.TradeMenuItemImpl;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFactory;
import pelbetec.selection.SelectionSnapshot;

import ji18n.Language;

import veldaren.ActionSubMenu;
import veldaren.OptionedListener;
import veldaren.TradeMenuItem;

import trader.action.ActionEntry;
import trader.action.AppAction;
import trader.common.IconRegistry;
import trader.common.tag.DescriptionTag;
import trader.tab.TabHost;

public abstract class TradingMenu extends ActionSubMenu implements SessionListener {

    /**
     * Looked up once when the class initializes, so both labels use the language active at that
     * time.
     */
    private static final String addAsTabText = Language.get("Add_as_a_new_tab");
    private static final String openWindowText = Language.get("Open_as_a_new_window");

    private static final int DEFAULT_FLAG = 1;

    private final ClientApp client;

    public ClientApp getClient() {
        return client;
    }

    protected AppContext getTradingApp() {
        return client.getAppContext();
    }

    protected HotkeyMgr getHotkeyMgr() {
        return client.getHotkeyMgr();
    }

    protected MenuBuilder getSelector() {
        return client.getAppContext().getSelectors().getMenuBuilder();
    }

    protected TabHost getTabs() {
        return getTradingApp().getTabs();
    }

    public abstract void attachListener();

    public abstract void onSelectorEvent(SelectorContext context);

    public abstract void onConnect();

    public abstract void onHandleNormalLogon();

    public abstract void onLogoff();

    public abstract void updateEnabled();

    public TradingMenu(ClientApp client, String title) {
        super(title);
        this.client = client;
        // Help is registered under the raw title. The tag constructor uses the tag's key instead,
        // and the constructor with the separator flag registers nothing.
        jhelp.HelpManager.getInstance().register(this, title);
    }

    public TradingMenu(ClientApp client, final DescriptionTag tag) {
        super(tag);
        this.client = client;
        jhelp.HelpManager.getInstance().register(this, tag.getKey());
    }

    public TradingMenu(ClientApp client, String title, boolean sep) {
        super(title, sep);
        this.client = client;
    }

    /**
     * Builds the selection context from global state, not from this menu's client. The row and
     * document selections stay at SelectionFactory's defaults unless a current view with a view
     * context exists. The page context comes from the current tab's account.
     */
    public static SelectionSnapshot currentHotkeyContext() {
        ViewHolder currentView;
        final AppContext context;
        Selection[] rowSelection = SelectionFactory.DEFAULT_SELECTIONS;
        Selection[] docSelection = SelectionFactory.DEFAULT_SELECTIONS;
        Context page;
        ViewContext currentContext;
        context = AppContext.getInstance();
        final AccountInfo account = context.getTabs().getCurrentAccount();
        final RowContext rowContext = context.getTabs().getSelectedRow();

        currentView = context.getViewManager().getCurrentView();
        if (currentView != null) {
            currentContext = currentView.getViewContext();
            if (currentContext != null) {
                rowSelection = SelectionFactory.create(rowContext, currentContext);
                docSelection = currentContext.getSelections();
            }
        }
        page = Context.getByPage(account);
        return new SelectionSnapshot(rowSelection, page, docSelection);
    }

    protected void addAction(AppAction action) {
        this.add(action.createMenuItem());
    }

    /**
     * Each item gets two markers: first a window option or the default icon, then a tab option or
     * the lock icon. When nameAndMnemo is false, the item also gets DEFAULT_FLAG.
     */
    private static JMenuItem buildMenuItem(DescriptionTag tag, Icon icon, final OptionedListener l, boolean nameAndMnemo) {
        TradeMenuItem item = new TradeMenuItemImpl(tag, icon);
        if (!l.hasWindowOption()) {
            item.addIcon(IconRegistry.ICON_DEFAULT);
        } else {
            item.addOption(IconRegistry.ICON_WINDOW, openWindowText);
        }
        if (l.hasTabOption()) {
            item.addOption(IconRegistry.ICON_TAB, addAsTabText);
        } else {
            item.addIcon(IconRegistry.ICON_LOCK);
        }
        if (!nameAndMnemo) {
            item.setFlags(DEFAULT_FLAG);
        }
        if (l != null) {
            item.addActionListener(l);
        }
        return item;
    }

    protected ActionListener listenerFor(DescriptionTag tag) {
        return tabListenerFor(getTabs(), tag);
    }

    /**
     * Returns null when there are no tabs, when the tabs have no action table, or when no entry
     * matches the tag.
     */
    protected static ActionListener tabListenerFor(TabHost tabs, DescriptionTag tag) {
        ActionEntry entry;
        if (tabs == null) return null;
        if (tabs.getActions() == null) return null;
        entry = tabs.getActions().find(tag);
        return entry == null ? null : entry.getListener();
    }

    protected static JMenuItem createMenuItem(DescriptionTag tag, Icon icon, final ActionListener l, final ActionListener dl) {
        // nameAndMnemo is true exactly when a primary listener exists, so an item with only the
        // secondary listener gets DEFAULT_FLAG.
        return createMenuItemWithFlag(tag, icon, l, dl, l != null);
    }

    protected static JMenuItem createMenuItemWithFlag(DescriptionTag tag, Icon icon, final ActionListener l, final ActionListener dl, boolean nameAndMnemo) {
        // DualActionListener is told which of the two listeners are present, and either may be
        // null.
        return buildMenuItem(tag, icon, new DualActionListener(l != null, dl != null, l, dl), nameAndMnemo);
    }

    protected void addSelector(FeatureRule rule) {
        addSelectorTo(getTradingApp(), rule);
    }

    /**
     * Rules go into the app-wide selector set, not into this menu alone.
     */
    protected static void addSelectorTo(AppContext tradingApp, FeatureRule rule) {
        tradingApp.getSelectors().addRule(rule);
    }

    public static boolean isTradingEnabled() {
        // Before the app context is initialized, trading counts as disabled, so this can be called
        // early without touching getInstance.
        if (AppContext.isInitialized()) {
            return AppContext.getInstance().isTradingEnabled();
        }
        return false;
    }

    /**
     * A separator followed by a header line; an empty text gives the separator alone.
     */
    public void addHeaderSeparator(String text) {
        addSeparator();
        // A null text also gives the separator alone.
        if (text != null && text.length() > 0) {
            addHeader(text);
        }
    }

    /**
     * Whether the menus and tabs show their details (the actions a tab's tooltip lists).
     */
    public static boolean isDetailed() {
        return AppContext.isInitialized() && AppContext.getInstance().isDetailsEnabled();
    }
}
