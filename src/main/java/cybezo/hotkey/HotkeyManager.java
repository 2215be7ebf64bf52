package cybezo.hotkey;

import pelbetec.selection.SelectionProvider;

import trader.common.hotkey.HotkeyContext;
import trader.common.hotkey.HotkeyDispatcher;

/**
 * What a chart's hotkeys act through: the dispatcher that runs them and the selection they apply to.
 */
public interface HotkeyManager {
    HotkeyDispatcher getHotkeyDispatcher();

    SelectionProvider getSelectionProvider();

    /** The hotkey context the chart's hotkeys run in. */
    HotkeyContext getHotkeyContext();
}
