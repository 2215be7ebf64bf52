package trader.common.activity;

import jalrotor.AccountFilter;

import jclient.Contract2;
import jclient.Order;

import lannovio.MarketDepthWindow;

import talrenex.ExecutionFilter;

import trader.common.hotkey.HotkeySet;
import trader.common.order.ActivityStatus;
import trader.common.order.OrderFilter;
import trader.common.order.OrderFilterImpl;
import trader.configuration.data.TraderConfig;
import trader.order.OrderKind;

/**
 * Book activity: the orders (and, through the window's filter, the fills) on the contract the window
 * shows; everything else comes from the window.
 */
class BookActivitySource extends ActivitySource {
    final MarketDepthWindow book;
    
    BookActivitySource(MarketDepthWindow book) {
        this.book = book;
    }
    
    @Override
    public ActivityStatus getStatus() {
        return ActivityStatus.ALL;
    }
    
    @Override
    public OrderFilter getOrderSource() {
        // Ties the order filter to this book window: the orders on the contract it shows now (the
        // same contract, or one of the same conid).
        return new OrderFilterImpl(OrderKind.BOOK, book) {
            public boolean matches(Order order) {
                Contract2 shown = book.getEntry();
                Contract2 traded = order.getContract();
                return shown != null && traded != null
                        && (shown == traded || shown.getConid() != 0 && shown.getConid() == traded.getConid());
            }
        };
    }
    
    @Override
    public TraderConfig getConfig() {
        return book.getConfig();
    }
    
    @Override
    public ExecutionFilter getFilter() {
        return book.getFilter();
    }
    
    @Override
    public AccountFilter getAccountFilter() {
        return book.getAccountFilter();
    }
    
    @Override
    public HotkeySet getHotkeys() {
        return book.getHotkeys();
    }
    
    @Override
    public boolean isReadOnly() {
        return false;
    }
    
    @Override
    public boolean isSelectable() {
        return true;
    }
    
    @Override
    public boolean isSortable() {
        return true;
    }
}
