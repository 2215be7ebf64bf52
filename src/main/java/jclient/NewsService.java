package jclient;

/** The session's news service; its configuration follows what the login allows. */
public class NewsService {
    private final NewsConfig newsConfig = new NewsConfig();

    public NewsConfig getNewsConfig() {
        return newsConfig;
    }

    /**
     * The news model of the contract. No server of the session serves news and no file shows the
     * subscription's form, so the request is logged and the listener gets no articles.
     */
    public feature.rss.NewsEntryModel subscribe(Contract2 contract, feature.rss.RssListener listener) {
        feature.rss.NewsEntryModel model = new feature.rss.NewsEntryModel();
        model.addItem(contract);
        jutils.StringUtils.logMessage("No server serves the news of " + contract.getConid());
        return model;
    }
}
