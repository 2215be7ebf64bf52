/*
 * History listener that writes every message it receives to StringUtils.log, tagging adjustment
 * reports with the conid of its account and the symbol and exchange it was built for.
 */
package pelbetec;

import feature.mt.HistoryListener;
import feature.mt.shared.history.AdjustmentInfo;

import jclient.Instrument2;

import jutils.StringUtils;

class PrivateHotkeysHistoryListener implements HistoryListener {

    private final Instrument2 account;
    private final String symbol;
    private final String exchange;

    final PrivateHotkeys hotkeys;

    private PrivateHotkeysHistoryListener(PrivateHotkeys hotkeys,
            String symbol, String exchange, Instrument2 account) {
        this.hotkeys = hotkeys;
        this.symbol = symbol;
        this.exchange = exchange;
        this.account = account;
    }

    public void logMessage(String message) {
        StringUtils.log(message);
    }

    public void logAdjustment(final AdjustmentInfo messageContent) {
        // Example: conid 123, symbol S and exchange E give "adjustments for conid [123] for[S-E]"
        // followed by the AdjustmentInfo's string form.
        StringUtils.log("adjustments for conid [" + this.account.getConid() + "] for["
                + symbol + "-" + exchange + "]" + messageContent);
    }

    public void logText(String message) {
        StringUtils.log(message);
    }

    /**
     * Package-level constructor that delegates to the private one.
     */
    PrivateHotkeysHistoryListener(PrivateHotkeys hotkeys, String symbol, String exchange,
            Instrument2 account, PrivateHotkeys$1 access) {
        this(hotkeys, symbol, exchange, account);
    }

}
