package scanner;

import jalrotor.AccountFilter;

import talrenex.ExecutionFilter;

import trader.common.order.OrderFilter;
import trader.common.hotkey.HotkeySet;
import trader.configuration.data.TraderConfig;

/**
 * The scanner page as its activity pane sees it: the account, execution and order filters of the
 * activity it shows, and the page's configuration and hotkeys (ActivitySource.forScanner).
 */
public interface ScannerFeature
{
    AccountFilter getAccountFilter();

    ExecutionFilter getFilter();

    OrderFilter getOrderSource();

    TraderConfig getConfig();

    HotkeySet getHotkeys();
}
