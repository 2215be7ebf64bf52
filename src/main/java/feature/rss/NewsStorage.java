package feature.rss;

public class NewsStorage {
}
