package feature.rss;

public class NewsScheduler {
}
