package feature.rss;

public class NewsSource {
}
