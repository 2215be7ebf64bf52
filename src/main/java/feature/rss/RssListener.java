package feature.rss;

/** Receives the news articles of a subscription. */
public interface RssListener {
    /** The news shown so far is dropped. */
    void onReset();

    void onArticles(ArticleBatch articles);

    void onArticle(NewsArticle article);
}
