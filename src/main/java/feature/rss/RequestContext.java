package feature.rss;

/** Where news requests run: the news context they belong to. */
public class RequestContext {
    private final WindowUtil context;

    public RequestContext(WindowUtil context) {
        this.context = context;
    }

    public WindowUtil getContext() {
        return context;
    }
}
