package feature.rss;

public class NewsSupplier {
}
