package jclient;

/** The session's news sources; the news settings turn the Reuters provider off. */
public class NewsManager {
    private final NewsProvider reutersProvider = new NewsProvider("Reuters");

    public NewsProvider getReutersProvider() {
        return reutersProvider;
    }
}
