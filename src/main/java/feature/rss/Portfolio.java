package feature.rss;

public class Portfolio {
}
