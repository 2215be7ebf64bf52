package app.portfolio;

import javax.swing.SwingUtilities;

import jclient.Contract2;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionListener;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSnapshot;

import trader.tab.TabItem;

/**
 * Keeps the option analytics window on the selection of the tab it shows: it listens to the
 * tracked tab's selection provider and selects the selected order's (or ticker's) contract in the
 * window's option table.
 */
public class PortfolioSync implements SelectionListener {
    final OptionAnalyticsWindow window;
    private TabItem tab;
    private SelectionProvider provider;

    PortfolioSync(OptionAnalyticsWindow window, TabItem tab) {
        this.window = window;
        if (tab != null) {
            track(tab);
        }
    }

    /** Follows the tab's selection from now on (and stops following the tab tracked before). */
    void track(TabItem tab) {
        if (provider != null) {
            provider.removeListener(this);
        }
        this.tab = tab;
        this.provider = tab == null ? null : tab.getSelectionProvider();
        if (provider != null) {
            provider.addListener(this);
        }
    }

    /** The tracked tab's selection provider; null before a tab is tracked. */
    SelectionProvider getProvider() {
        return provider;
    }

    TabItem getTab() {
        return tab;
    }

    /** Selects, in the option table, the contract of the snapshot's first order (else its first ticker). */
    void select(SelectionSnapshot snapshot) {
        Contract2 contract = contractOf(snapshot);
        OptionTable table = OptionAnalyticsWindow.getTable(window);
        if (contract != null && table != null) {
            table.select(contract);
        }
    }

    @Override
    public void onSelectionChanged(final SelectionSnapshot snapshot) {
        if (SwingUtilities.isEventDispatchThread()) {
            select(snapshot);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    select(snapshot);
                }
            });
        }
    }

    private static Contract2 contractOf(SelectionSnapshot snapshot) {
        if (snapshot == null) {
            return null;
        }
        Selection[] orders = snapshot.getOrders();
        if (orders != null) {
            for (int i = 0; i < orders.length; i++) {
                Selection s = orders[i];
                if (s == null) {
                    continue;
                }
                if (s.getOrder() != null && s.getOrder().getContract() != null) {
                    return s.getOrder().getContract();
                }
                if (s.getTicker() != null) {
                    return s.getTicker();
                }
            }
        }
        Selection[] tickers = snapshot.getTickers();
        if (tickers != null && tickers.length > 0 && tickers[0] != null) {
            return tickers[0].getTicker();
        }
        return null;
    }
}
