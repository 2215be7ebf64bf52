package feature.rss;

/** A request for news, run by a request scheduler. */
public interface NewsRequest {
    boolean isRefreshable();

    String getSourceName();

    String getDescription();

    void execute(RequestContext context);
}
