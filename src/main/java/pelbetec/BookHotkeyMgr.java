package pelbetec;

import trader.configuration.data.ConfigType;

public class BookHotkeyMgr extends HotkeyMgr {
    public BookHotkeyMgr(Object configType) {
        super(configType);
    }

    /**
     * The hotkeys of the market depth (book) window.
     */
    public BookHotkeyMgr() {
        this(ConfigType.MARKET_DEPTH);
    }
}
