package feature.rss;

public class TagSet {
}
