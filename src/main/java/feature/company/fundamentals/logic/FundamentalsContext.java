package feature.company.fundamentals.logic;

import jalrotor.AccountFilter;

import talrenex.ExecutionFilter;

import trader.action.ActionSource;
import trader.common.hotkey.HotkeySet;
import trader.common.order.OrderFilter;
import trader.configuration.data.TraderConfig;

public class FundamentalsContext implements ActionSource {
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
}
