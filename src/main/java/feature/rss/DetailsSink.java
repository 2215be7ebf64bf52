package feature.rss;

public class DetailsSink {
}
