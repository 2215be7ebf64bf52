package jclient;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import jclient.page.PageTag;

import jtoolbar.ToolbarManager;
import pelbetec.HotkeyMgr;
import pelbetec.MainWinHotkeyMgr;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;
import trader.tab.TradingTab;

/**
 * The window that owns the application's menus: the main window as the menus and pages reach it.
 */
public class ClientMenuOwner extends TradingTab {
    private final ToolbarManager toolbarManager = new ToolbarManager();
    private HotkeyMgr hotkeyMgr;
    private MainWinHotkeyMgr mainWinHotkeyMgr;
    private TitleButtonIcon alertIcon;
    private AccountInfo accountInfo;
    private final ActionRegistry actionRegistry = new ActionRegistry();
    private final ClientMenuBar menuBar = new ClientMenuBar(this);

    public ClientMenuOwner(AppContext context) {
        super(context, null, null);
        setJMenuBar(menuBar);
    }

    /** The window keeps its own menu bar while the selected page brings none. */
    public void setJMenuBar(JMenuBar bar) {
        super.setJMenuBar(bar != null ? bar : menuBar);
    }

    /** The menus of this window, found by their class: the same registry as its action sets. */
    public ActionRegistry getMenuRegistry() {
        return actionRegistry;
    }

    public HotkeyMgr getHotkeyMgr() {
        return hotkeyMgr;
    }

    public MainWinHotkeyMgr getMainWinHotkeyMgr() {
        return (MainWinHotkeyMgr) context.getHotkeyMgr();
    }

    /**
     * The application's main window, the one the menus of every window act for.
     */
    public ClientApp getMainWindow() {
        return ClientApp.getInstance();
    }

    public void setAlertIcon(TitleButtonIcon alertIcon) {
        this.alertIcon = alertIcon;
    }

    public TitleButtonIcon getAlertIcon() {
        return alertIcon;
    }

    public ToolbarManager getToolbarManager() {
        return toolbarManager;
    }

    /**
     * The page shown in this window, whose table takes the focus when the window opens; null
     * while the window shows no page.
     */
    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /** The menus and action sets of this window. */
    public ActionRegistry getActionRegistry() {
        return actionRegistry;
    }

    /**
     * Carries out a page command of this window, named by its page tag's id: exit ends the
     * program, logout ends the session.
     */
    public void handleMenuItem(String name) {
        if (PageTag.EXIT.id().equals(name)) {
            context.exit();
        } else if (PageTag.LOGOUT.id().equals(name)) {
            context.logOff();
        } else if (PageTag.REFRESH.id().equals(name)) {
            getContentPane().validate();
            repaint();
        }
    }

    public static JMenuItem createMenuItem(DescriptionTag tag, PageTag page) {
        return createMenuItem(tag, page, true);
    }

    /** A menu item that shows the tag's text and opens the page on the main window. */
    public static JMenuItem createMenuItem(DescriptionTag tag, PageTag page, boolean enabled) {
        JMenuItem item = new JMenuItem(tag.getText());
        item.addActionListener(page);
        item.setEnabled(enabled);
        return item;
    }

    /** Sets the window's title: the session's title with the name of the page it shows. */
    public void updateTitle() {
        String page = accountInfo == null ? null : accountInfo.getPageName();
        setTitle(page == null || page.length() == 0 ? getContext().getAppTitle() : getContext().formatTitle(page));
    }

    /** Brings the main window back to the front with the focus on its selected page (after a dialog closed). */
    public void restoreFocus() {
        makeCurrent();
        onFocusGained();
    }

    /** The session's window manager (the main window manages the session's windows). */
    public trader.common.WindowManager getWindowManager() {
        return getContext().getWindowManager();
    }
}
