package feature.rss;

public class RssManager {
}
