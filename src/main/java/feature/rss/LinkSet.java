package feature.rss;

public class LinkSet {
}
