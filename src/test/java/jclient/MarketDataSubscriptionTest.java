/*
 * Checks how a contract's MarketData keeps its top-of-book record subscribed on the session's
 * subscriber. It covers direct subscribe and unsubscribe calls, and updateSubscription, which here
 * subscribes only while an observer or tick listener is attached. Each test builds a fresh
 * AppContext and a SMART stock contract. It then reads the state back through app.getSubscriber(),
 * using the record key of MarketDataType.TOP.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jccp.MarketDataType;
import jfix.OrderType;

import org.junit.jupiter.api.Test;

class MarketDataSubscriptionTest {

    @Test
    void theSessionHoldsARecordsTopOfBookWhileItIsObservedAndTheResetDropsIt() {
        AppContext app = new AppContext();
        Contract2 contract = new Contract2();
        contract.setConid(8314);
        contract.setExchange("SMART");
        contract.setSecType(OrderType.STOCK);
        MarketData md = contract.getMarketData();
        String top = contract.getRecordKey(MarketDataType.TOP);

        md.subscribe();
        // A second subscribe is not counted: one unsubscribe below is enough to end the
        // subscription.
        md.subscribe();
        assertTrue(md.isSubscribed());
        assertTrue(app.getSubscriber().isSubscribed(top));
        md.unsubscribe();
        assertFalse(md.isSubscribed());
        assertFalse(app.getSubscriber().isSubscribed(top));

        // no one observes the record: bringing its subscription in line leaves it unsubscribed
        md.updateSubscription();
        assertFalse(app.getSubscriber().isSubscribed(top));
        QuoteListener row = new QuoteListener() {
            public void onFeedEvent(FeedEvent event) {
            }
        };
        // An observer at priority 0 is enough for updateSubscription to subscribe the record. With
        // this plain QuoteListener attached, canUseFrozen is false.
        md.addObserver(row, 0);
        md.updateSubscription();
        assertTrue(app.getSubscriber().isSubscribed(top));
        assertFalse(md.canUseFrozen());
        // With its only observer removed, the next updateSubscription drops the subscription
        // again.
        md.removeObserver(row);
        md.updateSubscription();
        assertFalse(app.getSubscriber().isSubscribed(top));
    }

    @Test
    void aTickListenerAddedAgainHearsEachTickOnceAndItsRemovalEndsTheSubscription() {
        AppContext app = new AppContext();
        Contract2 contract = new Contract2();
        contract.setConid(8315);
        contract.setExchange("SMART");
        contract.setSecType(OrderType.STOCK);
        MarketData md = contract.getMarketData();
        // A one-element array lets the anonymous listener count ticks, because the locals it
        // captures must be effectively final.
        final int[] ticks = new int[1];
        FeedEventListener listener = new FeedEventListener() {
            public void onTick(FeedEvent event) {
                ticks[0]++;
            }
        };

        // added again at another priority
        md.addListener(listener, 4);
        // The same listener added at priority 4 and then at 1 holds one registration. So one
        // notifyObservers call with scope and type ALL gives one tick, not two.
        md.addListener(listener, 1);
        md.notifyObservers(RecObservable.Scope.ALL, RecObservable.ObserverType.ALL);
        assertEquals(1, ticks[0]);
        // No listener or observer remains after this, so updateSubscription leaves the record
        // unsubscribed.
        md.removeListener(listener);
        md.updateSubscription();
        assertFalse(app.getSubscriber().isSubscribed(contract.getRecordKey(MarketDataType.TOP)));
    }
}

