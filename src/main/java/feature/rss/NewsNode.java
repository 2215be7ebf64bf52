package feature.rss;

public class NewsNode {
}
