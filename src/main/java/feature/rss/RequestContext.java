package feature.rss;

/** Where news requests run: the news context they belong to. */
public class RequestContext {
    public RequestContext(WindowUtil context) {
    }
}
