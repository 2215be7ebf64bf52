package jclient;

/** The session's news service; its configuration follows what the login allows. */
public class NewsService {
    private final NewsConfig newsConfig = new NewsConfig();

    public NewsConfig getNewsConfig() {
        return newsConfig;
    }

    /**
     * The news model of the contract: the session's web news reads the contract's feeds and hands the
     * listener the articles as they come (see feature.rss.WindowUtil.subscribe).
     */
    public feature.rss.NewsEntryModel subscribe(Contract2 contract, feature.rss.RssListener listener) {
        return AppContext.getInstance().getNewsManager().getWebNews().subscribe(contract, listener);
    }
}
