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
}
