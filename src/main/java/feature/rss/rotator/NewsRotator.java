package feature.rss.rotator;

public class NewsRotator {
}
