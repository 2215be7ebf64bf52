package feature.rss;

public class QuotePanel {
}
