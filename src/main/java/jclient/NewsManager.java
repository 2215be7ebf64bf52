package jclient;

/** The session's news sources; the news settings turn the Reuters provider off. */
public class NewsManager {
    private final NewsProvider reutersProvider = new NewsProvider("Reuters");

    public NewsProvider getReutersProvider() {
        return reutersProvider;
    }

    /**
     * Drops the contract's news item of that id; with notify, the contract's views are told so that its
     * rows show the change.
     */
    public void removeNewsItem(Contract2 contract, String id, boolean notify) {
        if (contract.getNews().remove(id) && notify)
            contract.getMarketData().fireUpdate();
    }

    /** The state of the session's news: the contracts holding news items, and how many items. */
    public String getHealth() {
        int contracts = 0;
        int items = 0;
        for (java.util.Iterator it = AppContext.getInstance().getContractCache().getContracts().iterator(); it.hasNext();) {
            int size = ((Contract2) it.next()).getNews().size();
            if (size > 0) {
                contracts++;
                items += size;
            }
        }
        return "contracts with news: " + contracts + ", news items: " + items + ", Reuters provider " + (reutersProvider.isEnabled() ? "on" : "off");
    }

    private feature.rss.WindowUtil webNews;

    /** The session's web news (the feeds of the news settings), made on first use. */
    public synchronized feature.rss.WindowUtil getWebNews() {
        if (webNews == null)
            webNews = new feature.rss.WindowUtil();
        return webNews;
    }

    /** The registry of the news tags: the contracts whose news is read and their tags. */
    public feature.rss.NewsRegistry getTagRegistry() {
        return getWebNews().getRegistry();
    }

    /** Where a news item that came for a tag is kept and handed to the contract and the news models. */
    public feature.rss.NewsStorage getDispatcher() {
        return getWebNews().getNewsDispatcher();
    }

    /**
     * A headline that came for the contract without a story: an item of its title, stamped now. Published,
     * it is kept under the contract's id as any news item of the contract; otherwise it only becomes the
     * contract's latest news, which the news columns show.
     */
    public void store(Contract2 contract, String title, boolean publish) {
        feature.rss.NewsEntry item = new feature.rss.NewsEntry(title, "", "", null, feature.rss.NewsSource.REUTERS);
        if (publish)
            getDispatcher().add(new feature.rss.Tag(String.valueOf(contract.getConid()), true), new feature.rss.ManagerContext(item));
        else if (contract.getContractData() != null)
            contract.getContractData().setNewsItem(item);
    }
}
