package feature.company.fundamentals.logic;

import belvalio.AbstractContent;
import belvalio.IContentProvider;
import belvalio.Settings;

import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.ContractInfo;

import jalrotor.AccountFilter;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.TableSelectionProvider;

import talrenex.ExecutionFilter;

import trader.action.ActionSource;
import trader.common.hotkey.Hotkey;
import trader.common.hotkey.HotkeySet;
import trader.common.order.OrderFilter;
import trader.configuration.data.TraderConfig;

public class FundamentalsContext implements ActionSource, IContentProvider {
    private final OrderFilter sectionProvider;
    private final TraderConfig config;
    private final ExecutionFilter executor;
    private final AccountFilter valueStore;
    private final HotkeySet hotkeyHandler;
    private final FundamentalsModel model = new FundamentalsModel();

    public FundamentalsContext(OrderFilter sectionProvider, TraderConfig config, ExecutionFilter executor,
            AccountFilter valueStore, HotkeySet hotkeyHandler) {
        this.sectionProvider = sectionProvider;
        this.config = config;
        this.executor = executor;
        this.valueStore = valueStore;
        this.hotkeyHandler = hotkeyHandler;
    }

    /** The orders the fundamentals window shows. */
    public OrderFilter getSectionProvider() {
        return sectionProvider;
    }

    public TraderConfig getConfig() {
        return config;
    }

    /** The executions the fundamentals window shows. */
    public ExecutionFilter getExecutor() {
        return executor;
    }

    /** The accounts the fundamentals window shows; null when it shows no positions. */
    public AccountFilter getValueStore() {
        return valueStore;
    }

    public HotkeySet getHotkeyHandler() {
        return hotkeyHandler;
    }

    /** The fundamentals model of the window: one for the context, shared by all its panels. */
    public FundamentalsModel getModel() {
        return model;
    }

    /** The page the window shows now. */
    public FilterItem getSelection() {
        return model.getState().getFilterItem();
    }

    /** The session's settings, which the window's tables follow and its configure action edits. */
    public Settings getSettings() {
        return AppContext.getInstance().getSettings();
    }

    /** The selection of the window's tables, which its hotkeys and menus act on. */
    private final TableSelectionProvider selectionProvider = new TableSelectionProvider((Hotkey) null, Context.FUNDAMENTALS_QUOTE_TABLE);

    public TableSelectionProvider getSelectionProvider() {
        return selectionProvider;
    }

    /** The window the fundamentals show in: the main window, which holds their tab. */
    public ClientMenuOwner getFrame() {
        return AppContext.getMainFrame();
    }

    /** Where the window's scans read its contract: the context itself (getContract). */
    public FundamentalsContext getContractSource() {
        return this;
    }

    /** The shown contract's details record. */
    public ContractInfo getContract() {
        return model.getContract().getContractInfo();
    }

    /** The hotkeys of the window's book: the session's. */
    public HotkeyMgr getBookSource() {
        return AppContext.getInstance().getHotkeyMgr();
    }

    /** What the window's requests are made for: the window's action source, this context. */
    public ActionSource getSource() {
        return this;
    }

    /** The content of the window that shows this context (set when the window opens); null before. */
    private AbstractContent content;

    public AbstractContent getContent() {
        return content;
    }

    public void setContent(AbstractContent content) {
        this.content = content;
    }

    /** The layouts of the window's order book and their menu, from the book's configuration. */
    public LayoutMenu getLayoutMenu() {
        return new LayoutMenu(config.getBookConfig());
    }
}
