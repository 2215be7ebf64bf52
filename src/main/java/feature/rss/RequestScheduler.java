package feature.rss;

/** Takes news requests to run. */
public interface RequestScheduler {
    void submit(NewsRequest request);
}
