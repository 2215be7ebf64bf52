package feature.rss;

public class RequestContext {
}
