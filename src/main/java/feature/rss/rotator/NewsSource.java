package feature.rss.rotator;

public class NewsSource {
}
