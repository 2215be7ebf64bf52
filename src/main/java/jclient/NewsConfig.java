package jclient;

/** What the session's news requests may ask for. */
public class NewsConfig {
    private boolean newsId;

    /** Whether news may be requested by news id (the login's REUTNEWS feature allows it). */
    public void setNewsId(boolean newsId) {
        this.newsId = newsId;
    }
}
