package feature.rss;

public class RequestScheduler {
}
