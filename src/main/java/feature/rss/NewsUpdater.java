package feature.rss;

public class NewsUpdater {
}
