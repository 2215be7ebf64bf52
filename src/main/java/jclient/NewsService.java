package jclient;

/** The session's news service; its configuration follows what the login allows. */
public class NewsService {
    private final NewsConfig newsConfig = new NewsConfig();

    public NewsConfig getNewsConfig() {
        return newsConfig;
    }
}
