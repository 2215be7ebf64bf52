package jconnection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import jccp.DeepDataMessage;
import jccp.MarketDataType;
import jccp.Order;
import jccp.OrderPrice;

import jclient.AppContext;
import jclient.Contract;
import jclient.Contract2;
import jclient.DeepRecord;
import jclient.MarketData;

import jfix.FuseEvent;

import jmarketrules.MarketRule;

import jutils.StringUtils;

import rallero.MarketDataListener;

/**
 * The session's side of its market data services: it finds the contracts their messages name,
 * hands the messages on (user messages as the session's own, a book to the contract's depth
 * record) and tells the contracts' listeners of new data.
 * <p>
 * A book (35=W) names the contract (48, with its exchange in 207) and, after the count (268),
 * its changes, each beginning with 279: the operation (0 inserts, 1 updates, 2 deletes a
 * level), 269 the side (0 bid, 1 ask), 1023 the level, 270 the price and 271 the size.
 */
public class ServiceManager {
    private static final char SOH = '\u0001';
    private final AppContext context;
    private final List listeners = new ArrayList();

    public ServiceManager(AppContext context) {
        this.context = context;
    }

    /** The session's contract of the id; null when the session holds none. */
    public Contract findContract(int conid) {
        return context.getContractCache().getContract(conid);
    }

    /**
     * New data of the message's contract: a book goes to the contract's depth record, a quote to
     * the contract's market data, whose observers then repaint, and to the forwarded listeners.
     */
    public void publish(final DeepDataMessage message) {
        final Contract2 contract = (Contract2) message.getContract();
        final MarketDataType type = message.getType();
        if (type == MarketDataType.DEEP) {
            final DeepRecord record = contract.getDeepRecord();
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    record.onDeepData(message);
                }
            });
            return;
        }
        final MarketData md = contract.getMarketData();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // the type's data came; the record's subscription holds on (MarketData counts it by that flag)
                boolean held = md.isRegularSubscribed();
                md.setSubscribedByType(true, type);
                md.setRegularSubscribed(held);
                md.notifyUpdated();
                Object[] forwarded;
                synchronized (listeners) {
                    forwarded = listeners.toArray();
                }
                for (int i = 0; i < forwarded.length; i++)
                    ((MarketDataListener) forwarded[i]).updateQuote(md.getBidPrice(), md.getAskPrice(), md.getAskSize(),
                            md.getLastPrice(), md.getBidSize(), md.getYesterdayClose(), 0);
            }
        });
    }

    /** The listener hears each quote that comes. */
    public void forward(MarketDataListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener))
                listeners.add(listener);
        }
    }

    /** A user message (35=U) of a service: the session handles it as one of its own. */
    public void handlePrimary(FuseEvent event) {
        context.getScannerManager().dispatchMessage(event);
    }

    public void handleSecondary(FuseEvent event) {
        context.getScannerManager().dispatchMessage(event);
    }

    public void handleTertiary(FuseEvent event) {
        context.getScannerManager().dispatchMessage(event);
    }

    /**
     * A book (35=W): its changes become the orders of a depth update of its contract. A 35=W that
     * carries XML (213) is an answer of the history service, for its route's listeners.
     */
    public void handleDirect(FuseEvent event) {
        if (event.getField(213) != null) {
            context.getMarketDataManager2().getDispatcher().onAnswer(event.getField(213));
            return;
        }
        Contract2 contract = findContract(event.getIntField(48), event.getField(207));
        if (contract == null) {
            StringUtils.logError("Book for unknown contract " + event.getField(48));
            return;
        }
        MarketRule rule = contract.getMarketRule();
        double tick = rule != null ? rule.getIncrementRule().getMinTick() : MarketRule.DEFAULT.getIncrementRule().getMinTick();
        DeepDataMessage message = new DeepDataMessage(contract, MarketDataType.DEEP);
        Order order = null;
        boolean ask = false;
        String[] fields = event.getRawText().split(String.valueOf(SOH));
        for (int i = 0; i < fields.length; i++) {
            int eq = fields[i].indexOf('=');
            if (eq <= 0)
                continue;
            String tag = fields[i].substring(0, eq);
            String value = fields[i].substring(eq + 1);
            if ("279".equals(tag)) {
                order = new Order(message.getOrders().size(), Integer.parseInt(value), event.getField(207));
                message.getOrders().add(order);
            } else if (order == null) {
                continue;
            } else if ("269".equals(tag)) {
                ask = "1".equals(value);
            } else if ("1023".equals(tag)) {
                order.setPosition(Integer.parseInt(value));
            } else if ("270".equals(tag)) {
                order.setField(ask ? Order.ASK_PRICE : Order.BID_PRICE, OrderPrice.fromPrice(Double.parseDouble(value), tick));
            } else if ("271".equals(tag)) {
                order.setField(ask ? Order.ASK_SIZE : Order.BID_SIZE, new OrderPrice(1, (int) Double.parseDouble(value)));
            }
        }
        publish(message);
    }

    /** The session's contract of the id on the exchange, else its contract of the id. */
    private Contract2 findContract(int conid, String exchange) {
        List contracts = context.getContractManager().getContracts(conid);
        for (Iterator it = contracts.iterator(); it.hasNext();) {
            Contract2 contract = (Contract2) it.next();
            if (StringUtils.areEqual(contract.getExchange(), exchange))
                return contract;
        }
        return contracts.isEmpty() ? null : (Contract2) contracts.get(0);
    }


    /**
     * Whether a service connection beside the session is up. The session of this build opens none (its
     * login's connection carries the trading session only), so the services stay inactive.
     */
    public boolean isActive() {
        return false;
    }
}
