/*
 * Acts on loaded ticker groups. If the first group has any instruments, they are added to the
 * scanner's default tickers in the settings. The account list is then scanned in order for the
 * first account that has the default layout type and whose name matches the default-tickers page
 * text, ignoring case. DefaultTickers.apply then receives the groups and that account, or null
 * when no account matches.
 */
package trader.tab;

import jclient.AccountInfo;
import jclient.AccountListModel;
import jclient.Instrument2;

import jcolumn.TradingLayoutType;

import scanner.defaulttickers.DefaultTickers;
import scanner.defaulttickers.TickerGroup;

import trader.common.tag.TagConstants;

class TickerSelectionTask implements Runnable {
    final TickerGroup first;
    final TickerGroup second;
    final TickerGroup third;
    final TickerSelectionListener outer;

    TickerSelectionTask(TickerSelectionListener outer, TickerGroup l, TickerGroup option, TickerGroup bag) {
        this.outer = outer;
        this.first = l;
        this.second = option;
        this.third = bag;
    }

    public void run() {
        Instrument2[] symbols = this.first.getInstruments();
        if (symbols.length > 0) {
            this.outer.manager.getContext().getSettings().getScanner().getDefaultTickers().add(symbols);
        }
        AccountInfo defaultAccount = null;
        AccountListModel model = this.outer.manager.getContext().getAccountList();
        int i = 0;
        while (i < model.size()) {
            AccountInfo shownAccount = model.get(i);
            if (TabItem.flag != 0) continue;
            if (shownAccount.getLayout().getType() == TradingLayoutType.DEFAULT_LAYOUT
                    && TagConstants.DEFAULT_TICKERS_PAGE.getText().equalsIgnoreCase(shownAccount.getName())) {
                defaultAccount = shownAccount;
                break;
            }
            i++;
        }
        // In the listener's terms, apply receives second, first and third as the builder, option
        // and bag groups, in that order.
        DefaultTickers.apply(this.second, this.first, this.third, defaultAccount);
    }
}
