package jclient;

import feature.rss.NewsItem;
import ia.marketdata.ContractSubscription;

/** The session's data on one contract: the subscription that delivers its updates (DEFAULT while none). */
public class ContractData {
    private ContractSubscription subscription = ContractSubscription.DEFAULT;

    public ContractSubscription getSubscription() {
        return subscription;
    }

    public void setSubscription(ContractSubscription subscription) {
        this.subscription = subscription;
    }

    private NewsItem newsItem;

    /** The latest news item on the contract; null while none came. */
    public NewsItem getNewsItem() {
        return newsItem;
    }

    private final ComboSupport comboSupport = new ComboSupport();

    public ComboSupport getComboSupport() {
        return comboSupport;
    }

    /** The contract's latest news item (the web news sets it as items come). */
    public void setNewsItem(NewsItem newsItem) {
        this.newsItem = newsItem;
    }
}
